/*
 * Binds the views of R.layout.activity_main into one object of final fields, so callers reach each
 * widget without repeated lookups. Both inflate overloads create the hierarchy and hand its root
 * to bind. bind looks up every required child by id, stops and throws at the first one it cannot
 * find, and otherwise passes all of them to the private constructor. The root is a ScrollView, and
 * getRoot returns it for the caller to show or add to a container. The fields never change after
 * construction, so a binding stays tied to the one hierarchy it was built from.
 */
package io.github.alrerel.igniterast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.github.alrerel.igniterast.R;

/**
 * Implements ViewBinding so generic code can call getRoot without knowing the layout. Instances
 * come only from bind, because the constructor is private.
 */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Switch allowLanSwitch;

    @NonNull
    public final Switch clashSwitch;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final Switch ipv6Switch;

    /**
     * Holds the same ScrollView object as rootView, cast a second time in bind, rather than a
     * separate child view.
     */
    @NonNull
    public final ScrollView oldrootScrollView;

    @NonNull
    public final EditText passwordText;

    @NonNull
    public final EditText remoteAddrText;

    @NonNull
    public final EditText remotePortText;

    @NonNull
    public final EditText remoteServerRemarkText;

    @NonNull
    public final EditText remoteServerSNIText;

    @NonNull
    public final Button startStopButton;

    @NonNull
    public final Switch verifySwitch;

    /**
     * Only stores references; every check that a view exists happens in bind before this runs.
     */
    private ActivityMainBinding(@NonNull ScrollView rootView, @NonNull Switch allowLanSwitch,
                                @NonNull Switch clashSwitch, @NonNull ImageView imageView,
                                @NonNull Switch ipv6Switch, @NonNull ScrollView oldrootScrollView,
                                @NonNull EditText passwordText, @NonNull EditText remoteAddrText,
                                @NonNull EditText remotePortText,
                                @NonNull EditText remoteServerRemarkText,
                                @NonNull EditText remoteServerSNIText,
                                @NonNull Button startStopButton, @NonNull Switch verifySwitch) {
        this.rootView = rootView;
        this.allowLanSwitch = allowLanSwitch;
        this.clashSwitch = clashSwitch;
        this.imageView = imageView;
        this.ipv6Switch = ipv6Switch;
        this.oldrootScrollView = oldrootScrollView;
        this.passwordText = passwordText;
        this.remoteAddrText = remoteAddrText;
        this.remotePortText = remotePortText;
        this.remoteServerRemarkText = remoteServerRemarkText;
        this.remoteServerSNIText = remoteServerSNIText;
        this.startStopButton = startStopButton;
        this.verifySwitch = verifySwitch;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * container.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent to the inflater while forcing its attach flag to false lets the root receive
     * layout params generated by parent. The attach step is then done by hand, so bind always
     * receives the layout's own root and never parent.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException instead of returning null, so any binding it returns has every
     * field set.
     */
    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the error path after it. id
        // is assigned before each lookup, so after a break it still names the view that was not
        // found; for example, if only verifySwitch is absent, ten lookups succeed and the eleventh
        // breaks with id still equal to R.id.verifySwitch.
        missingId: {
            id = R.id.allowLanSwitch;
            Switch allowLanSwitch = ViewBindings.findChildViewById(rootView, id);
            if (allowLanSwitch == null) {
                break missingId;
            }

            id = R.id.clashSwitch;
            Switch clashSwitch = ViewBindings.findChildViewById(rootView, id);
            if (clashSwitch == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.ipv6Switch;
            Switch ipv6Switch = ViewBindings.findChildViewById(rootView, id);
            if (ipv6Switch == null) {
                break missingId;
            }

            // The root itself is cast here, so a root that is not a ScrollView ends with
            // ClassCastException before passwordText and the later views are searched for.
            ScrollView oldrootScrollView = (ScrollView) rootView;

            id = R.id.passwordText;
            EditText passwordText = ViewBindings.findChildViewById(rootView, id);
            if (passwordText == null) {
                break missingId;
            }

            id = R.id.remoteAddrText;
            EditText remoteAddrText = ViewBindings.findChildViewById(rootView, id);
            if (remoteAddrText == null) {
                break missingId;
            }

            id = R.id.remotePortText;
            EditText remotePortText = ViewBindings.findChildViewById(rootView, id);
            if (remotePortText == null) {
                break missingId;
            }

            id = R.id.remoteServerRemarkText;
            EditText remoteServerRemarkText = ViewBindings.findChildViewById(rootView, id);
            if (remoteServerRemarkText == null) {
                break missingId;
            }

            id = R.id.remoteServerSNIText;
            EditText remoteServerSNIText = ViewBindings.findChildViewById(rootView, id);
            if (remoteServerSNIText == null) {
                break missingId;
            }

            id = R.id.startStopButton;
            Button startStopButton = ViewBindings.findChildViewById(rootView, id);
            if (startStopButton == null) {
                break missingId;
            }

            id = R.id.verifySwitch;
            Switch verifySwitch = ViewBindings.findChildViewById(rootView, id);
            if (verifySwitch == null) {
                break missingId;
            }

            // Reached only when all eleven child lookups succeed; the root is cast again for the
            // rootView field.
            return new ActivityMainBinding((ScrollView) rootView, allowLanSwitch, clashSwitch,
                    imageView, ipv6Switch, oldrootScrollView, passwordText, remoteAddrText,
                    remotePortText, remoteServerRemarkText, remoteServerSNIText, startStopButton,
                    verifySwitch);
        }
        // getResourceName turns the numeric id into a name of the form package:type/entry, so the
        // message shows which view the layout lacks, such as one ending in id/clashSwitch.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
