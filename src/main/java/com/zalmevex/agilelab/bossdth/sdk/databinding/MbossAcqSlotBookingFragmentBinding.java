/*
 * Binds a layout under a ConstraintLayout root that holds two MaterialButtons, three TextViews and
 * two RecyclerViews. inflate builds R.layout.k and passes its root to bind, which resolves each
 * child by id and either returns a fully populated binding or throws. Because every field is final
 * and required, code that uses the binding needs no null checks on them.
 */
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

public final class MbossAcqSlotBookingFragmentBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final MaterialButton btnSubmit;

    public final TextView labelNoSlots;

    /**
     * Typed as MaterialButton, not TextView, because bind looks it up as that type.
     */
    public final MaterialButton labelProceedAnyway;

    public final TextView labelSlots;

    public final TextView labelTitle;

    public final RecyclerView rvBookDates;

    public final RecyclerView rvSlots;

    private MbossAcqSlotBookingFragmentBinding(ConstraintLayout rootView,
            MaterialButton btnSubmit,
            TextView labelNoSlots,
            MaterialButton labelProceedAnyway,
            TextView labelSlots,
            TextView labelTitle,
            RecyclerView rvBookDates,
            RecyclerView rvSlots) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.labelNoSlots = labelNoSlots;
        this.labelProceedAnyway = labelProceedAnyway;
        this.labelSlots = labelSlots;
        this.labelTitle = labelTitle;
        this.rvBookDates = rvBookDates;
        this.rvSlots = rvSlots;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MbossAcqSlotBookingFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot true the inflater would return the parent rather than the new root, so
        // the root is inflated detached and added by hand, keeping bind's argument the layout's
        // own root.
        View root = inflater.inflate(R.layout.k, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MbossAcqSlotBookingFragmentBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so that its id can be reported.
        int id;
        missingId: {
            // Seven checks run from R.id.E to R.id.F4; a layout that lacks both RecyclerViews
            // reports R.id.i4, the earlier of the two.
            id = R.id.E;
            MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.K2;
            TextView labelNoSlots = ViewBindings.findChildViewById(rootView, id);
            if (labelNoSlots == null) {
                break missingId;
            }

            id = R.id.M2;
            MaterialButton labelProceedAnyway = ViewBindings.findChildViewById(rootView, id);
            if (labelProceedAnyway == null) {
                break missingId;
            }

            id = R.id.O2;
            TextView labelSlots = ViewBindings.findChildViewById(rootView, id);
            if (labelSlots == null) {
                break missingId;
            }

            id = R.id.P2;
            TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
            if (labelTitle == null) {
                break missingId;
            }

            id = R.id.i4;
            RecyclerView rvBookDates = ViewBindings.findChildViewById(rootView, id);
            if (rvBookDates == null) {
                break missingId;
            }

            id = R.id.F4;
            RecyclerView rvSlots = ViewBindings.findChildViewById(rootView, id);
            if (rvSlots == null) {
                break missingId;
            }

            // The constructor stores the views exactly as given, so the argument order here must
            // match its parameter list.
            return new MbossAcqSlotBookingFragmentBinding((ConstraintLayout) rootView, btnSubmit, labelNoSlots, labelProceedAnyway, labelSlots, labelTitle, rvBookDates, rvSlots);
        }
        // Reached only through a break; an id with no matching resource makes getResourceName
        // throw Resources.NotFoundException instead of this NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
