/*
 * Holds a list-group layout: a FrameLayout root with two TextViews and an ImageView as public
 * final fields. inflate produces the tree and delegates to bind. bind checks the three children in
 * a fixed order and returns a binding only when all exist.
 */
package io.github.alrerel.igniterast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.github.alrerel.igniterast.R;

public final class ListGroupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView alsaListHeader;

  @NonNull
  public final TextView lblListHeader;

  @NonNull
  public final ImageView tagetImg;

  private ListGroupBinding(@NonNull FrameLayout rootView, @NonNull TextView alsaListHeader,
      @NonNull TextView lblListHeader, @NonNull ImageView tagetImg) {
    this.rootView = rootView;
    this.alsaListHeader = alsaListHeader;
    this.lblListHeader = lblListHeader;
    this.tagetImg = tagetImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent. addView
    // below then attaches only when asked, and throws if asked with a null parent.
    View root = inflater.inflate(R.layout.list_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListGroupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Failure example: if alsaListHeader and lblListHeader are found but tagetImg is not, id
      // ends as R.id.tagetImg. The thrown message then ends with that resource's full name.
      id = R.id.alsaListHeader;
      TextView alsaListHeader = ViewBindings.findChildViewById(rootView, id);
      if (alsaListHeader == null) {
        break missingId;
      }

      id = R.id.lblListHeader;
      TextView lblListHeader = ViewBindings.findChildViewById(rootView, id);
      if (lblListHeader == null) {
        break missingId;
      }

      id = R.id.tagetImg;
      ImageView tagetImg = ViewBindings.findChildViewById(rootView, id);
      if (tagetImg == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root and throws ClassCastException otherwise.
      return new ListGroupBinding((FrameLayout) rootView, alsaListHeader, lblListHeader,
          tagetImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
