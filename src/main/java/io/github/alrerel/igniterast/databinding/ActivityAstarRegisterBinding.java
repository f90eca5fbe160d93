/*
 * Binds the registration screen's layout. bind resolves a Button, four EditTexts, an ImageView and
 * two TextViews by id in a fixed order. It returns them with the LinearLayout root, or throws a
 * NullPointerException naming the first id it did not find. inflate loads the layout and then
 * calls bind, and bind can also be called directly on a root inflated elsewhere.
 */
package io.github.alrerel.igniterast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.github.alrerel.igniterast.R;

public final class ActivityAstarRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final EditText erPsw;

  @NonNull
  public final EditText erPswR;

  @NonNull
  public final EditText erReferrerCode;

  @NonNull
  public final EditText erUserName;

  @NonNull
  public final ImageView symbolR;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView welComeLoginR;

  /**
   * Private, so every instance comes from bind with all eight views already confirmed non-null.
   */
  private ActivityAstarRegisterBinding(@NonNull LinearLayout rootView, @NonNull Button btnRegister,
      @NonNull EditText erPsw, @NonNull EditText erPswR, @NonNull EditText erReferrerCode,
      @NonNull EditText erUserName, @NonNull ImageView symbolR, @NonNull TextView tvLogin,
      @NonNull TextView welComeLoginR) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.erPsw = erPsw;
    this.erPswR = erPswR;
    this.erReferrerCode = erReferrerCode;
    this.erUserName = erUserName;
    this.symbolR = symbolR;
    this.tvLogin = tvLogin;
    this.welComeLoginR = welComeLoginR;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAstarRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAstarRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView gives the root the parent's layout parameters
    // without attaching twice; attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.activity_astar_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAstarRegisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is overwritten before each lookup, so after a break it names the failing view. The order
    // is btn_register, er_psw, er_psw_r, er_referrer_code, er_user_name, symbolR, tv_login,
    // welComeLoginR.
    missingId: {
      id = R.id.btn_register;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.er_psw;
      EditText erPsw = ViewBindings.findChildViewById(rootView, id);
      if (erPsw == null) {
        break missingId;
      }

      id = R.id.er_psw_r;
      EditText erPswR = ViewBindings.findChildViewById(rootView, id);
      if (erPswR == null) {
        break missingId;
      }

      id = R.id.er_referrer_code;
      EditText erReferrerCode = ViewBindings.findChildViewById(rootView, id);
      if (erReferrerCode == null) {
        break missingId;
      }

      id = R.id.er_user_name;
      EditText erUserName = ViewBindings.findChildViewById(rootView, id);
      if (erUserName == null) {
        break missingId;
      }

      id = R.id.symbolR;
      ImageView symbolR = ViewBindings.findChildViewById(rootView, id);
      if (symbolR == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.welComeLoginR;
      TextView welComeLoginR = ViewBindings.findChildViewById(rootView, id);
      if (welComeLoginR == null) {
        break missingId;
      }

      // All lookups passed; the unchecked cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new ActivityAstarRegisterBinding((LinearLayout) rootView, btnRegister, erPsw, erPswR,
          erReferrerCode, erUserName, symbolR, tvLogin, welComeLoginR);
    }
    // For example, if er_psw_r is missing, the message names er_psw_r, and no later view is looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
