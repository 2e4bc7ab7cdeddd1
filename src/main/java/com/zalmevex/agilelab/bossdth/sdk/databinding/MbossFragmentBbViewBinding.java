package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelab.bossdth.sdk.R;

/**
 * Same shape as the AL view binding, but its title is looked up under a different id. The two
 * classes cannot share a layout unchanged.
 */
public final class MbossFragmentBbViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ProgressBar progressBar;

    public final TextView statusView;

    public final ConstraintLayout contentLayout;

    public final ExpandableListView expandableList;

    public final TextView titleView;

    public final RecyclerView recyclerView;

    public final TextView subtitleView;

    private MbossFragmentBbViewBinding(
            ConstraintLayout rootView,
            ExpandableListView expandableList,
            ConstraintLayout contentLayout,
            ProgressBar progressBar,
            RecyclerView recyclerView,
            TextView titleView,
            TextView subtitleView,
            TextView statusView
    ) {
        this.rootView = rootView;
        this.expandableList = expandableList;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.statusView = statusView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static MbossFragmentBbViewBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // The view is inflated detached and attached manually, only when attachToParent is true.
        View root = inflater.inflate(R.layout.E, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each required child is checked in turn, and the first missing id aborts with its resource
     * name in the message.
     */
    public static MbossFragmentBbViewBinding bind(View rootView) {
        int id = R.id.h1;
        ExpandableListView expandableList = ViewBindings.findChildViewById(rootView, id);
        if (expandableList == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.y2;
        ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.y3;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.y4;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // This title id differs from the one used by the AL view binding, while all other ids
        // match.
        id = R.id.p6;
        TextView titleView = ViewBindings.findChildViewById(rootView, id);
        if (titleView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.X6;
        TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
        if (subtitleView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.h7;
        TextView statusView = ViewBindings.findChildViewById(rootView, id);
        if (statusView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // The root must be a ConstraintLayout, or this cast throws.
        return new MbossFragmentBbViewBinding((ConstraintLayout) rootView, expandableList, contentLayout, progressBar, recyclerView, titleView, subtitleView, statusView);
    }
}
