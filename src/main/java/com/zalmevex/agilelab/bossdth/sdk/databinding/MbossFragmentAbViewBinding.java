package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelab.bossdth.sdk.R;

/**
 * View binding for a list screen. It holds an inner container, a progress bar, a RecyclerView and
 * three text views, all required.
 */
public final class MbossFragmentAbViewBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;


    public final ConstraintLayout container;


    public final ProgressBar progressBar;


    public final RecyclerView recyclerView;


    public final TextView errorField;


    public final TextView firstField;


    public final TextView secondField;

    /**
     * This is private, so each field is set only after bind has found the view.
     */
    private MbossFragmentAbViewBinding(
            @NonNull ConstraintLayout rootView, ConstraintLayout container, ProgressBar progressBar,
            RecyclerView recyclerView, TextView errorField, TextView firstField,
            TextView secondField) {
        this.rootView = rootView;
        this.container = container;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.errorField = errorField;
        this.firstField = firstField;
        this.secondField = secondField;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching and attaches only on request. A true attachToParent needs a
     * non-null parent.
     */
    @NonNull
    public static MbossFragmentAbViewBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        View root =
                inflater.inflate(R.layout.A, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return
                bind(root);
    }

    /**
     * Six lookups run in order, and the first missing view ends the search and is named in the
     * exception. The root must be a ConstraintLayout.
     */
    @NonNull
    public static MbossFragmentAbViewBinding bind(@NonNull View rootView) {

        int id;
        // leaving this block early keeps the id of the first view that was not found
        missingId: {
            // This container is a child ConstraintLayout, separate from the root that getRoot
            // returns.
            id = R.id.y2;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.y3;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.y4;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The error text view is required even when no error is shown, so the layout must
            // always contain it.
            id = R.id.Y5;
            TextView errorField = ViewBindings.findChildViewById(rootView, id);
            if (errorField == null) {
                break missingId;
            }

            id = R.id.X6;
            TextView firstField = ViewBindings.findChildViewById(rootView, id);
            if (firstField == null) {
                break missingId;
            }

            id = R.id.h7;
            TextView secondField = ViewBindings.findChildViewById(rootView, id);
            if (secondField == null) {
                break missingId;
            }

            return new MbossFragmentAbViewBinding((ConstraintLayout) rootView, container,
                    progressBar, recyclerView, errorField, firstField, secondField);
        }
        // The resource name of the missing id is appended to the message so a layout mismatch can
        // be traced.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
