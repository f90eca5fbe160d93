/*
 * Binds the list_item_dns layout. inflate builds the tree, then bind finds the radio group and
 * four radio buttons by id beneath the root. bind passes them to the private constructor along
 * with the root, cast to RelativeLayout. The binding only holds references and sets no checked
 * state or listeners. A missing view makes bind throw instead of returning a binding with gaps.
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

public final class ListItemDnsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up by its own id, independently of the buttons. bind does not check that the buttons
   * are children of this group.
   */
  @NonNull
  public final RadioGroup dnsRadioGroup;

  @NonNull
  public final RadioButton userDnsDefault;

  @NonNull
  public final RadioButton userDnsDefaultSefldns;

  @NonNull
  public final RadioButton userDnsLocal;

  @NonNull
  public final RadioButton userDnsLocalSefldns;

  private ListItemDnsBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioGroup dnsRadioGroup, @NonNull RadioButton userDnsDefault,
      @NonNull RadioButton userDnsDefaultSefldns, @NonNull RadioButton userDnsLocal,
      @NonNull RadioButton userDnsLocalSefldns) {
    this.rootView = rootView;
    this.dnsRadioGroup = dnsRadioGroup;
    this.userDnsDefault = userDnsDefault;
    this.userDnsDefaultSefldns = userDnsDefaultSefldns;
    this.userDnsLocal = userDnsLocal;
    this.userDnsLocalSefldns = userDnsLocalSefldns;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDnsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent's layout params apply to the root,
    // while inflate still returns the root itself for bind.
    View root = inflater.inflate(R.layout.list_item_dns, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDnsBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the exception can name the missing view. When several are
    // missing, the first failing lookup in source order is the one reported.
    int id;
    missingId: {
      id = R.id.dnsRadioGroup;
      RadioGroup dnsRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (dnsRadioGroup == null) {
        break missingId;
      }

      id = R.id.user_dns_default;
      RadioButton userDnsDefault = ViewBindings.findChildViewById(rootView, id);
      if (userDnsDefault == null) {
        break missingId;
      }

      id = R.id.user_dns_default_sefldns;
      RadioButton userDnsDefaultSefldns = ViewBindings.findChildViewById(rootView, id);
      if (userDnsDefaultSefldns == null) {
        break missingId;
      }

      id = R.id.user_dns_local;
      RadioButton userDnsLocal = ViewBindings.findChildViewById(rootView, id);
      if (userDnsLocal == null) {
        break missingId;
      }

      id = R.id.user_dns_local_sefldns;
      RadioButton userDnsLocalSefldns = ViewBindings.findChildViewById(rootView, id);
      if (userDnsLocalSefldns == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. A root that is not a RelativeLayout makes this
      // cast throw ClassCastException.
      return new ListItemDnsBinding((RelativeLayout) rootView, dnsRadioGroup, userDnsDefault,
          userDnsDefaultSefldns, userDnsLocal, userDnsLocalSefldns);
    }
    // For example, if the group and user_dns_default are found but user_dns_default_sefldns is
    // not, id is still R.id.user_dns_default_sefldns, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
