/*
 * Gives typed access to the activity_charge_type layout: a LinearLayout root holding one ListView
 * with the id lv. inflate builds the tree and passes it to bind, which returns a binding only when
 * that ListView is found and throws otherwise.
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

public final class ActivityChargeTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lv;

  private ActivityChargeTypeBinding(@NonNull LinearLayout rootView, @NonNull ListView lv) {
    this.rootView = rootView;
    this.lv = lv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the root is added to it in the next step, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_charge_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargeTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lv;
      ListView lv = ViewBindings.findChildViewById(rootView, id);
      if (lv == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new ActivityChargeTypeBinding((LinearLayout) rootView, lv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
