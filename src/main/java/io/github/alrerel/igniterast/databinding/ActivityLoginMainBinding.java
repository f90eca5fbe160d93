/*
 * Gives typed access to the activity_login_main layout under a ScrollView root: an ImageView, two
 * EditTexts, a Button and two TextViews. inflate builds the tree and delegates to bind, which
 * looks up those six children by id and throws at the first absent one. rootScrollView is not a
 * separate child but the root itself, so it and getRoot always return the same ScrollView.
 */
package io.github.alrerel.igniterast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.github.alrerel.igniterast.R;

public final class ActivityLoginMainBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final EditText passwordText;

  /**
   * Same object as rootView, exposed as a public field rather than only through getRoot.
   */
  @NonNull
  public final ScrollView rootScrollView;

  @NonNull
  public final Button startStopButton;

  @NonNull
  public final TextView toRegister;

  @NonNull
  public final EditText userNameText;

  @NonNull
  public final TextView welcomText;

  private ActivityLoginMainBinding(@NonNull ScrollView rootView, @NonNull ImageView imageView,
      @NonNull EditText passwordText, @NonNull ScrollView rootScrollView,
      @NonNull Button startStopButton, @NonNull TextView toRegister, @NonNull EditText userNameText,
      @NonNull TextView welcomText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.passwordText = passwordText;
    this.rootScrollView = rootScrollView;
    this.startStopButton = startStopButton;
    this.toRegister = toRegister;
    this.userNameText = userNameText;
    this.welcomText = welcomText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added in the next step, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_login_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginMainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order imageView, passwordText, startStopButton, toRegister, userNameText,
    // welcomText. For example, a layout lacking toRegister fails with id set to R.id.toRegister
    // even if later views are also absent.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.passwordText;
      EditText passwordText = ViewBindings.findChildViewById(rootView, id);
      if (passwordText == null) {
        break missingId;
      }

      // No id is assigned for this step because the root cannot be absent; the cast throws
      // ClassCastException if the root is not a ScrollView, before the remaining lookups run.
      ScrollView rootScrollView = (ScrollView) rootView;

      id = R.id.startStopButton;
      Button startStopButton = ViewBindings.findChildViewById(rootView, id);
      if (startStopButton == null) {
        break missingId;
      }

      id = R.id.toRegister;
      TextView toRegister = ViewBindings.findChildViewById(rootView, id);
      if (toRegister == null) {
        break missingId;
      }

      id = R.id.userNameText;
      EditText userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      id = R.id.welcomText;
      TextView welcomText = ViewBindings.findChildViewById(rootView, id);
      if (welcomText == null) {
        break missingId;
      }

      return new ActivityLoginMainBinding((ScrollView) rootView, imageView, passwordText,
          rootScrollView, startStopButton, toRegister, userNameText, welcomText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
