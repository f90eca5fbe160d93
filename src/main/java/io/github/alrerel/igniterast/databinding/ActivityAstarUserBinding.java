/*
 * Gives typed access to the activity_astar_user layout: two TextViews, an inner RelativeLayout and
 * an ExpandableListView under a RelativeLayout root. Both inflate overloads build the view tree
 * and pass it to bind. bind finds each required child by id and only then constructs the holder,
 * so a returned binding has every field set. bind can also wrap a tree inflated elsewhere, as long
 * as it has all four ids.
 */
package io.github.alrerel.igniterast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.github.alrerel.igniterast.R;

public final class ActivityAstarUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chrage;

  @NonNull
  public final TextView chrageMes;

  @NonNull
  public final RelativeLayout chrageMessContent;

  @NonNull
  public final ExpandableListView lvExp1;

  /**
   * Private so that instances come only from bind, which has already checked every reference.
   */
  private ActivityAstarUserBinding(@NonNull RelativeLayout rootView, @NonNull TextView chrage,
      @NonNull TextView chrageMes, @NonNull RelativeLayout chrageMessContent,
      @NonNull ExpandableListView lvExp1) {
    this.rootView = rootView;
    this.chrage = chrage;
    this.chrageMes = chrageMes;
    this.chrageMessContent = chrageMessContent;
    this.lvExp1 = lvExp1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAstarUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAstarUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params for the root; attaching
    // happens in the next step, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_astar_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAstarUserBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search means a break leaves it naming the first absent view, which
    // the code after the block turns into the exception message.
    missingId: {
      id = R.id.chrage;
      TextView chrage = ViewBindings.findChildViewById(rootView, id);
      if (chrage == null) {
        break missingId;
      }

      id = R.id.chrageMes;
      TextView chrageMes = ViewBindings.findChildViewById(rootView, id);
      if (chrageMes == null) {
        break missingId;
      }

      id = R.id.chrageMessContent;
      RelativeLayout chrageMessContent = ViewBindings.findChildViewById(rootView, id);
      if (chrageMessContent == null) {
        break missingId;
      }

      id = R.id.lvExp1;
      ExpandableListView lvExp1 = ViewBindings.findChildViewById(rootView, id);
      if (lvExp1 == null) {
        break missingId;
      }

      return new ActivityAstarUserBinding((RelativeLayout) rootView, chrage, chrageMes,
          chrageMessContent, lvExp1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
