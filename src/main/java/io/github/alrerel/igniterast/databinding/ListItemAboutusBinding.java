/*
 * Wraps an about-us list item: a LinearLayout root holding six TextViews, named as three key/value
 * pairs and exposed as public final fields. inflate builds the tree and passes it to bind, which
 * resolves the six children in key-then-value order. A binding is returned only when all six are
 * present. Any absent child ends in a NullPointerException naming its resource, so callers never
 * see a partly filled binding.
 */
package io.github.alrerel.igniterast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.github.alrerel.igniterast.R;

public final class ListItemAboutusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountHomeKey;

  @NonNull
  public final TextView accountHomeValue;

  @NonNull
  public final TextView accountKefuKey;

  @NonNull
  public final TextView accountKefuValue;

  @NonNull
  public final TextView accountVersionKey;

  @NonNull
  public final TextView accountVersionValue;

  private ListItemAboutusBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountHomeKey, @NonNull TextView accountHomeValue,
      @NonNull TextView accountKefuKey, @NonNull TextView accountKefuValue,
      @NonNull TextView accountVersionKey, @NonNull TextView accountVersionValue) {
    this.rootView = rootView;
    this.accountHomeKey = accountHomeKey;
    this.accountHomeValue = accountHomeValue;
    this.accountKefuKey = accountKefuKey;
    this.accountKefuValue = accountKefuValue;
    this.accountVersionKey = accountVersionKey;
    this.accountVersionValue = accountVersionValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAboutusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAboutusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attachment happens below, so the returned
    // root stays the inflated LinearLayout. A true attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.list_item_aboutus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAboutusBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // id is reassigned before every lookup, so when a break leaves the block it still holds the
      // id being searched. With six lookups, only the first one missing in this order is reported.
      id = R.id.account_home_key;
      TextView accountHomeKey = ViewBindings.findChildViewById(rootView, id);
      if (accountHomeKey == null) {
        break missingId;
      }

      // The resource name has a doubled underscore, unlike the field accountHomeValue, so a
      // failure message or a layout search must use account_home__value.
      id = R.id.account_home__value;
      TextView accountHomeValue = ViewBindings.findChildViewById(rootView, id);
      if (accountHomeValue == null) {
        break missingId;
      }

      id = R.id.account_kefu_key;
      TextView accountKefuKey = ViewBindings.findChildViewById(rootView, id);
      if (accountKefuKey == null) {
        break missingId;
      }

      id = R.id.account_kefu_value;
      TextView accountKefuValue = ViewBindings.findChildViewById(rootView, id);
      if (accountKefuValue == null) {
        break missingId;
      }

      id = R.id.account_version_key;
      TextView accountVersionKey = ViewBindings.findChildViewById(rootView, id);
      if (accountVersionKey == null) {
        break missingId;
      }

      id = R.id.account_version_value;
      TextView accountVersionValue = ViewBindings.findChildViewById(rootView, id);
      if (accountVersionValue == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ListItemAboutusBinding((LinearLayout) rootView, accountHomeKey, accountHomeValue,
          accountKefuKey, accountKefuValue, accountVersionKey, accountVersionValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
