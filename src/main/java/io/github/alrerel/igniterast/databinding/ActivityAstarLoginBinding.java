/*
 * Binds the login screen's layout to typed fields: a Button, a CheckBox, two EditTexts, an
 * ImageView and three TextViews, plus the LinearLayout root. inflate loads the layout and hands
 * the root to bind. bind resolves each id in a fixed order. It either returns an instance holding
 * all eight views or throws a NullPointerException naming the first id it did not find. Every
 * field is final, so a binding never changes after bind returns.
 */
package io.github.alrerel.igniterast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.github.alrerel.igniterast.R;

public final class ActivityAstarLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox cbDisplayPassword;

  @NonNull
  public final EditText etPsw;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final ImageView symbol;

  @NonNull
  public final TextView tvFindPsw;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView welComeLogin;

  /**
   * Private, so instances come only from bind, with every argument already checked for null.
   */
  private ActivityAstarLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull CheckBox cbDisplayPassword, @NonNull EditText etPsw, @NonNull EditText etUserName,
      @NonNull ImageView symbol, @NonNull TextView tvFindPsw, @NonNull TextView tvRegister,
      @NonNull TextView welComeLogin) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cbDisplayPassword = cbDisplayPassword;
    this.etPsw = etPsw;
    this.etUserName = etUserName;
    this.symbol = symbol;
    this.tvFindPsw = tvFindPsw;
    this.tvRegister = tvRegister;
    this.welComeLogin = welComeLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAstarLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent, so the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAstarLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached on purpose, and addView below does the attaching; that call
    // throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_astar_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAstarLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id in id before searching, so a break leaves id naming the view that
    // failed. The checks run in the order below and stop at the first miss, so later views are
    // never looked up.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cbDisplayPassword;
      CheckBox cbDisplayPassword = ViewBindings.findChildViewById(rootView, id);
      if (cbDisplayPassword == null) {
        break missingId;
      }

      id = R.id.et_psw;
      EditText etPsw = ViewBindings.findChildViewById(rootView, id);
      if (etPsw == null) {
        break missingId;
      }

      id = R.id.et_user_name;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.symbol;
      ImageView symbol = ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
        break missingId;
      }

      id = R.id.tv_find_psw;
      TextView tvFindPsw = ViewBindings.findChildViewById(rootView, id);
      if (tvFindPsw == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.welComeLogin;
      TextView welComeLogin = ViewBindings.findChildViewById(rootView, id);
      if (welComeLogin == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException even after all eight views were found.
      return new ActivityAstarLoginBinding((LinearLayout) rootView, btnLogin, cbDisplayPassword,
          etPsw, etUserName, symbol, tvFindPsw, tvRegister, welComeLogin);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, such as one
    // ending in id/et_psw, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
