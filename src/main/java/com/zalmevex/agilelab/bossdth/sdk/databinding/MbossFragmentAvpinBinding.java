/*
 * Binds a ConstraintLayout root, one text view and a nested included layout into typed fields.
 * bind finds the text view and reuses the root itself as container. It then locates the include's
 * root view and hands it to MbossLayoutAvpinBinding.bind, which binds the include's own children.
 * A view missing inside the include therefore fails in that nested bind, not in the checks here.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelab.bossdth.sdk.R;

public final class MbossFragmentAvpinBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView titleView;

    public final ConstraintLayout container;

    public final MbossLayoutAvpinBinding includedLayout;

    private MbossFragmentAvpinBinding(
            ConstraintLayout rootView,
            TextView titleView,
            ConstraintLayout container,
            MbossLayoutAvpinBinding includedLayout
    ) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.container = container;
        this.includedLayout = includedLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static MbossFragmentAvpinBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.C, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MbossFragmentAvpinBinding bind(View rootView) {
        int id = R.id.l;
        TextView titleView = ViewBindings.findChildViewById(rootView, id);
        if (titleView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // container and rootView hold the same object. Because it is not looked up by ID, it can
        // never be missing; it can only be of the wrong type.
        ConstraintLayout container = (ConstraintLayout) rootView;

        id = R.id.m2;
        View includedLayoutView = ViewBindings.findChildViewById(rootView, id);
        if (includedLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        // Runs only after the outer lookups succeed. Any exception from the nested bind propagates
        // unchanged out of this method.
        MbossLayoutAvpinBinding includedLayout = MbossLayoutAvpinBinding.bind(includedLayoutView);

        return new MbossFragmentAvpinBinding((ConstraintLayout) rootView, titleView, container, includedLayout);
    }
}
