/*
 * Wraps the activity_exempt_app layout, whose root is a FrameLayout and which has no child views
 * to look up. bind just casts the root, so parentFl and getRoot return the same object.
 */
package io.github.alrerel.igniterast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.github.alrerel.igniterast.R;

public final class ActivityExemptAppBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout parentFl;

  private ActivityExemptAppBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout parentFl) {
    this.rootView = rootView;
    this.parentFl = parentFl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExemptAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExemptAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_exempt_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExemptAppBinding bind(@NonNull View rootView) {
    // With no id lookups there is nothing else that would reject a null root, so the check is made
    // explicitly here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // parentFl is the root view itself; a root of any other type fails this cast with
    // ClassCastException.
    FrameLayout parentFl = (FrameLayout) rootView;

    return new ActivityExemptAppBinding((FrameLayout) rootView, parentFl);
  }
}
