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
 * Holds the views of one inflated layout: an expandable list, a recycler view, a progress bar,
 * three text views and a content container. Every field is set once in the constructor and is
 * never null after bind returns.
 */
public final class MbossFragmentAlViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ProgressBar progressBar;

    public final TextView statusView;

    public final ConstraintLayout contentLayout;

    public final ExpandableListView expandableList;

    public final TextView titleView;

    public final RecyclerView recyclerView;

    public final TextView subtitleView;

    private MbossFragmentAlViewBinding(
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

    /**
     * Inflates the layout without attaching it, then adds it by hand only when asked. This way
     * bind always receives the inflated root itself, never the parent.
     */
    public static MbossFragmentAlViewBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing the parent with attach set to false still lets the inflater use the parent's
        // layout params for the root.
        View root = inflater.inflate(R.layout.B, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child by id and stops at the first one missing. The
     * NullPointerException names that view's resource, because id is reassigned before each
     * lookup.
     */
    public static MbossFragmentAlViewBinding bind(View rootView) {
        int id = R.id.h1;
        // The result is assigned without a check to the declared type. A view of a different class
        // under this id fails with ClassCastException, not with the missing-view message.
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

        id = R.id.d6;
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

        // The root must itself be a ConstraintLayout. Any other root type throws
        // ClassCastException here, after all the child checks have passed.
        return new MbossFragmentAlViewBinding((ConstraintLayout) rootView, expandableList, contentLayout, progressBar, recyclerView, titleView, subtitleView, statusView);
    }
}
