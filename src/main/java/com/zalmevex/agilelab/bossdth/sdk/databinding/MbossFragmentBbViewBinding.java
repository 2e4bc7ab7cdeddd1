/*
 * Binds seven children of a ConstraintLayout-rooted layout to typed final fields. inflate builds
 * the tree from its own layout and passes the root to bind. bind looks up each ID in turn, throws
 * NullPointerException on the first absent one, and builds the binding only when all are present.
 * Every ID matches MbossFragmentAlViewBinding except the placeholder text view's, so a layout
 * built for one binding fails the other's bind on that view.
 */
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

public final class MbossFragmentBbViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ProgressBar pb;

    public final TextView tvMinCommInfoMessage;

    public final ConstraintLayout lLoading;

    public final ExpandableListView expPacks;

    public final TextView tvBroadcasterBundlePlaceholder;

    public final RecyclerView rvPacks;

    public final TextView tvLoadingStatus;

    private MbossFragmentBbViewBinding(
            ConstraintLayout rootView,
            ExpandableListView expPacks,
            ConstraintLayout lLoading,
            ProgressBar pb,
            RecyclerView rvPacks,
            TextView tvBroadcasterBundlePlaceholder,
            TextView tvLoadingStatus,
            TextView tvMinCommInfoMessage
    ) {
        this.rootView = rootView;
        this.expPacks = expPacks;
        this.lLoading = lLoading;
        this.pb = pb;
        this.rvPacks = rvPacks;
        this.tvBroadcasterBundlePlaceholder = tvBroadcasterBundlePlaceholder;
        this.tvLoadingStatus = tvLoadingStatus;
        this.tvMinCommInfoMessage = tvMinCommInfoMessage;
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
        // Inflation never attaches directly, so the returned view is the layout's own root even
        // when attachToParent is true. The optional addView comes after that, and it requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.E, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findChildViewById is generic, so each assignment carries an implicit cast. A view of the
     * wrong class at the right ID raises ClassCastException instead of the NullPointerException
     * below.
     */
    public static MbossFragmentBbViewBinding bind(View rootView) {
        int id = R.id.h1;
        ExpandableListView expPacks = ViewBindings.findChildViewById(rootView, id);
        // Checked before any later lookup. A layout missing both this view and the placeholder
        // reports only this one.
        if (expPacks == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.y2;
        ConstraintLayout lLoading = ViewBindings.findChildViewById(rootView, id);
        if (lLoading == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.y3;
        ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
        if (pb == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.y4;
        RecyclerView rvPacks = ViewBindings.findChildViewById(rootView, id);
        if (rvPacks == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // This is the only lookup whose ID differs from MbossFragmentAlViewBinding.bind; there it
        // is R.id.d6.
        id = R.id.p6;
        TextView tvBroadcasterBundlePlaceholder = ViewBindings.findChildViewById(rootView, id);
        if (tvBroadcasterBundlePlaceholder == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.X6;
        TextView tvLoadingStatus = ViewBindings.findChildViewById(rootView, id);
        if (tvLoadingStatus == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.h7;
        TextView tvMinCommInfoMessage = ViewBindings.findChildViewById(rootView, id);
        if (tvMinCommInfoMessage == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // The root is cast last, after all children are found, so a non-ConstraintLayout root
        // fails only at this point.
        return new MbossFragmentBbViewBinding((ConstraintLayout) rootView, expPacks, lLoading, pb, rvPacks, tvBroadcasterBundlePlaceholder, tvLoadingStatus, tvMinCommInfoMessage);
    }
}
