/*
 * Gives typed access to the activity_charge_type_item layout: a RelativeLayout root with one
 * ImageView and two TextViews, type_price and type_tv_price. inflate builds the tree and hands it
 * to bind. bind checks the three ids in order and constructs the binding only when all are
 * present. bind also works on a root inflated by other code.
 */
package io.github.alrerel.igniterast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.github.alrerel.igniterast.R;

public final class ActivityChargeTypeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView typePrice;

  @NonNull
  public final TextView typeTvPrice;

  private ActivityChargeTypeItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv,
      @NonNull TextView typePrice, @NonNull TextView typeTvPrice) {
    this.rootView = rootView;
    this.iv = iv;
    this.typePrice = typePrice;
    this.typeTvPrice = typeTvPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargeTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargeTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so with attachToParent false the caller receives a
    // detached root that still carries layout params derived from parent.
    View root = inflater.inflate(R.layout.activity_charge_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargeTypeItemBinding bind(@NonNull View rootView) {
    int id;
    // The two TextViews have separate ids, so a layout that defines only one of them fails at the
    // other; id then holds that absent id for the exception below.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.type_price;
      TextView typePrice = ViewBindings.findChildViewById(rootView, id);
      if (typePrice == null) {
        break missingId;
      }

      id = R.id.type_tv_price;
      TextView typeTvPrice = ViewBindings.findChildViewById(rootView, id);
      if (typeTvPrice == null) {
        break missingId;
      }

      return new ActivityChargeTypeItemBinding((RelativeLayout) rootView, iv, typePrice, typeTvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
