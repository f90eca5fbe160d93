/*
 * Binds the list_item_feedback layout, whose root is a LinearLayout, to a button and a text field
 * found beneath it by id. inflate creates the tree and calls bind, and bind fails fast if either
 * view is absent.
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

public final class ListItemFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button feedbackSubmit;

  @NonNull
  public final EditText feedbackText;

  private ListItemFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull Button feedbackSubmit, @NonNull EditText feedbackText) {
    this.rootView = rootView;
    this.feedbackSubmit = feedbackSubmit;
    this.feedbackText = feedbackText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root, not the parent. Attaching
    // happens below only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFeedbackBinding bind(@NonNull View rootView) {
    // The lookup order is feedback_submit, then feedback_text, so if both are missing the
    // exception names feedback_submit.
    int id;
    missingId: {
      id = R.id.feedback_submit;
      Button feedbackSubmit = ViewBindings.findChildViewById(rootView, id);
      if (feedbackSubmit == null) {
        break missingId;
      }

      id = R.id.feedback_text;
      EditText feedbackText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ListItemFeedbackBinding((LinearLayout) rootView, feedbackSubmit, feedbackText);
    }
    // id still holds the failed lookup here. getResourceName turns it into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
