/*
 * Gives typed access to the activity_charge layout under a LinearLayout root: three Buttons, eight
 * TextViews and one ImageView. inflate builds the tree and delegates to bind. bind resolves all
 * twelve children by id in a fixed order and throws at the first one it cannot find, so a
 * constructed binding never holds a null field. Callers can also call bind directly on an
 * activity_charge tree inflated elsewhere.
 */
package io.github.alrerel.igniterast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.github.alrerel.igniterast.R;

public final class ActivityChargeBinding implements ViewBinding {
  /**
   * The top LinearLayout itself; it is not looked up by id, so it is stored as given and returned
   * from getRoot with its concrete type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCharge1;

  @NonNull
  public final Button btnCharge2;

  @NonNull
  public final Button btnCharge3;

  @NonNull
  public final TextView charge1;

  @NonNull
  public final TextView charge2;

  @NonNull
  public final TextView charge3;

  @NonNull
  public final TextView charge4;

  @NonNull
  public final TextView charge5;

  @NonNull
  public final TextView chargeActMess;

  @NonNull
  public final ImageView chargeImageView;

  @NonNull
  public final TextView chargeTitle1;

  @NonNull
  public final TextView chargeTitle2;

  private ActivityChargeBinding(@NonNull LinearLayout rootView, @NonNull Button btnCharge1,
      @NonNull Button btnCharge2, @NonNull Button btnCharge3, @NonNull TextView charge1,
      @NonNull TextView charge2, @NonNull TextView charge3, @NonNull TextView charge4,
      @NonNull TextView charge5, @NonNull TextView chargeActMess, @NonNull ImageView chargeImageView,
      @NonNull TextView chargeTitle1, @NonNull TextView chargeTitle2) {
    this.rootView = rootView;
    this.btnCharge1 = btnCharge1;
    this.btnCharge2 = btnCharge2;
    this.btnCharge3 = btnCharge3;
    this.charge1 = charge1;
    this.charge2 = charge2;
    this.charge3 = charge3;
    this.charge4 = charge4;
    this.charge5 = charge5;
    this.chargeActMess = chargeActMess;
    this.chargeImageView = chargeImageView;
    this.chargeTitle1 = chargeTitle1;
    this.chargeTitle2 = chargeTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container until something else
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params for the root are derived from the parent when one is given, but the view is
    // added only below, so attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the order of the ids below, and id is reassigned before each one. For
    // example, if the layout has the three buttons, charge_1 and charge_2 but no charge_3, the
    // break happens with id equal to R.id.charge_3, and the message ends with that id's resource
    // name.
    missingId: {
      id = R.id.btn_charge_1;
      Button btnCharge1 = ViewBindings.findChildViewById(rootView, id);
      if (btnCharge1 == null) {
        break missingId;
      }

      id = R.id.btn_charge_2;
      Button btnCharge2 = ViewBindings.findChildViewById(rootView, id);
      if (btnCharge2 == null) {
        break missingId;
      }

      id = R.id.btn_charge_3;
      Button btnCharge3 = ViewBindings.findChildViewById(rootView, id);
      if (btnCharge3 == null) {
        break missingId;
      }

      id = R.id.charge_1;
      TextView charge1 = ViewBindings.findChildViewById(rootView, id);
      if (charge1 == null) {
        break missingId;
      }

      id = R.id.charge_2;
      TextView charge2 = ViewBindings.findChildViewById(rootView, id);
      if (charge2 == null) {
        break missingId;
      }

      id = R.id.charge_3;
      TextView charge3 = ViewBindings.findChildViewById(rootView, id);
      if (charge3 == null) {
        break missingId;
      }

      id = R.id.charge_4;
      TextView charge4 = ViewBindings.findChildViewById(rootView, id);
      if (charge4 == null) {
        break missingId;
      }

      id = R.id.charge_5;
      TextView charge5 = ViewBindings.findChildViewById(rootView, id);
      if (charge5 == null) {
        break missingId;
      }

      id = R.id.charge_act_mess;
      TextView chargeActMess = ViewBindings.findChildViewById(rootView, id);
      if (chargeActMess == null) {
        break missingId;
      }

      id = R.id.chargeImageView;
      ImageView chargeImageView = ViewBindings.findChildViewById(rootView, id);
      if (chargeImageView == null) {
        break missingId;
      }

      id = R.id.chargeTitle1;
      TextView chargeTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (chargeTitle1 == null) {
        break missingId;
      }

      id = R.id.chargeTitle2;
      TextView chargeTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (chargeTitle2 == null) {
        break missingId;
      }

      // Casting the root assumes the tree starts with a LinearLayout; any other root type fails
      // here with ClassCastException even if all children were found.
      return new ActivityChargeBinding((LinearLayout) rootView, btnCharge1, btnCharge2, btnCharge3,
          charge1, charge2, charge3, charge4, charge5, chargeActMess, chargeImageView, chargeTitle1,
          chargeTitle2);
    }
    // getResourceName gives the full package:id/name form, which identifies the absent view more
    // clearly than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
