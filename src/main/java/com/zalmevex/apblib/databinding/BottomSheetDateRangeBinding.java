/*
 * Binds the bottom_sheet_date_range layout, keeping its ConstraintLayout root and six children as
 * final fields: a nested ConstraintLayout, a CardView, a RecyclerView, a TextView and two plain
 * Views. inflate creates the hierarchy and passes its root to bind. bind looks up each child by id
 * and builds the binding only when none is missing, otherwise it throws naming the first absent
 * id. Nothing here sets an adapter on the RecyclerView; that falls to the code holding the
 * binding.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

/**
 * This class is used to show the view for date range dialog view
 * it will show the bottom view for selecting custom date ranges
 * */
public final class BottomSheetDateRangeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A child found by id, separate from the private root that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout clParent;

    @NonNull
    public final CardView cvDateRange;

    /**
     * Handed out as found, with no adapter set by this class.
     */
    @NonNull
    public final RecyclerView rvDateRange;

    @NonNull
    public final TextView tvDateRange;

    /**
     * Plain View type, so the lookup accepts any widget with the id view_close.
     */
    @NonNull
    public final View viewClose;

    @NonNull
    public final View viewTop;

    private BottomSheetDateRangeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clParent, @NonNull CardView cvDateRange,
            @NonNull RecyclerView rvDateRange, @NonNull TextView tvDateRange,
            @NonNull View viewClose, @NonNull View viewTop) {
        this.rootView = rootView;
        this.clParent = clParent;
        this.cvDateRange = cvDateRange;
        this.rvDateRange = rvDateRange;
        this.tvDateRange = tvDateRange;
        this.viewClose = viewClose;
        this.viewTop = viewTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetDateRangeBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives a detached tree with no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetDateRangeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the inflated root as the return value, so bind searches this layout rather
        // than the parent.
        View root = inflater.inflate(R.layout.bottom_sheet_date_range, parent, false);
        // A true attachToParent requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field order. For example, if rv_date_range is absent, cl_parent and
     * cv_date_range are found, id holds R.id.rv_date_range at the break, and that name ends up in
     * the exception message.
     */
    @NonNull
    public static BottomSheetDateRangeBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id and report it.
        int id;
        missingId: {
            id = R.id.cl_parent;
            ConstraintLayout clParent = ViewBindings.findChildViewById(rootView, id);
            if (clParent == null) {
                break missingId;
            }

            id = R.id.cv_date_range;
            CardView cvDateRange = ViewBindings.findChildViewById(rootView, id);
            if (cvDateRange == null) {
                break missingId;
            }

            id = R.id.rv_date_range;
            RecyclerView rvDateRange = ViewBindings.findChildViewById(rootView, id);
            if (rvDateRange == null) {
                break missingId;
            }

            id = R.id.tv_date_range;
            TextView tvDateRange = ViewBindings.findChildViewById(rootView, id);
            if (tvDateRange == null) {
                break missingId;
            }

            id = R.id.view_close;
            View viewClose = ViewBindings.findChildViewById(rootView, id);
            if (viewClose == null) {
                break missingId;
            }

            id = R.id.view_top;
            View viewTop = ViewBindings.findChildViewById(rootView, id);
            if (viewTop == null) {
                break missingId;
            }

            // Requires the layout's root element to be a ConstraintLayout; the two trailing View
            // arguments must keep viewClose before viewTop to match the constructor.
            return new BottomSheetDateRangeBinding((ConstraintLayout) rootView, clParent,
                    cvDateRange, rvDateRange, tvDateRange, viewClose, viewTop);
        }
        // Reached only through a break, so id is the first missing view in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
