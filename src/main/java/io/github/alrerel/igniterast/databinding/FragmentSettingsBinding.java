/*
 * Exposes the settings layout as a LinearLayout root plus four required children: an ImageView,
 * two LinearLayouts and a Toolbar, each a public final field. The inflate overloads only build the
 * view tree and delegate to bind. Code that already has an inflated root can call bind directly
 * and gets the same missing-view checks.
 */
package io.github.alrerel.igniterast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.github.alrerel.igniterast.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView settingsAddDnsInputIv;

  @NonNull
  public final LinearLayout settingsDnsListLl;

  @NonNull
  public final LinearLayout settingsParentLl;

  @NonNull
  public final Toolbar settingsTopBar;

  private FragmentSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView settingsAddDnsInputIv, @NonNull LinearLayout settingsDnsListLl,
      @NonNull LinearLayout settingsParentLl, @NonNull Toolbar settingsTopBar) {
    this.rootView = rootView;
    this.settingsAddDnsInputIv = settingsAddDnsInputIv;
    this.settingsDnsListLl = settingsDnsListLl;
    this.settingsParentLl = settingsParentLl;
    this.settingsTopBar = settingsTopBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so its return value is the new root rather than the
    // parent. Attaching manually below keeps that root for bind, whereas attaching through the
    // inflater would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so after a break id names the lookup that
      // failed. The four views are checked in the order listed, and only the first missing one is
      // reported.
      id = R.id.settings_add_dns_input_iv;
      ImageView settingsAddDnsInputIv = ViewBindings.findChildViewById(rootView, id);
      if (settingsAddDnsInputIv == null) {
        break missingId;
      }

      id = R.id.settings_dns_list_ll;
      LinearLayout settingsDnsListLl = ViewBindings.findChildViewById(rootView, id);
      if (settingsDnsListLl == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches beneath rootView, not rootView itself, so
      // settingsParentLl is a descendant distinct from the root LinearLayout even though both
      // share a type.
      id = R.id.settings_parent_ll;
      LinearLayout settingsParentLl = ViewBindings.findChildViewById(rootView, id);
      if (settingsParentLl == null) {
        break missingId;
      }

      id = R.id.settings_top_bar;
      Toolbar settingsTopBar = ViewBindings.findChildViewById(rootView, id);
      if (settingsTopBar == null) {
        break missingId;
      }

      return new FragmentSettingsBinding((LinearLayout) rootView, settingsAddDnsInputIv,
          settingsDnsListLl, settingsParentLl, settingsTopBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
