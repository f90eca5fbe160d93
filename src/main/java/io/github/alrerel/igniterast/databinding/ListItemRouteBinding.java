/*
 * Binds the list_item_route layout to a radio group and four numbered radio buttons under a
 * RelativeLayout root. inflate builds the tree and passes its root to bind. bind looks each view
 * up by id and hands all of them to the private constructor, or throws on the first one missing.
 * Each numbered field is filled from the id with the same suffix, so userDataRoute2 comes from
 * user_data_route2.
 */
package io.github.alrerel.igniterast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.github.alrerel.igniterast.R;

public final class ListItemRouteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Resolved by its own id. bind does not check that the four buttons belong to it.
   */
  @NonNull
  public final RadioGroup routeRadioGroup;

  @NonNull
  public final RadioButton userDataRoute0;

  @NonNull
  public final RadioButton userDataRoute1;

  @NonNull
  public final RadioButton userDataRoute2;

  @NonNull
  public final RadioButton userDataRoute3;

  private ListItemRouteBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioGroup routeRadioGroup, @NonNull RadioButton userDataRoute0,
      @NonNull RadioButton userDataRoute1, @NonNull RadioButton userDataRoute2,
      @NonNull RadioButton userDataRoute3) {
    this.rootView = rootView;
    this.routeRadioGroup = routeRadioGroup;
    this.userDataRoute0 = userDataRoute0;
    this.userDataRoute1 = userDataRoute1;
    this.userDataRoute2 = userDataRoute2;
    this.userDataRoute3 = userDataRoute3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root instead of the parent, and bind then
    // casts that root. When a parent is given, it still sets the root's layout params.
    View root = inflater.inflate(R.layout.list_item_route, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRouteBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the exception can name it.
    int id;
    missingId: {
      id = R.id.routeRadioGroup;
      RadioGroup routeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (routeRadioGroup == null) {
        break missingId;
      }

      id = R.id.user_data_route0;
      RadioButton userDataRoute0 = ViewBindings.findChildViewById(rootView, id);
      if (userDataRoute0 == null) {
        break missingId;
      }

      id = R.id.user_data_route1;
      RadioButton userDataRoute1 = ViewBindings.findChildViewById(rootView, id);
      if (userDataRoute1 == null) {
        break missingId;
      }

      id = R.id.user_data_route2;
      RadioButton userDataRoute2 = ViewBindings.findChildViewById(rootView, id);
      if (userDataRoute2 == null) {
        break missingId;
      }

      id = R.id.user_data_route3;
      RadioButton userDataRoute3 = ViewBindings.findChildViewById(rootView, id);
      if (userDataRoute3 == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a RelativeLayout.
      return new ListItemRouteBinding((RelativeLayout) rootView, routeRadioGroup, userDataRoute0,
          userDataRoute1, userDataRoute2, userDataRoute3);
    }
    // For example, with route0 and route1 present but route2 missing, the break leaves id at
    // R.id.user_data_route2, and route3 is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
