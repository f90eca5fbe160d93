/*
 * Wraps the root of R.layout.activity_server_list, a FrameLayout, with no lookups of child views
 * by id. inflate builds the hierarchy and calls bind, which rejects a null root, casts it, and
 * stores it twice: once as rootView and once as parentFl.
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

public final class ActivityServerListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Same object as rootView; no id search produces it.
     */
    @NonNull
    public final FrameLayout parentFl;

    private ActivityServerListBinding(@NonNull FrameLayout rootView,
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
    public static ActivityServerListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityServerListBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // With attachToParent false the root stays detached, but parent still shapes its layout
        // params. With true, addView attaches it and therefore requires parent to be non-null.
        View root = inflater.inflate(R.layout.activity_server_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityServerListBinding bind(@NonNull View rootView) {
        // Needed because nothing else dereferences rootView before construction; a null would
        // otherwise slip through the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Fails with ClassCastException if the layout root is not a FrameLayout.
        FrameLayout parentFl = (FrameLayout) rootView;

        return new ActivityServerListBinding((FrameLayout) rootView, parentFl);
    }
}
