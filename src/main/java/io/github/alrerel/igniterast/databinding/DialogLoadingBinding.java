/*
 * Binds R.layout.dialog_loading, a RelativeLayout holding a message TextView and a
 * ContentLoadingProgressBar, into final fields. inflate creates the hierarchy and passes its root
 * to bind. bind looks up both children by id, throws on the first missing one, and otherwise
 * builds the binding.
 */
package io.github.alrerel.igniterast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.github.alrerel.igniterast.R;

/**
 * Instances exist only after bind has found both children, so neither field is ever null.
 */
public final class DialogLoadingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView dialogLoadingMsgTv;

    /**
     * Typed as ContentLoadingProgressBar, so the layout must declare that class or a subclass for
     * this id; any other view type fails the typed assignment in bind with ClassCastException.
     */
    @NonNull
    public final ContentLoadingProgressBar dialogLoadingPb;

    private DialogLoadingBinding(@NonNull RelativeLayout rootView,
                                 @NonNull TextView dialogLoadingMsgTv,
                                 @NonNull ContentLoadingProgressBar dialogLoadingPb) {
        this.rootView = rootView;
        this.dialogLoadingMsgTv = dialogLoadingMsgTv;
        this.dialogLoadingPb = dialogLoadingPb;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is not allowed to attach, so it returns the layout root. attachToParent true
     * then adds that root to parent, which must be non-null.
     */
    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first absent child instead of returning a partial
     * binding.
     */
    @NonNull
    public static DialogLoadingBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break always leaves the failing one: if the message
        // view is missing, the progress bar is never searched for.
        missingId: {
            id = R.id.dialogLoadingMsgTv;
            TextView dialogLoadingMsgTv = ViewBindings.findChildViewById(rootView, id);
            if (dialogLoadingMsgTv == null) {
                break missingId;
            }

            id = R.id.dialogLoadingPb;
            ContentLoadingProgressBar dialogLoadingPb = ViewBindings.findChildViewById(rootView, id);
            if (dialogLoadingPb == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after both lookups succeed.
            return new DialogLoadingBinding((RelativeLayout) rootView, dialogLoadingMsgTv,
                    dialogLoadingPb);
        }
        // Builds the message from the id's resource name, of the form package:type/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
