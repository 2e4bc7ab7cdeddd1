/*
 * Binds a track order status item row to typed final fields: an icon, a nested container, two
 * LinearLayouts, seven text views and a separator view, all under a ConstraintLayout root. inflate
 * creates the layout and hands its root to bind, which may also be called on a view inflated
 * elsewhere. bind searches the row for each child by id in a fixed order and, at the first absent
 * one, throws a NullPointerException naming that id. Unlike the header row binding, container here
 * is a separate child found by id, and the root is cast only after all twelve lookups pass.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelabs.obtevio.R;

public final class RowItemTrackOrderStatusBinding implements ViewBinding {
    public final ImageView icon;

    /**
     * This is a child found by its own id, so it is a different view from root.
     */
    public final ConstraintLayout container;

    public final LinearLayout firstLayout;

    public final LinearLayout secondLayout;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public final TextView fourthText;

    public final TextView fifthText;

    public final TextView sixthText;

    public final TextView seventhText;

    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    public final View separatorView;

    private final ConstraintLayout root;

    private RowItemTrackOrderStatusBinding(ConstraintLayout root, ImageView icon,
            ConstraintLayout container, LinearLayout firstLayout, LinearLayout secondLayout,
            TextView firstText, TextView secondText, TextView thirdText, TextView fourthText,
            TextView fifthText, TextView sixthText, TextView seventhText, View separatorView) {
        this.root = root;
        this.icon = icon;
        this.container = container;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.separatorView = separatorView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * When attachToParent is true, parent must not be null, since addView is then called on it.
     */
    public static RowItemTrackOrderStatusBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing false here makes inflate return the new layout root rather than parent, which is
        // the tree bind must search. Attaching is then done by hand on the next line.
        View root = inflater.inflate(R.layout.row_item_track_order_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RowItemTrackOrderStatusBinding bind(View rootView) {
        // Each lookup records its id first so the error below can name the missing view.
        int id;
        missingId: {
            id = R.id.row_item_track_order_status_icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.row_item_track_order_status_container;
            // findChildViewById looks only below rootView, so the root itself cannot satisfy this
            // lookup even though it is also a ConstraintLayout.
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.firstLayout;
            LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstLayout == null) {
                break missingId;
            }

            id = R.id.secondLayout;
            LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondLayout == null) {
                break missingId;
            }

            id = R.id.row_item_track_order_status_firstText;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.row_item_track_order_status_secondText;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.row_item_track_order_status_thirdText;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = R.id.fourthText;
            TextView fourthText = ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) {
                break missingId;
            }

            id = R.id.fifthText;
            TextView fifthText = ViewBindings.findChildViewById(rootView, id);
            if (fifthText == null) {
                break missingId;
            }

            id = R.id.row_item_track_order_status_sixthText;
            TextView sixthText = ViewBindings.findChildViewById(rootView, id);
            if (sixthText == null) {
                break missingId;
            }

            id = R.id.seventhText;
            TextView seventhText = ViewBindings.findChildViewById(rootView, id);
            if (seventhText == null) {
                break missingId;
            }

            id = R.id.row_item_track_order_status_view2;
            // Any View with this id satisfies the lookup, because the field has no narrower type.
            View separatorView = ViewBindings.findChildViewById(rootView, id);
            if (separatorView == null) {
                break missingId;
            }

            // The cast of rootView comes last, so a root that is not a ConstraintLayout throws a
            // ClassCastException only when every child lookup has succeeded.
            return new RowItemTrackOrderStatusBinding((ConstraintLayout) rootView, icon, container,
                    firstLayout, secondLayout, firstText, secondText, thirdText, fourthText,
                    fifthText, sixthText, seventhText, separatorView);
        }
        // id holds the lookup that failed. For example, with the seven earlier children present
        // and fourthText absent, id is R.id.fourthText, and the message ends with its resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
