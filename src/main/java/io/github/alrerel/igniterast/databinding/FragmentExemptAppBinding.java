/*
 * Turns the root of R.layout.fragment_exempt_app, a ConstraintLayout, into final fields for two
 * TabItems, a RecyclerView, a Toolbar and a TabLayout. inflate builds the hierarchy and calls
 * bind. bind looks up the five ids in order, stops at the first one it cannot find, and throws
 * NullPointerException naming it. When all five are found, bind casts the root and calls the
 * private constructor, so a returned binding never holds a null field.
 */
package io.github.alrerel.igniterast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import io.github.alrerel.igniterast.R;

/**
 * 排除应用程序功能界面的ViewBinding类，用于将XML布局文件与View进行绑定
 * 该类提供了对排除应用程序界面中各种UI组件的访问
 */
public final class FragmentExemptAppBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as the Material TabItem, so bind requires that the view found for this id is a
     * TabItem.
     */
    @NonNull
    public final TabItem exemptAppAllowModeTi;

    @NonNull
    public final TabItem exemptAppBlockModeTi;

    /**
     * The view found for this id must be a RecyclerView or a subclass, or the typed assignment in
     * bind throws ClassCastException.
     */
    @NonNull
    public final RecyclerView exemptAppRv;

    /**
     * The appcompat Toolbar, not android.widget.Toolbar, so the layout must declare the androidx
     * class for this id.
     */
    @NonNull
    public final Toolbar exemptAppTopBar;

    @NonNull
    public final TabLayout exemptAppWorkModeTabLayout;

    /**
     * Stores the found views; every null check has already happened in bind.
     */
    private FragmentExemptAppBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull TabItem exemptAppAllowModeTi,
                                     @NonNull TabItem exemptAppBlockModeTi,
                                     @NonNull RecyclerView exemptAppRv,
                                     @NonNull Toolbar exemptAppTopBar,
                                     @NonNull TabLayout exemptAppWorkModeTabLayout) {
        this.rootView = rootView;
        this.exemptAppAllowModeTi = exemptAppAllowModeTi;
        this.exemptAppBlockModeTi = exemptAppBlockModeTi;
        this.exemptAppRv = exemptAppRv;
        this.exemptAppTopBar = exemptAppTopBar;
        this.exemptAppWorkModeTabLayout = exemptAppWorkModeTabLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching.
     */
    @NonNull
    public static FragmentExemptAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent lets the root receive layout params from it, while the inflater never
     * attaches; attachToParent true adds the root afterwards and needs a non-null parent.
     */
    @NonNull
    public static FragmentExemptAppBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_exempt_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Never returns null: a missing child ends in NullPointerException, and a root that is not a
     * ConstraintLayout ends in ClassCastException.
     */
    @NonNull
    public static FragmentExemptAppBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block exits on the first missing view with id still set to it. For example,
        // if exemptAppRv is absent, the two tab lookups pass, the third breaks, and the Toolbar
        // and TabLayout are never searched for.
        missingId: {
            id = R.id.exemptAppAllowModeTi;
            TabItem exemptAppAllowModeTi = ViewBindings.findChildViewById(rootView, id);
            if (exemptAppAllowModeTi == null) {
                break missingId;
            }

            id = R.id.exemptAppBlockModeTi;
            TabItem exemptAppBlockModeTi = ViewBindings.findChildViewById(rootView, id);
            if (exemptAppBlockModeTi == null) {
                break missingId;
            }

            id = R.id.exemptAppRv;
            RecyclerView exemptAppRv = ViewBindings.findChildViewById(rootView, id);
            if (exemptAppRv == null) {
                break missingId;
            }

            id = R.id.exemptAppTopBar;
            Toolbar exemptAppTopBar = ViewBindings.findChildViewById(rootView, id);
            if (exemptAppTopBar == null) {
                break missingId;
            }

            id = R.id.exemptAppWorkModeTabLayout;
            TabLayout exemptAppWorkModeTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (exemptAppWorkModeTabLayout == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed; the root is cast here and nowhere
            // earlier.
            return new FragmentExemptAppBinding((ConstraintLayout) rootView,
                    exemptAppAllowModeTi, exemptAppBlockModeTi, exemptAppRv, exemptAppTopBar,
                    exemptAppWorkModeTabLayout);
        }
        // The resource name, of the form package:type/entry, makes the message name the missing id
        // instead of its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
