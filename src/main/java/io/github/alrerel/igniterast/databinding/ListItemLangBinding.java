/*
 * Binds the list_item_lang layout to a radio group and two radio buttons found beneath a
 * LinearLayout root. Calls run inflate, then bind, then the private constructor. bind throws on
 * the first view it cannot find, so a returned binding never holds null fields. No listeners or
 * checked state are touched here.
 */
package io.github.alrerel.igniterast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.github.alrerel.igniterast.R;

public final class ListItemLangBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by its own id, separately from the buttons. bind does not check how the group and
   * buttons are nested.
   */
  @NonNull
  public final RadioGroup langRadioGroup;

  @NonNull
  public final RadioButton userDataLang1;

  @NonNull
  public final RadioButton userDataLang2;

  private ListItemLangBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup langRadioGroup,
      @NonNull RadioButton userDataLang1, @NonNull RadioButton userDataLang2) {
    this.rootView = rootView;
    this.langRadioGroup = langRadioGroup;
    this.userDataLang1 = userDataLang1;
    this.userDataLang2 = userDataLang2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLangBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are left to whoever later adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects. When a
    // parent is given, its layout params are still applied.
    View root = inflater.inflate(R.layout.list_item_lang, parent, false);
    // attachToParent set to true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLangBinding bind(@NonNull View rootView) {
    // Lookups go in the order group, lang1, lang2. If lang1 and lang2 are both missing, id stops
    // at R.id.user_data_lang1, and only that one is reported.
    int id;
    missingId: {
      id = R.id.langRadioGroup;
      RadioGroup langRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (langRadioGroup == null) {
        break missingId;
      }

      id = R.id.user_data_lang1;
      RadioButton userDataLang1 = ViewBindings.findChildViewById(rootView, id);
      if (userDataLang1 == null) {
        break missingId;
      }

      id = R.id.user_data_lang2;
      RadioButton userDataLang2 = ViewBindings.findChildViewById(rootView, id);
      if (userDataLang2 == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new ListItemLangBinding((LinearLayout) rootView, langRadioGroup, userDataLang1,
          userDataLang2);
    }
    // Reached only through a break, with id left at the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
