/*
 * Binds one R.layout.astar_line_item hierarchy, a LinearLayout holding a CheckBox, an ImageView
 * and three TextViews, into final fields. inflate builds the hierarchy and calls bind, which finds
 * the five children by id in order and throws on the first one missing. Each inflate call creates
 * fresh views, so every binding holds its own set.
 */
package io.github.alrerel.igniterast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.github.alrerel.igniterast.R;

/**
 * Built only in bind, after all five lookups succeed.
 */
public final class AstarLineItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox lineChecked;

    @NonNull
    public final ImageView lineDataImg;

    @NonNull
    public final TextView lineDataName;

    @NonNull
    public final TextView lineDataSign;

    @NonNull
    public final TextView lineDataTime;

    private AstarLineItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox lineChecked,
                                 @NonNull ImageView lineDataImg, @NonNull TextView lineDataName,
                                 @NonNull TextView lineDataSign, @NonNull TextView lineDataTime) {
        this.rootView = rootView;
        this.lineChecked = lineChecked;
        this.lineDataImg = lineDataImg;
        this.lineDataName = lineDataName;
        this.lineDataSign = lineDataSign;
        this.lineDataTime = lineDataTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout params come from the XML alone and nothing is
     * attached.
     */
    @NonNull
    public static AstarLineItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies layout params while the inflater's own attach stays off. A true
     * attachToParent then calls addView on parent, which must not be null.
     */
    @NonNull
    public static AstarLineItemBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.astar_line_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the missing id instead of returning a binding with null
     * fields.
     */
    @NonNull
    public static AstarLineItemBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so after a break it holds the id that failed. For
        // example, a row lacking only lineData_time passes four lookups and reports lineData_time.
        missingId: {
            id = R.id.lineChecked;
            CheckBox lineChecked = ViewBindings.findChildViewById(rootView, id);
            if (lineChecked == null) {
                break missingId;
            }

            // Field names drop the underscore of the ids: lineData_img is stored as lineDataImg,
            // and the same holds for name, sign and time.
            id = R.id.lineData_img;
            ImageView lineDataImg = ViewBindings.findChildViewById(rootView, id);
            if (lineDataImg == null) {
                break missingId;
            }

            id = R.id.lineData_name;
            TextView lineDataName = ViewBindings.findChildViewById(rootView, id);
            if (lineDataName == null) {
                break missingId;
            }

            id = R.id.lineData_sign;
            TextView lineDataSign = ViewBindings.findChildViewById(rootView, id);
            if (lineDataSign == null) {
                break missingId;
            }

            id = R.id.lineData_time;
            TextView lineDataTime = ViewBindings.findChildViewById(rootView, id);
            if (lineDataTime == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, after all lookups. A wrong root type
            // therefore shows up as ClassCastException only when every child is present.
            return new AstarLineItemBinding((LinearLayout) rootView, lineChecked, lineDataImg,
                    lineDataName, lineDataSign, lineDataTime);
        }
        // getResourceName gives a package:type/entry string, so the message names the id rather
        // than its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
