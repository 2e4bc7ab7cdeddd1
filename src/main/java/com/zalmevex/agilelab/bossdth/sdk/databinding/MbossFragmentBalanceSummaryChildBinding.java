/*
 * Binds a ConstraintLayout-rooted layout that holds a plain View, a nested header layout and a
 * RecyclerView. bind resolves them in that order. For the header it only checks that the header's
 * root exists, then hands it to MbossLayoutBalanceSummaryHeaderBinding.bind to bind its children.
 * The nested binding is kept as headerBinding, so callers reach header views through it.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelab.bossdth.sdk.R;

public final class MbossFragmentBalanceSummaryChildBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Typed only as View, so a view of any class at this ID is accepted without a cast failure.
     */
    public final View placeholderView;

    public final RecyclerView recyclerView;

    public final MbossLayoutBalanceSummaryHeaderBinding headerBinding;

    private MbossFragmentBalanceSummaryChildBinding(
            ConstraintLayout rootView,
            View placeholderView,
            MbossLayoutBalanceSummaryHeaderBinding headerBinding,
            RecyclerView recyclerView
    ) {
        this.rootView = rootView;
        this.placeholderView = placeholderView;
        this.headerBinding = headerBinding;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static MbossFragmentBalanceSummaryChildBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent supplies layout params without attaching; addView attaches by hand so bind
        // still gets the inflated root. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.D, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MbossFragmentBalanceSummaryChildBinding bind(View rootView) {
        int id = R.id.w;
        View placeholderView = ViewBindings.findChildViewById(rootView, id);
        if (placeholderView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.w2;
        View headerContainerView = ViewBindings.findChildViewById(rootView, id);
        if (headerContainerView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        // Runs between the outer lookups, so a header problem stops binding before the
        // RecyclerView is searched.
        MbossLayoutBalanceSummaryHeaderBinding headerBinding = MbossLayoutBalanceSummaryHeaderBinding.bind(headerContainerView);

        id = R.id.g4;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // Arguments follow the constructor's order (placeholder, header, list), not the field
        // declaration order, and are matched by position.
        return new MbossFragmentBalanceSummaryChildBinding((ConstraintLayout) rootView, placeholderView, headerBinding, recyclerView);
    }
}
