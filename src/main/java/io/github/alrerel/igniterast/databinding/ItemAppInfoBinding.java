/*
 * Holds an app-info item layout: a FrameLayout root with a Switch and a TextView kept as public
 * final fields. Each inflate overload produces the view tree and hands it to bind. bind resolves
 * the two children by id and throws rather than return a binding with a null field.
 */
package io.github.alrerel.igniterast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.github.alrerel.igniterast.R;

public final class ItemAppInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Switch appExemptSwitch;

  @NonNull
  public final TextView appNameTv;

  private ItemAppInfoBinding(@NonNull FrameLayout rootView, @NonNull Switch appExemptSwitch,
      @NonNull TextView appNameTv) {
    this.rootView = rootView;
    this.appExemptSwitch = appExemptSwitch;
    this.appNameTv = appNameTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_app_info, parent, false);
    // With attachToParent true the view is added to parent here; with false, parent only supplies
    // layout params. A null parent combined with true throws on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // The switch is looked up first, so if both views are absent the exception names
      // appExemptSwitch's resource, not appNameTv's.
      id = R.id.appExemptSwitch;
      Switch appExemptSwitch = ViewBindings.findChildViewById(rootView, id);
      if (appExemptSwitch == null) {
        break missingId;
      }

      id = R.id.appNameTv;
      TextView appNameTv = ViewBindings.findChildViewById(rootView, id);
      if (appNameTv == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException.
      return new ItemAppInfoBinding((FrameLayout) rootView, appExemptSwitch, appNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
