/*
 * Gives typed access to the activity_config_dialog layout: a LinearLayout root with three
 * ImageViews, activityCharge, activityChargeClose and activityConfig. inflate builds the tree and
 * delegates to bind, which looks the three up by id and throws with the resource name of the first
 * absent one. The constructor is private, so every instance has passed those checks.
 */
package io.github.alrerel.igniterast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.github.alrerel.igniterast.R;

public final class ActivityConfigDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView activityCharge;

  @NonNull
  public final ImageView activityChargeClose;

  @NonNull
  public final ImageView activityConfig;

  private ActivityConfigDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activityCharge, @NonNull ImageView activityChargeClose,
      @NonNull ImageView activityConfig) {
    this.rootView = rootView;
    this.activityCharge = activityCharge;
    this.activityChargeClose = activityChargeClose;
    this.activityConfig = activityConfig;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfigDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next step, so the parent given here only shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.activity_config_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigDialogBinding bind(@NonNull View rootView) {
    int id;
    // For example, if activityChargeClose is absent, activityCharge is found first, id is then set
    // to R.id.activityChargeClose, the search returns null, and the break carries that id to
    // getResourceName.
    missingId: {
      id = R.id.activityCharge;
      ImageView activityCharge = ViewBindings.findChildViewById(rootView, id);
      if (activityCharge == null) {
        break missingId;
      }

      id = R.id.activityChargeClose;
      ImageView activityChargeClose = ViewBindings.findChildViewById(rootView, id);
      if (activityChargeClose == null) {
        break missingId;
      }

      id = R.id.activityConfig;
      ImageView activityConfig = ViewBindings.findChildViewById(rootView, id);
      if (activityConfig == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the root is not a LinearLayout.
      return new ActivityConfigDialogBinding((LinearLayout) rootView, activityCharge,
          activityChargeClose, activityConfig);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
