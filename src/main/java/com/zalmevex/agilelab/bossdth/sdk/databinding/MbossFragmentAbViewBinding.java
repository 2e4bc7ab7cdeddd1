/*
 * Binds the R.layout.A list-screen layout. inflate creates the view tree and passes its root to
 * bind, which looks up each child by id in a fixed order. bind returns an immutable binding only
 * when all are found, and otherwise throws NullPointerException naming the first missing id.
 * getRoot returns the outer ConstraintLayout. lLoading, pb and tvLoadingStatus are plain
 * references that the binding itself never shows, hides or changes.
 */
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
 * View binding for a list screen. It holds an inner lLoading, a progress bar, a RecyclerView and
 * three text views, all required.
 */
public final class MbossFragmentAbViewBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;


    public final ConstraintLayout lLoading;


    public final ProgressBar pb;


    public final RecyclerView recyclerView;


    public final TextView tvAbPlaceholder;


    public final TextView tvLoadingStatus;


    public final TextView tvMinCommInfoMessage;

    /**
     * Only bind calls this, after every lookup succeeded, so no field of a constructed binding is
     * null.
     */
    private MbossFragmentAbViewBinding(
            @NonNull ConstraintLayout rootView, ConstraintLayout lLoading, ProgressBar pb,
            RecyclerView recyclerView, TextView tvAbPlaceholder, TextView tvLoadingStatus,
            TextView tvMinCommInfoMessage) {
        this.rootView = rootView;
        this.lLoading = lLoading;
        this.pb = pb;
        this.recyclerView = recyclerView;
        this.tvAbPlaceholder = tvAbPlaceholder;
        this.tvLoadingStatus = tvLoadingStatus;
        this.tvMinCommInfoMessage = tvMinCommInfoMessage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MbossFragmentAbViewBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout's own root for bind while parent still shapes its
        // layout params; attaching happens only on request and then needs a non-null parent.
        View root =
                inflater.inflate(R.layout.A, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return
                bind(root);
    }

    @NonNull
    public static MbossFragmentAbViewBinding bind(@NonNull View rootView) {

        // Set before each search so that a break leaves it holding the failing id.
        int id;
        // leaving this block early keeps the id of the first view that was not found
        missingId: {
            // This lLoading is a child ConstraintLayout, separate from the root that getRoot
            // returns.
            id = R.id.y2;
            ConstraintLayout lLoading = ViewBindings.findChildViewById(rootView, id);
            if (lLoading == null) {
                break missingId;
            }

            id = R.id.y3;
            ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
            if (pb == null) {
                break missingId;
            }

            id = R.id.y4;
            // Example: a layout holding lLoading and pb but nothing under R.id.y4 breaks here with
            // id equal to R.id.y4, and the three TextViews are never looked up.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.Y5;
            TextView tvAbPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (tvAbPlaceholder == null) {
                break missingId;
            }

            id = R.id.X6;
            TextView tvLoadingStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvLoadingStatus == null) {
                break missingId;
            }

            id = R.id.h7;
            TextView tvMinCommInfoMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMinCommInfoMessage == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
            return new MbossFragmentAbViewBinding((ConstraintLayout) rootView, lLoading,
                    pb, recyclerView, tvAbPlaceholder, tvLoadingStatus, tvMinCommInfoMessage);
        }
        // getResourceName maps the numeric id back to its resource name for the message; that call
        // can itself throw if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
