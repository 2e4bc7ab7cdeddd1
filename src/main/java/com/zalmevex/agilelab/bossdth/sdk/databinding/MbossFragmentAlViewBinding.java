/*
 * Binds the child views of a ConstraintLayout-rooted layout to typed public fields, so callers
 * reach them without repeated lookups. inflate builds the view tree and hands its root to bind.
 * bind looks up seven children by ID in a fixed order, throws on the first one that is absent, and
 * passes them all to the private constructor. The fields are final and set once, so a binding
 * stays tied to the tree it was built from.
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

public final class MbossFragmentAlViewBinding implements ViewBinding {
    /**
     * Private and returned by getRoot; it is the same object that was given to bind, cast to
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final ProgressBar pb;

    public final TextView tvMinCommInfoMessage;

    public final ConstraintLayout lLoading;

    public final ExpandableListView expPacks;

    public final TextView tvAlBundlePlaceholder;

    public final RecyclerView rvPacks;

    public final TextView tvLoadingStatus;

    private MbossFragmentAlViewBinding(
            ConstraintLayout rootView,
            ExpandableListView expPacks,
            ConstraintLayout lLoading,
            ProgressBar pb,
            RecyclerView rvPacks,
            TextView tvAlBundlePlaceholder,
            TextView tvLoadingStatus,
            TextView tvMinCommInfoMessage
    ) {
        this.rootView = rootView;
        this.expPacks = expPacks;
        this.lLoading = lLoading;
        this.pb = pb;
        this.rvPacks = rvPacks;
        this.tvAlBundlePlaceholder = tvAlBundlePlaceholder;
        this.tvLoadingStatus = tvLoadingStatus;
        this.tvMinCommInfoMessage = tvMinCommInfoMessage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static MbossFragmentAlViewBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is passed only so the inflater can build layout params from it, with
        // attaching turned off. Attaching is then done by hand, so bind receives the inflated root
        // and not the parent. With attachToParent true, parent must be non-null or addView fails
        // after inflation.
        View root = inflater.inflate(R.layout.B, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * ViewBindings.findChildViewById searches the given root's descendants. Each typed local
     * assumes the found view has that class; if it does not, a ClassCastException is raised at the
     * assignment.
     */
    public static MbossFragmentAlViewBinding bind(View rootView) {
        int id = R.id.h1;
        ExpandableListView expPacks = ViewBindings.findChildViewById(rootView, id);
        if (expPacks == null) {
            // The message includes the resource name of the missing ID. If the view for R.id.h1 is
            // absent, binding stops here and none of the later lookups run.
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

        id = R.id.d6;
        TextView tvAlBundlePlaceholder = ViewBindings.findChildViewById(rootView, id);
        if (tvAlBundlePlaceholder == null) {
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

        // The root is cast last, so a root that is not a ConstraintLayout fails only after all
        // seven children were found.
        return new MbossFragmentAlViewBinding((ConstraintLayout) rootView, expPacks, lLoading, pb, rvPacks, tvAlBundlePlaceholder, tvLoadingStatus, tvMinCommInfoMessage);
    }
}
