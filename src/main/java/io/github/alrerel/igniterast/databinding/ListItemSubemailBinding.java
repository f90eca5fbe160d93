/*
 * Binds the list_item_subemail layout to a text field and a submit button under a LinearLayout
 * root. inflate creates the tree and calls bind, which finds both views by id or throws, naming
 * the one that is absent.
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

public final class ListItemSubemailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText subEmail;

  @NonNull
  public final Button subEmailSubmit;

  private ListItemSubemailBinding(@NonNull LinearLayout rootView, @NonNull EditText subEmail,
      @NonNull Button subEmailSubmit) {
    this.rootView = rootView;
    this.subEmail = subEmail;
    this.subEmailSubmit = subEmailSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSubemailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSubemailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root for bind, and the parent only
    // supplies layout params. Attaching happens below when asked for and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_subemail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSubemailBinding bind(@NonNull View rootView) {
    // sub_email is checked first, so if both views are missing the message names it.
    int id;
    missingId: {
      id = R.id.sub_email;
      EditText subEmail = ViewBindings.findChildViewById(rootView, id);
      if (subEmail == null) {
        break missingId;
      }

      id = R.id.sub_email_submit;
      Button subEmailSubmit = ViewBindings.findChildViewById(rootView, id);
      if (subEmailSubmit == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ListItemSubemailBinding((LinearLayout) rootView, subEmail, subEmailSubmit);
    }
    // id still holds the failed lookup here, and getResourceName gives its package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
