/*
 * Binds nine parts of a ConstraintLayout-rooted layout into typed fields: a Material Components
 * button, three image views, a frame container and three text views. inflate builds the tree and
 * passes its root to bind. bind finds each child by ID in a fixed sequence and raises
 * NullPointerException with the resource name of the first one missing. The constructor then
 * stores the references; nothing is read from or written to the views.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelab.bossdth.sdk.R;
import com.google.android.material.button.MaterialButton;

public final class MbossFragmentCartAcqBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView priceView;

    public final ImageView iconOne;

    public final ImageView iconThree;

    public final TextView subtitleView;

    public final ImageView iconTwo;

    /**
     * A FrameLayout slot in the layout. The binding only holds the reference and puts nothing
     * inside it.
     */
    public final FrameLayout contentFrame;

    public final MaterialButton bProceed;

    public final TextView titleView;

    private MbossFragmentCartAcqBinding(
            ConstraintLayout rootView,
            MaterialButton bProceed,
            ImageView iconOne,
            ImageView iconTwo,
            ImageView iconThree,
            FrameLayout contentFrame,
            TextView titleView,
            TextView subtitleView,
            TextView priceView
    ) {
        this.rootView = rootView;
        this.bProceed = bProceed;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.contentFrame = contentFrame;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static MbossFragmentCartAcqBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflation keeps attachToRoot false so bind gets the layout's root and not parent. When
        // attachToParent is true the root is added by hand, which needs a non-null parent.
        View root = inflater.inflate(R.layout.G, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each child lookup depends on the previous ones succeeding. For example, if only the view at
     * R.id.k8 is missing, the other seven are found before the exception names that ID.
     */
    public static MbossFragmentCartAcqBinding bind(View rootView) {
        int id = R.id.E;
        // The view at this ID must be a com.google.android.material MaterialButton.
        // MbossFragmentCartChgBinding uses the same ID but expects an AppCompatButton, so each
        // layout must declare the matching class.
        MaterialButton bProceed = ViewBindings.findChildViewById(rootView, id);
        if (bProceed == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.A1;
        ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
        if (iconOne == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.f2;
        ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
        if (iconTwo == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.i2;
        ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
        if (iconThree == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // The same ID is bound as a FrameLayout in MbossFragmentCartChgBinding as well.
        id = R.id.v2;
        FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
        if (contentFrame == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.l6;
        TextView titleView = ViewBindings.findChildViewById(rootView, id);
        if (titleView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.S7;
        TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
        if (subtitleView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.k8;
        TextView priceView = ViewBindings.findChildViewById(rootView, id);
        if (priceView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // The root is cast to ConstraintLayout only after every child is found. Arguments are
        // passed in the constructor's parameter order, which differs from the field declaration
        // order.
        return new MbossFragmentCartAcqBinding(
                (ConstraintLayout) rootView,
                bProceed,
                iconOne,
                iconTwo,
                iconThree,
                contentFrame,
                titleView,
                subtitleView,
                priceView);
    }
}
