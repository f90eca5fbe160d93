/*
 * Binds the main screen's layout, whose root is a ScrollView. bind looks up eleven children by id:
 * four ImageViews, five TextViews, a Button and a FrameLayout. It returns them with the root in
 * one immutable holder, or throws naming the first id it could not find. The root appears twice,
 * through getRoot and rootScrollView. inflate is the usual entry point, and bind alone serves a
 * root that was inflated elsewhere.
 */
package io.github.alrerel.igniterast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.github.alrerel.igniterast.R;

public final class ActivityAstarMainBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView activityConfigImg;

  @NonNull
  public final TextView currentLineClick;

  @NonNull
  public final ImageView ivWave;

  @NonNull
  public final ImageView ivWave1;

  @NonNull
  public final ImageView ivWave2;

  @NonNull
  public final TextView messageClose;

  @NonNull
  public final TextView messageShow;

  @NonNull
  public final TextView messageTitle;

  @NonNull
  public final TextView messageTitleBack;

  /**
   * Not a child lookup: bind assigns the root itself, so this field and rootView are the same
   * ScrollView.
   */
  @NonNull
  public final ScrollView rootScrollView;

  @NonNull
  public final Button startStopButton;

  @NonNull
  public final FrameLayout testClickArea;

  /**
   * Private, so the twelve views arrive only through bind, after each lookup has passed its null
   * check.
   */
  private ActivityAstarMainBinding(@NonNull ScrollView rootView,
      @NonNull ImageView activityConfigImg, @NonNull TextView currentLineClick,
      @NonNull ImageView ivWave, @NonNull ImageView ivWave1, @NonNull ImageView ivWave2,
      @NonNull TextView messageClose, @NonNull TextView messageShow,
      @NonNull TextView messageTitle, @NonNull TextView messageTitleBack,
      @NonNull ScrollView rootScrollView, @NonNull Button startStopButton,
      @NonNull FrameLayout testClickArea) {
    this.rootView = rootView;
    this.activityConfigImg = activityConfigImg;
    this.currentLineClick = currentLineClick;
    this.ivWave = ivWave;
    this.ivWave1 = ivWave1;
    this.ivWave2 = ivWave2;
    this.messageClose = messageClose;
    this.messageShow = messageShow;
    this.messageTitle = messageTitle;
    this.messageTitleBack = messageTitleBack;
    this.rootScrollView = rootScrollView;
    this.startStopButton = startStopButton;
    this.testClickArea = testClickArea;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAstarMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root has no container layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAstarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching happens in the next step, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_astar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAstarMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out of this block skips the constructor and lands on the exception. id then holds
    // whichever lookup failed first, in the order written below.
    missingId: {
      id = R.id.activity_config_img;
      ImageView activityConfigImg = ViewBindings.findChildViewById(rootView, id);
      if (activityConfigImg == null) {
        break missingId;
      }

      id = R.id.currentLineClick;
      TextView currentLineClick = ViewBindings.findChildViewById(rootView, id);
      if (currentLineClick == null) {
        break missingId;
      }

      id = R.id.iv_wave;
      ImageView ivWave = ViewBindings.findChildViewById(rootView, id);
      if (ivWave == null) {
        break missingId;
      }

      id = R.id.iv_wave_1;
      ImageView ivWave1 = ViewBindings.findChildViewById(rootView, id);
      if (ivWave1 == null) {
        break missingId;
      }

      id = R.id.iv_wave_2;
      ImageView ivWave2 = ViewBindings.findChildViewById(rootView, id);
      if (ivWave2 == null) {
        break missingId;
      }

      id = R.id.message_close;
      TextView messageClose = ViewBindings.findChildViewById(rootView, id);
      if (messageClose == null) {
        break missingId;
      }

      id = R.id.message_show;
      TextView messageShow = ViewBindings.findChildViewById(rootView, id);
      if (messageShow == null) {
        break missingId;
      }

      id = R.id.message_title;
      TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      id = R.id.message_title_back;
      TextView messageTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (messageTitleBack == null) {
        break missingId;
      }

      // This step sits between lookups but does no search. The cast throws ClassCastException if
      // the root is not a ScrollView, and that happens before startStopButton and testClickArea
      // are checked.
      ScrollView rootScrollView = (ScrollView) rootView;

      id = R.id.startStopButton;
      Button startStopButton = ViewBindings.findChildViewById(rootView, id);
      if (startStopButton == null) {
        break missingId;
      }

      id = R.id.testClickArea;
      FrameLayout testClickArea = ViewBindings.findChildViewById(rootView, id);
      if (testClickArea == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root is cast a second time for the
      // constructor's first argument.
      return new ActivityAstarMainBinding((ScrollView) rootView, activityConfigImg, currentLineClick,
          ivWave, ivWave1, ivWave2, messageClose, messageShow, messageTitle, messageTitleBack,
          rootScrollView, startStopButton, testClickArea);
    }
    // For example, if iv_wave_1 is missing, id still equals R.id.iv_wave_1, and its resource name
    // appears in the message even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
