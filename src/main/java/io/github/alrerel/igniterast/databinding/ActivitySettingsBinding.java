/*
 * Wraps R.layout.activity_settings, whose FrameLayout root is also exposed as settingsParentFl.
 * inflate creates the views and calls bind, and bind does no id lookups: it rejects a null root,
 * casts it, and passes the same object into both fields.
 */
package io.github.alrerel.igniterast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.github.alrerel.igniterast.R;

/**
 * 设置页面的ViewBinding类，用于将View布局文件与Java代码进行绑定
 * 该类包含一个视图容器settingsParentFl，用于放置设置项的UI组件
 */
public final class ActivitySettingsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * The same object as rootView, taken from the cast root rather than found by id.
     */
    @NonNull
    public final FrameLayout settingsParentFl;

    private ActivitySettingsBinding(@NonNull FrameLayout rootView,
                                    @NonNull FrameLayout settingsParentFl) {
        this.rootView = rootView;
        this.settingsParentFl = settingsParentFl;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // The inflater never attaches the root itself, so bind always receives the layout root and
        // never parent. Attaching only happens through addView when attachToParent is true, which
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingsBinding bind(@NonNull View rootView) {
        // Gives a null root a NullPointerException with the message "rootView", because casting
        // null would not throw.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a FrameLayout throws ClassCastException here.
        FrameLayout settingsParentFl = (FrameLayout) rootView;

        return new ActivitySettingsBinding((FrameLayout) rootView, settingsParentFl);
    }
}
