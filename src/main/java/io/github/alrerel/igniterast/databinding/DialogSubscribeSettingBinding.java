/*
 * Binds R.layout.dialog_subscribe_setting, whose root is a ConstraintLayout, into fields for a
 * Material text input layout, its edit text and two Material buttons. Either inflate overload
 * creates the hierarchy and passes its root to bind. bind searches the four ids in a fixed order
 * and throws on the first absent one; otherwise it passes the views to the private constructor.
 */
package io.github.alrerel.igniterast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.github.alrerel.igniterast.R;

/**
 * The private constructor means a binding exists only after all four lookups in bind have
 * succeeded.
 */
public final class DialogSubscribeSettingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed to the Material class, so the view with this id must be a TextInputLayout or a
     * subclass, or the typed assignment in bind throws ClassCastException.
     */
    @NonNull
    public final TextInputLayout subscribeInputLayout;

    @NonNull
    public final TextInputEditText subscribeLinkUrlTiet;

    @NonNull
    public final MaterialButton subscribeSettingCancelBtn;

    @NonNull
    public final MaterialButton subscribeSettingConfirmBtn;

    /**
     * Stores references only; bind has already checked that each one is non-null.
     */
    private DialogSubscribeSettingBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull TextInputLayout subscribeInputLayout,
                                          @NonNull TextInputEditText subscribeLinkUrlTiet,
                                          @NonNull MaterialButton subscribeSettingCancelBtn,
                                          @NonNull MaterialButton subscribeSettingConfirmBtn) {
        this.rootView = rootView;
        this.subscribeInputLayout = subscribeInputLayout;
        this.subscribeLinkUrlTiet = subscribeLinkUrlTiet;
        this.subscribeSettingCancelBtn = subscribeSettingCancelBtn;
        this.subscribeSettingConfirmBtn = subscribeSettingConfirmBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, leaving the root without container layout params.
     */
    @NonNull
    public static DialogSubscribeSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is passed so the root's layout params match it, while the inflater's attach flag
     * stays false.
     */
    @NonNull
    public static DialogSubscribeSettingBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_subscribe_setting, parent, false);
        // Attaching by hand requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first missing view instead of returning null.
     */
    @NonNull
    public static DialogSubscribeSettingBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup so the error path reports the failing view. For
        // example, a layout missing only the confirm button passes three lookups and reports
        // subscribeSettingConfirmBtn.
        missingId: {
            id = R.id.subscribeInputLayout;
            TextInputLayout subscribeInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (subscribeInputLayout == null) {
                break missingId;
            }

            id = R.id.subscribeLinkUrlTiet;
            TextInputEditText subscribeLinkUrlTiet = ViewBindings.findChildViewById(rootView, id);
            if (subscribeLinkUrlTiet == null) {
                break missingId;
            }

            id = R.id.subscribeSettingCancelBtn;
            MaterialButton subscribeSettingCancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (subscribeSettingCancelBtn == null) {
                break missingId;
            }

            id = R.id.subscribeSettingConfirmBtn;
            MaterialButton subscribeSettingConfirmBtn = ViewBindings.findChildViewById(rootView, id);
            if (subscribeSettingConfirmBtn == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here, so a different root type throws
            // ClassCastException after all four lookups succeed.
            return new DialogSubscribeSettingBinding((ConstraintLayout) rootView,
                    subscribeInputLayout, subscribeLinkUrlTiet, subscribeSettingCancelBtn,
                    subscribeSettingConfirmBtn);
        }
        // getResourceName yields a package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
