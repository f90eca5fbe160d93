/*
 * Wraps a server item layout whose root is a MaterialCardView holding a MaterialCheckBox and two
 * TextViews. bind resolves the three children in declaration order and builds the binding only
 * when all are found. Otherwise it reports the first missing id through a NullPointerException,
 * and getRoot hands back the card itself.
 */
package io.github.alrerel.igniterast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

import io.github.alrerel.igniterast.R;

public final class ItemServerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCheckBox serverCb;

  @NonNull
  public final TextView serverRemarkTv;

  @NonNull
  public final TextView serverSpeed;

  private ItemServerBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCheckBox serverCb, @NonNull TextView serverRemarkTv,
      @NonNull TextView serverSpeed) {
    this.rootView = rootView;
    this.serverCb = serverCb;
    this.serverRemarkTv = serverRemarkTv;
    this.serverSpeed = serverSpeed;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView returns the card rather than
    // the parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.item_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.serverCb;
      // findChildViewById only searches the card's descendants, so the card cannot itself match
      // any of these ids.
      MaterialCheckBox serverCb = ViewBindings.findChildViewById(rootView, id);
      if (serverCb == null) {
        break missingId;
      }

      id = R.id.serverRemarkTv;
      TextView serverRemarkTv = ViewBindings.findChildViewById(rootView, id);
      if (serverRemarkTv == null) {
        break missingId;
      }

      // This id is snake_case unlike the other two, so a failure message reads server_speed even
      // though the field is serverSpeed.
      id = R.id.server_speed;
      TextView serverSpeed = ViewBindings.findChildViewById(rootView, id);
      if (serverSpeed == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a MaterialCardView.
      return new ItemServerBinding((MaterialCardView) rootView, serverCb, serverRemarkTv,
          serverSpeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
