/*
 * Binds the views of layout R.layout.j0 to typed fields, so callers reach them without their own
 * findViewById calls. inflate builds the view tree and hands its root to bind. bind looks up ten
 * children by id one after another and throws, naming the id, at the first one that is absent.
 * Otherwise bind passes every view to the private constructor, and the resulting object holds
 * those references and exposes the ConstraintLayout root through getRoot.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelab.bossdth.sdk.R;
import com.google.android.material.button.MaterialButton;

/**
 * Handles view binding for the segmented offer flow screen.
 */
public final class MbossFragmentSegmentedOfferFlowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final RecyclerView offerList;

    @NonNull
    public final RelativeLayout bottomLayout;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final RelativeLayout topLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView validityText;

    /**
     * Private, so instances come only from bind. The parameter order differs from the field order,
     * and bind passes its arguments by position, so reordering the parameters means reordering
     * that call too.
     */
    private MbossFragmentSegmentedOfferFlowBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton actionButton, @NonNull RecyclerView offerList,
            @NonNull RelativeLayout bottomLayout, @NonNull TextView descriptionText,
            @NonNull TextView footerText, @NonNull ImageView iconImage, @NonNull TextView priceText,
            @NonNull RelativeLayout topLayout, @NonNull TextView titleText,
            @NonNull TextView validityText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.offerList = offerList;
        this.bottomLayout = bottomLayout;
        this.descriptionText = descriptionText;
        this.footerText = footerText;
        this.iconImage = iconImage;
        this.priceText = priceText;
        this.topLayout = topLayout;
        this.titleText = titleText;
        this.validityText = validityText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MbossFragmentSegmentedOfferFlowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return the layout's own root rather
        // than the parent, which is what bind needs. parent is still passed so the root gets
        // layout parameters from it.
        View root = inflater.inflate(R.layout.j0, parent, false);
        // When attachToParent is true, parent must be non-null, because the root is added to it
        // here before binding.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MbossFragmentSegmentedOfferFlowBinding bind(@NonNull View rootView) {
        // id always holds the last id tried, so after a break it names the view that was not
        // found.
        int id;
        // Each failed lookup breaks out of this labelled block to the throw below; reaching the
        // return means all ten views were found.
        missingId: {
            id = R.id.c0;
            // ViewBindings.findChildViewById searches the root's descendants, not the root itself,
            // and yields null when nothing has the id.
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.q0;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.E1;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.a3;
            RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.j3;
            RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.A4;
            RecyclerView offerList = ViewBindings.findChildViewById(rootView, id);
            if (offerList == null) {
                break missingId;
            }

            id = R.id.t6;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.u6;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.v6;
            TextView validityText = ViewBindings.findChildViewById(rootView, id);
            if (validityText == null) {
                break missingId;
            }

            id = R.id.K7;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // The cast assumes the inflated root is a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new MbossFragmentSegmentedOfferFlowBinding((ConstraintLayout) rootView, actionButton,
                    offerList, bottomLayout, descriptionText, footerText, iconImage, priceText, topLayout,
                    titleText, validityText);
        }
        // Reached only through a break. For example, if R.id.E1 is absent, titleText and
        // actionButton have already been found, id equals R.id.E1, and the message carries that
        // id's resource name.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
