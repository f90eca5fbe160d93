/*
 * Wraps a layout whose root is a single TextView, exposed both as the root and as displayTitle.
 * With no children to look up, bind only checks for null and casts.
 */
package io.github.alrerel.igniterast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.github.alrerel.igniterast.R;

public final class LineTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView displayTitle;

  private LineTitleLayoutBinding(@NonNull TextView rootView, @NonNull TextView displayTitle) {
    this.rootView = rootView;
    this.displayTitle = displayTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LineTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.line_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineTitleLayoutBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null rootView would yield a binding
    // whose two fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // displayTitle and rootView are the same object, and a root that is not a TextView throws
    // ClassCastException here.
    TextView displayTitle = (TextView) rootView;

    return new LineTitleLayoutBinding((TextView) rootView, displayTitle);
  }
}
