/*
 * Binds the list_item_pass layout. Three text fields and a submit button are looked up beneath a
 * LinearLayout root and stored as final public references. inflate creates the tree and passes its
 * root to bind, which either finds every view or throws, naming the first one absent. The binding
 * holds no text and performs no checks on field contents, so reading and comparing the entered
 * values is left to callers.
 */
package io.github.alrerel.igniterast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.github.alrerel.igniterast.R;

public final class ListItemPassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText newPass;

  @NonNull
  public final EditText newPassConfirm;

  @NonNull
  public final EditText oldPass;

  @NonNull
  public final Button passUpdateSubmit;

  private ListItemPassBinding(@NonNull LinearLayout rootView, @NonNull EditText newPass,
      @NonNull EditText newPassConfirm, @NonNull EditText oldPass,
      @NonNull Button passUpdateSubmit) {
    this.rootView = rootView;
    this.newPass = newPass;
    this.newPassConfirm = newPassConfirm;
    this.oldPass = oldPass;
    this.passUpdateSubmit = passUpdateSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. The layout's own root comes back for
    // bind, and attaching is done separately.
    View root = inflater.inflate(R.layout.list_item_pass, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPassBinding bind(@NonNull View rootView) {
    // Lookups run in the order new_pass, new_pass_confirm, old_pass, pass_update_submit. For
    // example, if old_pass and pass_update_submit are both missing, the message names old_pass.
    int id;
    missingId: {
      id = R.id.new_pass;
      EditText newPass = ViewBindings.findChildViewById(rootView, id);
      if (newPass == null) {
        break missingId;
      }

      id = R.id.new_pass_confirm;
      EditText newPassConfirm = ViewBindings.findChildViewById(rootView, id);
      if (newPassConfirm == null) {
        break missingId;
      }

      id = R.id.old_pass;
      EditText oldPass = ViewBindings.findChildViewById(rootView, id);
      if (oldPass == null) {
        break missingId;
      }

      id = R.id.pass_update_submit;
      Button passUpdateSubmit = ViewBindings.findChildViewById(rootView, id);
      if (passUpdateSubmit == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException here.
      return new ListItemPassBinding((LinearLayout) rootView, newPass, newPassConfirm, oldPass,
          passUpdateSubmit);
    }
    // Reached only through a break, with id left at the failed lookup. getResourceName turns it
    // into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
