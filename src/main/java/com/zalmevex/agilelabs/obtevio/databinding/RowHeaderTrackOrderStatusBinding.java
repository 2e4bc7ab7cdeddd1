/*
 * Binds the track order status header row, a ConstraintLayout holding an icon and six text views,
 * to typed final fields. inflate creates the layout and then calls bind. bind can also be used on
 * a view inflated elsewhere. bind finds the children by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. container is not a child but the root
 * itself, cast once the icon has been found.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelabs.obtevio.R;

public final class RowHeaderTrackOrderStatusBinding implements ViewBinding {
    public final ImageView icon;

    /**
     * This is the same object as root, since bind casts rootView instead of searching for a child.
     */
    public final ConstraintLayout container;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public final TextView fourthText;

    public final TextView fifthText;

    public final TextView sixthText;

    private final ConstraintLayout root;

    private RowHeaderTrackOrderStatusBinding(ConstraintLayout root, ImageView icon,
            ConstraintLayout container, TextView firstText, TextView secondText, TextView thirdText,
            TextView fourthText, TextView fifthText, TextView sixthText) {
        this.root = root;
        this.icon = icon;
        this.container = container;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * parent may be null only when attachToParent is false, because it is then never touched;
     * otherwise addView is called on it.
     */
    public static RowHeaderTrackOrderStatusBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent set to false and adding the view afterwards keeps root
        // pointing at the layout's own root. With true, LayoutInflater would return parent, and
        // bind would search the wrong tree.
        View root = inflater.inflate(R.layout.row_header_track_order_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RowHeaderTrackOrderStatusBinding bind(View rootView) {
        // Each lookup records its id first so the error below can name the missing view.
        int id;
        missingId: {
            id = R.id.row_header_track_order_status_icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // The cast happens after the icon check, so a rootView of another type throws a
            // ClassCastException only when the icon was found.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.row_header_track_order_status_firstText;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.row_header_track_order_status_secondText;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.row_header_track_order_status_thirdText;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = R.id.row_header_track_order_status_fourthText;
            TextView fourthText = ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) {
                break missingId;
            }

            id = R.id.row_header_track_order_status_fifthText;
            TextView fifthText = ViewBindings.findChildViewById(rootView, id);
            if (fifthText == null) {
                break missingId;
            }

            id = R.id.sixthText;
            TextView sixthText = ViewBindings.findChildViewById(rootView, id);
            if (sixthText == null) {
                break missingId;
            }

            return new RowHeaderTrackOrderStatusBinding((ConstraintLayout) rootView, icon,
                    container, firstText, secondText, thirdText, fourthText, fifthText, sixthText);
        }
        // id names the failed lookup. For example, if the icon and the first four texts exist but
        // fifthText does not, id is row_header_track_order_status_fifthText, and its resource name
        // ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
