/*
 * Binds layout R.layout.k0 to four typed child views plus its ConstraintLayout root. inflate
 * creates the tree and defers to bind. bind resolves a SrProblemBottomView, a CardView, a
 * Guideline and a RecyclerView in that order and throws at the first id it cannot find.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelab.bossdth.sdk.R;
import com.zalmevex.agilelab.bossdth.sdk.view.servicerequest.SrProblemBottomView;

/**
 * Handles view binding for the service request screen.
 */
public final class MbossFragmentServiceRequestBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final SrProblemBottomView problemBottomView;

    @NonNull
    public final RecyclerView requestList;

    /**
     * Takes problemBottomView before cardView, unlike the field order; the positional call in bind
     * follows this signature.
     */
    private MbossFragmentServiceRequestBinding(@NonNull ConstraintLayout rootView,
            @NonNull SrProblemBottomView problemBottomView, @NonNull CardView cardView,
            @NonNull Guideline guideline, @NonNull RecyclerView requestList) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.guideline = guideline;
        this.problemBottomView = problemBottomView;
        this.requestList = requestList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MbossFragmentServiceRequestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflated root comes back rather than parent. When
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.k0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MbossFragmentServiceRequestBinding bind(@NonNull View rootView) {
        int id;
        // A break from any of the four checks skips the return and lands on the throw, with id
        // left at the id that failed.
        missingId: {
            id = R.id.P;
            SrProblemBottomView problemBottomView = ViewBindings.findChildViewById(rootView, id);
            if (problemBottomView == null) {
                break missingId;
            }

            id = R.id.x0;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.m1;
            // The Guideline is looked up like any other view, so removing it from the layout makes
            // bind throw even though a Guideline draws nothing.
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.G4;
            RecyclerView requestList = ViewBindings.findChildViewById(rootView, id);
            if (requestList == null) {
                break missingId;
            }

            return new MbossFragmentServiceRequestBinding((ConstraintLayout) rootView,
                    problemBottomView, cardView, guideline, requestList);
        }
        // Example: if R.id.m1 is absent, the first two lookups succeed, id is R.id.m1, and the
        // message ends with that id's resource name.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
