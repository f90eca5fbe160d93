/*
 * Holds an account list item: a LinearLayout root with fifteen required children exposed as public
 * final fields, mostly TextViews but also an ImageView, an EditText and two Buttons. The two
 * inflate overloads build the view tree and pass it to bind. bind resolves each child in a fixed
 * order and throws a NullPointerException naming the first absent resource. A binding therefore
 * only exists when all fifteen references are non-null, and getRoot returns the LinearLayout to
 * place in a container.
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

public final class ListItemAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountEmailKey;

  @NonNull
  public final TextView accountEmailValue;

  @NonNull
  public final TextView accountOutKey;

  /**
   * Unlike every other field ending in Value, this one is an ImageView rather than a TextView, so
   * it has no setText.
   */
  @NonNull
  public final ImageView accountOutValue;

  /**
   * accountRewardGet and referrerGet are Buttons and referrerEdit is an EditText. These three are
   * the only fields typed as something other than TextView or ImageView.
   */
  @NonNull
  public final Button accountRewardGet;

  @NonNull
  public final TextView accountRewardTimeKey;

  @NonNull
  public final TextView accountRewardTimeValue;

  @NonNull
  public final TextView accountTimeKey;

  @NonNull
  public final TextView accountTimeValue;

  @NonNull
  public final TextView referralCodeKey;

  @NonNull
  public final TextView referralCodeValue;

  @NonNull
  public final EditText referrerEdit;

  @NonNull
  public final Button referrerGet;

  @NonNull
  public final TextView referrerKey;

  @NonNull
  public final TextView referrerValue;

  /**
   * The constructor is private, so an instance can only come from bind, called directly or through
   * an inflate overload, which ensures every argument was found first.
   */
  private ListItemAccountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountEmailKey, @NonNull TextView accountEmailValue,
      @NonNull TextView accountOutKey, @NonNull ImageView accountOutValue,
      @NonNull Button accountRewardGet, @NonNull TextView accountRewardTimeKey,
      @NonNull TextView accountRewardTimeValue, @NonNull TextView accountTimeKey,
      @NonNull TextView accountTimeValue, @NonNull TextView referralCodeKey,
      @NonNull TextView referralCodeValue, @NonNull EditText referrerEdit,
      @NonNull Button referrerGet, @NonNull TextView referrerKey,
      @NonNull TextView referrerValue) {
    this.rootView = rootView;
    this.accountEmailKey = accountEmailKey;
    this.accountEmailValue = accountEmailValue;
    this.accountOutKey = accountOutKey;
    this.accountOutValue = accountOutValue;
    this.accountRewardGet = accountRewardGet;
    this.accountRewardTimeKey = accountRewardTimeKey;
    this.accountRewardTimeValue = accountRewardTimeValue;
    this.accountTimeKey = accountTimeKey;
    this.accountTimeValue = accountTimeValue;
    this.referralCodeKey = referralCodeKey;
    this.referralCodeValue = referralCodeValue;
    this.referrerEdit = referrerEdit;
    this.referrerGet = referrerGet;
    this.referrerKey = referrerKey;
    this.referrerValue = referrerValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching lets the root take layout params from parent.
    // Attaching below keeps the return value as the inflated LinearLayout, and a null parent with
    // attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.list_item_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // The fifteen lookups run in declaration order and each first writes its id, so when a break
      // leaves the block, id names the lookup that failed.
      id = R.id.account_email_key;
      TextView accountEmailKey = ViewBindings.findChildViewById(rootView, id);
      if (accountEmailKey == null) {
        break missingId;
      }

      id = R.id.account_email_value;
      TextView accountEmailValue = ViewBindings.findChildViewById(rootView, id);
      if (accountEmailValue == null) {
        break missingId;
      }

      id = R.id.account_out_key;
      TextView accountOutKey = ViewBindings.findChildViewById(rootView, id);
      if (accountOutKey == null) {
        break missingId;
      }

      // The generic result is cast on assignment, so if the view found under this id is not an
      // ImageView, a ClassCastException is thrown here rather than the missing-view
      // NullPointerException.
      id = R.id.account_out_value;
      ImageView accountOutValue = ViewBindings.findChildViewById(rootView, id);
      if (accountOutValue == null) {
        break missingId;
      }

      id = R.id.account_reward_get;
      Button accountRewardGet = ViewBindings.findChildViewById(rootView, id);
      if (accountRewardGet == null) {
        break missingId;
      }

      id = R.id.account_reward_time_key;
      TextView accountRewardTimeKey = ViewBindings.findChildViewById(rootView, id);
      if (accountRewardTimeKey == null) {
        break missingId;
      }

      id = R.id.account_reward_time_value;
      TextView accountRewardTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (accountRewardTimeValue == null) {
        break missingId;
      }

      id = R.id.account_time_key;
      TextView accountTimeKey = ViewBindings.findChildViewById(rootView, id);
      if (accountTimeKey == null) {
        break missingId;
      }

      id = R.id.account_time_value;
      TextView accountTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (accountTimeValue == null) {
        break missingId;
      }

      id = R.id.referral_code_key;
      TextView referralCodeKey = ViewBindings.findChildViewById(rootView, id);
      if (referralCodeKey == null) {
        break missingId;
      }

      id = R.id.referral_code_value;
      TextView referralCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (referralCodeValue == null) {
        break missingId;
      }

      // Failure example: if every view up to referralCodeValue exists but referrerEdit does not,
      // id ends as R.id.referrer_edit. The last three lookups never run, and the message names
      // referrer_edit.
      id = R.id.referrer_edit;
      EditText referrerEdit = ViewBindings.findChildViewById(rootView, id);
      if (referrerEdit == null) {
        break missingId;
      }

      id = R.id.referrer_get;
      Button referrerGet = ViewBindings.findChildViewById(rootView, id);
      if (referrerGet == null) {
        break missingId;
      }

      id = R.id.referrer_key;
      TextView referrerKey = ViewBindings.findChildViewById(rootView, id);
      if (referrerKey == null) {
        break missingId;
      }

      id = R.id.referrer_value;
      TextView referrerValue = ViewBindings.findChildViewById(rootView, id);
      if (referrerValue == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different top element throws
      // ClassCastException here.
      return new ListItemAccountBinding((LinearLayout) rootView, accountEmailKey,
          accountEmailValue, accountOutKey, accountOutValue, accountRewardGet,
          accountRewardTimeKey, accountRewardTimeValue, accountTimeKey, accountTimeValue,
          referralCodeKey, referralCodeValue, referrerEdit, referrerGet, referrerKey,
          referrerValue);
    }
    // getResourceName gives the full package:type/entry form of the id, so the message identifies
    // the exact view, for example ending in id/referrer_get when that button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
