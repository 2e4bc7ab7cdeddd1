/*
 * Binds layout R.layout.m0, whose root is a NestedScrollView, to eleven typed child views. inflate
 * builds the tree and hands its root to bind. bind looks the children up in a fixed sequence and
 * throws with the resource name of the first absent id; otherwise it passes every view to the
 * private constructor. getRoot returns the NestedScrollView, so callers get the scrolling
 * container rather than the inner detail ConstraintLayout.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelab.bossdth.sdk.R;

/**
 * Handles view binding for the si detail screen.
 */
public final class MbossFragmentSiDetailBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ConstraintLayout detailLayout;

    @NonNull
    public final RecyclerView detailList;

    @NonNull
    public final TextView headingText;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final TextView primaryLabel;

    @NonNull
    public final TextView primaryValue;

    @NonNull
    public final TextView tvAirtelBoxOfficeBtn;

    @NonNull
    public final TextView tvAirtelBoxoffice;

    @NonNull
    public final TextView subheadingText;

    @NonNull
    public final TextView tvMyop;

    @NonNull
    public final TextView tertiaryValue;

    /**
     * The parameter order (heading, subheading, info, then the layout and the list) follows the
     * lookup order in bind, not the field declaration order. bind's positional call depends on
     * that order.
     */
    private MbossFragmentSiDetailBinding(@NonNull NestedScrollView rootView,
            @NonNull TextView headingText, @NonNull TextView subheadingText,
            @NonNull TextView infoText, @NonNull ConstraintLayout detailLayout,
            @NonNull RecyclerView detailList, @NonNull TextView primaryLabel,
            @NonNull TextView primaryValue, @NonNull TextView tvAirtelBoxOfficeBtn,
            @NonNull TextView tvAirtelBoxoffice, @NonNull TextView tvMyop,
            @NonNull TextView tertiaryValue) {
        this.rootView = rootView;
        this.detailLayout = detailLayout;
        this.detailList = detailList;
        this.headingText = headingText;
        this.infoText = infoText;
        this.primaryLabel = primaryLabel;
        this.primaryValue = primaryValue;
        this.tvAirtelBoxOfficeBtn = tvAirtelBoxOfficeBtn;
        this.tvAirtelBoxoffice = tvAirtelBoxoffice;
        this.subheadingText = subheadingText;
        this.tvMyop = tvMyop;
        this.tertiaryValue = tertiaryValue;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static MbossFragmentSiDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so the NestedScrollView itself comes back. When
        // attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.m0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MbossFragmentSiDetailBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so the throw below can report exactly which view was
        // missing.
        int id;
        // There are eleven sequential lookups, and each null result breaks to the throw. The first
        // missing id in this order is the one reported, even if later ones are also absent.
        missingId: {
            id = R.id.y1;
            TextView headingText = ViewBindings.findChildViewById(rootView, id);
            if (headingText == null) {
                break missingId;
            }

            id = R.id.Z1;
            TextView subheadingText = ViewBindings.findChildViewById(rootView, id);
            if (subheadingText == null) {
                break missingId;
            }

            id = R.id.l2;
            TextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = R.id.C2;
            ConstraintLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailLayout == null) {
                break missingId;
            }

            id = R.id.C4;
            RecyclerView detailList = ViewBindings.findChildViewById(rootView, id);
            if (detailList == null) {
                break missingId;
            }

            id = R.id.b6;
            TextView primaryLabel = ViewBindings.findChildViewById(rootView, id);
            if (primaryLabel == null) {
                break missingId;
            }

            id = R.id.c6;
            TextView primaryValue = ViewBindings.findChildViewById(rootView, id);
            if (primaryValue == null) {
                break missingId;
            }

            // This text view and the next one sit under the adjacent ids R.id.m7 and R.id.n7; the
            // layout must define both or bind fails.
            id = R.id.m7;
            TextView tvAirtelBoxOfficeBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvAirtelBoxOfficeBtn == null) {
                break missingId;
            }

            id = R.id.n7;
            TextView tvAirtelBoxoffice = ViewBindings.findChildViewById(rootView, id);
            if (tvAirtelBoxoffice == null) {
                break missingId;
            }

            id = R.id.v7;
            TextView tvMyop = ViewBindings.findChildViewById(rootView, id);
            if (tvMyop == null) {
                break missingId;
            }

            id = R.id.z7;
            TextView tertiaryValue = ViewBindings.findChildViewById(rootView, id);
            if (tertiaryValue == null) {
                break missingId;
            }

            // Casting to NestedScrollView requires the layout's root element to be one; otherwise
            // a ClassCastException is thrown instead of the missing-view error.
            return new MbossFragmentSiDetailBinding((NestedScrollView) rootView, headingText, subheadingText,
                    infoText, detailLayout, detailList, primaryLabel, primaryValue, tvAirtelBoxOfficeBtn,
                    tvAirtelBoxoffice, tvMyop, tertiaryValue);
        }
        // Example: with R.id.C2 absent, the three text lookups before it succeed, id equals
        // R.id.C2, and the exception text carries that resource name.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
