/*
 * Wraps the root of R.layout.activity_scan_qrcode, a FrameLayout with no child views bound by id,
 * so binding only checks the root for null and casts it. The inflate overloads create the
 * hierarchy and delegate to bind, and parentFl is the root under a second name.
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

public final class ActivityScanQrcodeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Refers to the very object held in rootView, not to a child of it.
     */
    @NonNull
    public final FrameLayout parentFl;

    private ActivityScanQrcodeBinding(@NonNull FrameLayout rootView,
                                      @NonNull FrameLayout parentFl) {
        this.rootView = rootView;
        this.parentFl = parentFl;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityScanQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityScanQrcodeBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // parent is passed only to produce layout params. Attaching is left to the explicit
        // addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_scan_qrcode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityScanQrcodeBinding bind(@NonNull View rootView) {
        // Without this check a null root would pass the cast below and be stored, because casting
        // null does not throw.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type ends with ClassCastException here.
        FrameLayout parentFl = (FrameLayout) rootView;

        return new ActivityScanQrcodeBinding((FrameLayout) rootView, parentFl);
    }
}
