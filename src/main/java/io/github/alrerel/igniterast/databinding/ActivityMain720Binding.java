/*
 * Gives typed access to the activity_main_720 layout under a ScrollView root: four Switches, five
 * EditTexts, an ImageView and a Button, all found by id, plus the root itself as rootScrollView.
 * Both inflate overloads build the tree and pass it to bind. bind checks the eleven ids one by one
 * and only then constructs the binding, so none of the public fields can be null. bind can also
 * wrap a tree inflated elsewhere if it has all eleven ids and a ScrollView root.
 */
package io.github.alrerel.igniterast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.github.alrerel.igniterast.R;

public final class ActivityMain720Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Switch allowLanSwitch;

  @NonNull
  public final Switch clashSwitch;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Switch ipv6Switch;

  @NonNull
  public final EditText passwordText;

  @NonNull
  public final EditText remoteAddrText;

  @NonNull
  public final EditText remotePortText;

  @NonNull
  public final EditText remoteServerRemarkText;

  @NonNull
  public final EditText remoteServerSNIText;

  /**
   * Refers to the same ScrollView as rootView; it is not looked up by id.
   */
  @NonNull
  public final ScrollView rootScrollView;

  @NonNull
  public final Button startStopButton;

  @NonNull
  public final Switch verifySwitch;

  private ActivityMain720Binding(@NonNull ScrollView rootView, @NonNull Switch allowLanSwitch,
      @NonNull Switch clashSwitch, @NonNull ImageView imageView, @NonNull Switch ipv6Switch,
      @NonNull EditText passwordText, @NonNull EditText remoteAddrText,
      @NonNull EditText remotePortText, @NonNull EditText remoteServerRemarkText,
      @NonNull EditText remoteServerSNIText, @NonNull ScrollView rootScrollView,
      @NonNull Button startStopButton, @NonNull Switch verifySwitch) {
    this.rootView = rootView;
    this.allowLanSwitch = allowLanSwitch;
    this.clashSwitch = clashSwitch;
    this.imageView = imageView;
    this.ipv6Switch = ipv6Switch;
    this.passwordText = passwordText;
    this.remoteAddrText = remoteAddrText;
    this.remotePortText = remotePortText;
    this.remoteServerRemarkText = remoteServerRemarkText;
    this.remoteServerSNIText = remoteServerSNIText;
    this.rootScrollView = rootScrollView;
    this.startStopButton = startStopButton;
    this.verifySwitch = verifySwitch;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMain720Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned root is detached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain720Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root, while attachment is
    // done separately below; attachToParent true with a null parent therefore fails in addView.
    View root = inflater.inflate(R.layout.activity_main_720, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain720Binding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a break it names the first absent view in this
    // order. For example, if remotePortText is missing, allowLanSwitch through remoteAddrText are
    // found, id becomes R.id.remotePortText, and the exception message ends with that id's
    // resource name.
    missingId: {
      id = R.id.allowLanSwitch;
      Switch allowLanSwitch = ViewBindings.findChildViewById(rootView, id);
      if (allowLanSwitch == null) {
        break missingId;
      }

      id = R.id.clashSwitch;
      Switch clashSwitch = ViewBindings.findChildViewById(rootView, id);
      if (clashSwitch == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ipv6Switch;
      Switch ipv6Switch = ViewBindings.findChildViewById(rootView, id);
      if (ipv6Switch == null) {
        break missingId;
      }

      id = R.id.passwordText;
      EditText passwordText = ViewBindings.findChildViewById(rootView, id);
      if (passwordText == null) {
        break missingId;
      }

      id = R.id.remoteAddrText;
      EditText remoteAddrText = ViewBindings.findChildViewById(rootView, id);
      if (remoteAddrText == null) {
        break missingId;
      }

      id = R.id.remotePortText;
      EditText remotePortText = ViewBindings.findChildViewById(rootView, id);
      if (remotePortText == null) {
        break missingId;
      }

      id = R.id.remoteServerRemarkText;
      EditText remoteServerRemarkText = ViewBindings.findChildViewById(rootView, id);
      if (remoteServerRemarkText == null) {
        break missingId;
      }

      id = R.id.remoteServerSNIText;
      EditText remoteServerSNIText = ViewBindings.findChildViewById(rootView, id);
      if (remoteServerSNIText == null) {
        break missingId;
      }

      // This field is the root itself, taken without a lookup, so id keeps
      // R.id.remoteServerSNIText until the next step reassigns it; a root that is not a ScrollView
      // throws ClassCastException here.
      ScrollView rootScrollView = (ScrollView) rootView;

      id = R.id.startStopButton;
      Button startStopButton = ViewBindings.findChildViewById(rootView, id);
      if (startStopButton == null) {
        break missingId;
      }

      id = R.id.verifySwitch;
      Switch verifySwitch = ViewBindings.findChildViewById(rootView, id);
      if (verifySwitch == null) {
        break missingId;
      }

      return new ActivityMain720Binding((ScrollView) rootView, allowLanSwitch, clashSwitch,
          imageView, ipv6Switch, passwordText, remoteAddrText, remotePortText, remoteServerRemarkText,
          remoteServerSNIText, rootScrollView, startStopButton, verifySwitch);
    }
    // getResourceName expands the integer id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
