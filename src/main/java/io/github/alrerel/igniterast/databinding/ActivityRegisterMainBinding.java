/*
 * Binds R.layout.activity_register_main, whose root is a ScrollView, into final fields for an
 * image, three text inputs, a button and two text views. The inflate overloads build the hierarchy
 * and pass its root to bind. bind finds each child by id in a fixed order, throws on the first
 * absent one, and otherwise builds the binding through the private constructor. rootScrollView and
 * rootView end up referring to the same object.
 */
package io.github.alrerel.igniterast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.github.alrerel.igniterast.R;

/**
 * Created only through bind, which makes sure every field is non-null before the constructor runs.
 */
public final class ActivityRegisterMainBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final EditText passwordConfirmationText;

    @NonNull
    public final EditText passwordText;

    /**
     * Same ScrollView object as rootView; bind takes it from a cast of the root, not from an id
     * lookup.
     */
    @NonNull
    public final ScrollView rootScrollView;

    @NonNull
    public final Button startStopButton;

    @NonNull
    public final TextView toLogin;

    @NonNull
    public final EditText userNameText;

    @NonNull
    public final TextView welcomText;

    private ActivityRegisterMainBinding(@NonNull ScrollView rootView, @NonNull ImageView imageView,
                                        @NonNull EditText passwordConfirmationText,
                                        @NonNull EditText passwordText,
                                        @NonNull ScrollView rootScrollView,
                                        @NonNull Button startStopButton, @NonNull TextView toLogin,
                                        @NonNull EditText userNameText,
                                        @NonNull TextView welcomText) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.passwordConfirmationText = passwordConfirmationText;
        this.passwordText = passwordText;
        this.rootScrollView = rootScrollView;
        this.startStopButton = startStopButton;
        this.toLogin = toLogin;
        this.userNameText = userNameText;
        this.welcomText = welcomText;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates detached and with no parent, so the root's layout params come only from the XML.
     */
    @NonNull
    public static ActivityRegisterMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is told never to attach, so it returns the layout root instead of parent.
     * Attaching is then done by addView, and a true attachToParent with a null parent fails at
     * that call.
     */
    @NonNull
    public static ActivityRegisterMainBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_register_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first missing child instead of returning a partial
     * binding.
     */
    @NonNull
    public static ActivityRegisterMainBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it pointing at the missing view. For
        // example, if only toLogin is absent, imageView, passwordConfirmationText, passwordText
        // and startStopButton are found first, and the message reports toLogin.
        missingId: {
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.passwordConfirmationText;
            EditText passwordConfirmationText = ViewBindings.findChildViewById(rootView, id);
            if (passwordConfirmationText == null) {
                break missingId;
            }

            id = R.id.passwordText;
            EditText passwordText = ViewBindings.findChildViewById(rootView, id);
            if (passwordText == null) {
                break missingId;
            }

            // A root that is not a ScrollView stops here with ClassCastException, before
            // startStopButton and the later views are searched for.
            ScrollView rootScrollView = (ScrollView) rootView;

            id = R.id.startStopButton;
            Button startStopButton = ViewBindings.findChildViewById(rootView, id);
            if (startStopButton == null) {
                break missingId;
            }

            id = R.id.toLogin;
            TextView toLogin = ViewBindings.findChildViewById(rootView, id);
            if (toLogin == null) {
                break missingId;
            }

            id = R.id.userNameText;
            EditText userNameText = ViewBindings.findChildViewById(rootView, id);
            if (userNameText == null) {
                break missingId;
            }

            id = R.id.welcomText;
            TextView welcomText = ViewBindings.findChildViewById(rootView, id);
            if (welcomText == null) {
                break missingId;
            }

            return new ActivityRegisterMainBinding((ScrollView) rootView, imageView,
                    passwordConfirmationText, passwordText, rootScrollView, startStopButton,
                    toLogin, userNameText, welcomText);
        }
        // Converts the failing id to its package:type/entry resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
