/*
 * Binds the list_item layout to typed view references. inflate builds the view tree with a
 * LayoutInflater and hands its root to bind. bind looks up eight required descendants by id and
 * passes them, with the root, to the private constructor. Every field is final, so after a
 * successful bind each one points at a view in the tree it was built from. If any lookup finds
 * nothing, bind throws rather than returning a partly filled binding.
 */
package io.github.alrerel.igniterast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.github.alrerel.igniterast.R;

public final class ListItemBinding implements ViewBinding {
  /**
   * This is the view that bind received, cast to RelativeLayout, and it is exposed only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button details;

  @NonNull
  public final Button directions;

  @NonNull
  public final ToggleButton expandColapse;

  @NonNull
  public final TextView lblListItem;

  @NonNull
  public final TextView listItemInfo;

  @NonNull
  public final RelativeLayout listItemLayout;

  @NonNull
  public final RelativeLayout toggleLayout;

  @NonNull
  public final View view;

  private ListItemBinding(@NonNull RelativeLayout rootView, @NonNull Button details,
      @NonNull Button directions, @NonNull ToggleButton expandColapse,
      @NonNull TextView lblListItem, @NonNull TextView listItemInfo,
      @NonNull RelativeLayout listItemLayout, @NonNull RelativeLayout toggleLayout,
      @NonNull View view) {
    this.rootView = rootView;
    this.details = details;
    this.directions = directions;
    this.expandColapse = expandColapse;
    this.lblListItem = lblListItem;
    this.listItemInfo = listItemInfo;
    this.listItemLayout = listItemLayout;
    this.toggleLayout = toggleLayout;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when a parent is given. The parent still supplies layout
    // params for the root, and inflate returns the layout's own root instead of the parent, which
    // is the view bind needs.
    View root = inflater.inflate(R.layout.list_item, parent, false);
    // Attaching by hand keeps the binding tied to the inflated root. When attachToParent is true,
    // parent must be non-null for addView to be called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    // Lookups run in the order below, so when several views are absent only the first one is
    // reported.
    int id;
    missingId: {
      id = R.id.details;
      Button details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.directions;
      Button directions = ViewBindings.findChildViewById(rootView, id);
      if (directions == null) {
        break missingId;
      }

      id = R.id.expand_colapse;
      ToggleButton expandColapse = ViewBindings.findChildViewById(rootView, id);
      if (expandColapse == null) {
        break missingId;
      }

      id = R.id.lblListItem;
      TextView lblListItem = ViewBindings.findChildViewById(rootView, id);
      if (lblListItem == null) {
        break missingId;
      }

      id = R.id.listItemInfo;
      TextView listItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (listItemInfo == null) {
        break missingId;
      }

      id = R.id.list_Item_layout;
      RelativeLayout listItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (listItemLayout == null) {
        break missingId;
      }

      id = R.id.toggle_layout;
      RelativeLayout toggleLayout = ViewBindings.findChildViewById(rootView, id);
      if (toggleLayout == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast assumes the root is a
      // RelativeLayout, and a root of any other type throws ClassCastException here.
      return new ListItemBinding((RelativeLayout) rootView, details, directions, expandColapse,
          lblListItem, listItemInfo, listItemLayout, toggleLayout, view);
    }
    // Reached only through a break. For example, if details is found but directions is not, id
    // still equals R.id.directions, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
