/*
 * Binds the item_broadband_status layout to ten typed child fields. inflate inflates the layout
 * unattached, optionally adds it to the parent, then calls bind. bind looks up two cards, a
 * LinearLayout, six TextViews and a divider view by id, in a fixed order. It stops at the first
 * null and throws a NullPointerException with that id's resource name. Otherwise it passes the
 * views to the private constructor in its parameter order. Every field of a returned binding is
 * non-null, and the root must be a ConstraintLayout.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmevex.agilelabs.obtevio.R;

public final class ItemBroadbandStatusBinding implements ViewBinding {
    public final CardView cardView;
    public final TextView fifthTextView;
    public final TextView fourthTextView;
    public final LinearLayout layout;
    public final TextView sixthTextView;
    public final CardView secondCardView;
    /**
     * Typed as plain View, so callers get only View methods. bind fills it from the divider id.
     */
    public final View separatorView;
    public final TextView thirdTextView;
    public final TextView firstTextView;
    public final TextView secondTextView;
    private final ConstraintLayout rootView;

    /**
     * The parameter order differs from the field declaration order. bind passes its arguments in
     * this order, so any new view must be added to both in matching positions.
     */
    private ItemBroadbandStatusBinding(ConstraintLayout rootView, CardView cardView,
                                       LinearLayout layout, TextView firstTextView, TextView secondTextView, TextView thirdTextView,
                                       TextView fourthTextView, TextView fifthTextView, TextView sixthTextView,
                                       CardView secondCardView, View separatorView) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.layout = layout;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
        this.sixthTextView = sixthTextView;
        this.secondCardView = secondCardView;
        this.separatorView = separatorView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemBroadbandStatusBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                     boolean attachToParent) {
        // Inflating with attach false keeps the layout's own root for bind while still using the
        // parent's LayoutParams. attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_broadband_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is updated before each lookup, so after a break it names the missing view. For example,
     * with both cards, the layout and the first five TextViews present but sixthTextView absent,
     * the block breaks with id equal to R.id.sixthTextView. The exception message then ends with
     * that resource's name. Later views, such as the second card and the divider, are never looked
     * up in that case.
     */
    public static ItemBroadbandStatusBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.item_broadband_status_cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }
            id = R.id.layout;
            LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }
            id = R.id.firstTextView;
            TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
            if (firstTextView == null) {
                break missingId;
            }
            id = R.id.secondTextView;
            TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
            if (secondTextView == null) {
                break missingId;
            }
            id = R.id.thirdTextView;
            TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
            if (thirdTextView == null) {
                break missingId;
            }
            id = R.id.fourthTextView;
            TextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
            if (fourthTextView == null) {
                break missingId;
            }
            id = R.id.fifthTextView;
            TextView fifthTextView = ViewBindings.findChildViewById(rootView, id);
            if (fifthTextView == null) {
                break missingId;
            }
            id = R.id.sixthTextView;
            TextView sixthTextView = ViewBindings.findChildViewById(rootView, id);
            if (sixthTextView == null) {
                break missingId;
            }
            id = R.id.item_broadband_status_cardView_2;
            CardView secondCardView = ViewBindings.findChildViewById(rootView, id);
            if (secondCardView == null) {
                break missingId;
            }
            id = R.id.airtel_ads_tnc_bottom_sheet_divider;
            View separatorView = ViewBindings.findChildViewById(rootView, id);
            if (separatorView == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new ItemBroadbandStatusBinding((ConstraintLayout) rootView, cardView, layout,
                    firstTextView, secondTextView, thirdTextView, fourthTextView, fifthTextView,
                    sixthTextView, secondCardView, separatorView);
        }
        // Reached only by a break from the block above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
