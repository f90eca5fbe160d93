/*
 * Binds the line list screen. bind casts the inflated root to LinearLayout and finds a ListView
 * and an included empty-state layout by id. It wraps the empty-state view in its own
 * ListViewEmptyBinding, so that view's children are reached through listViewEmpty. The root is
 * exposed twice, through getRoot and lineListActivity, and both hold the same object.
 */
package io.github.alrerel.igniterast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.github.alrerel.igniterast.R;

public final class ActivityAstarLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind fills it with a cast of the root, not a lookup.
   */
  @NonNull
  public final LinearLayout lineListActivity;

  @NonNull
  public final ListView listView;

  @NonNull
  public final ListViewEmptyBinding listViewEmpty;

  private ActivityAstarLineBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lineListActivity, @NonNull ListView listView,
      @NonNull ListViewEmptyBinding listViewEmpty) {
    this.rootView = rootView;
    this.lineListActivity = lineListActivity;
    this.listView = listView;
    this.listViewEmpty = listViewEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAstarLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAstarLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_astar_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAstarLineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    LinearLayout lineListActivity = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.list_view_empty;
      // The included layout is found as a plain View and then handed to ListViewEmptyBinding.bind
      // to build the nested binding.
      View listViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (listViewEmpty == null) {
        break missingId;
      }
      ListViewEmptyBinding binding_listViewEmpty = ListViewEmptyBinding.bind(listViewEmpty);

      return new ActivityAstarLineBinding((LinearLayout) rootView, lineListActivity, listView,
          binding_listViewEmpty);
    }
    // id still holds the last id tried, so the message names the first missing view. For example,
    // it names list_view when the ListView is absent, even if list_view_empty is absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
