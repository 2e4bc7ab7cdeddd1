package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelab.bossdth.sdk.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binds a ConstraintLayout root with seven required children: two buttons, three text views and
 * two lists.
 */
public final class MbossAcqSlotBookingFragmentBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final MaterialButton firstButton;

    public final TextView titleText;

    public final MaterialButton secondButton;

    public final TextView dateText;

    public final TextView timeText;

    public final RecyclerView firstList;

    public final RecyclerView secondList;

    private MbossAcqSlotBookingFragmentBinding(ConstraintLayout rootView,
            MaterialButton firstButton,
            TextView titleText,
            MaterialButton secondButton,
            TextView dateText,
            TextView timeText,
            RecyclerView firstList,
            RecyclerView secondList) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.titleText = titleText;
        this.secondButton = secondButton;
        this.dateText = dateText;
        this.timeText = timeText;
        this.firstList = firstList;
        this.secondList = secondList;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No single-argument inflate exists for this class. If attachToParent is true, parent must be
     * non-null.
     */
    @NonNull
    public static MbossAcqSlotBookingFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding by hand keeps the returned root as the layout's
        // own top view.
        View root = inflater.inflate(R.layout.k, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks children up in the order of the constructor parameters; the first null lookup ends the
     * search and is reported by id name.
     */
    @NonNull
    public static MbossAcqSlotBookingFragmentBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so that its id can be reported.
        int id;
        missingId: {
            // Updating id before each lookup keeps the exception message pointing at the view that
            // failed.
            id = R.id.E;
            MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = R.id.K2;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.M2;
            MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = R.id.O2;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.P2;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.i4;
            RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
            if (firstList == null) {
                break missingId;
            }

            id = R.id.F4;
            RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
            if (secondList == null) {
                break missingId;
            }

            // It is reached only when every lookup succeeded. The cast fails with
            // ClassCastException if the root is not a ConstraintLayout.
            return new MbossAcqSlotBookingFragmentBinding((ConstraintLayout) rootView, firstButton, titleText, secondButton, dateText, timeText, firstList, secondList);
        }
        // Gives the resource name, not the raw number, in the failure message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
