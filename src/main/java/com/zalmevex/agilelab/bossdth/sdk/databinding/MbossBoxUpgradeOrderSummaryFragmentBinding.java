/*
 * Binds the box-upgrade order-summary layout R.layout.t. inflate creates it, and bind then
 * resolves seventeen required children by id in a fixed order: one MaterialButton, five
 * RelativeLayouts and eleven TextViews. bind then hands them all to the private constructor. Each
 * lookup writes its id into a shared local before searching, so the first failure breaks out of
 * the labelled block with that id still set, and the method throws NullPointerException naming it.
 * The resulting binding is immutable, and getRoot returns the inflated root as a ConstraintLayout.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelab.bossdth.sdk.R;
import com.google.android.material.button.MaterialButton;

public final class MbossBoxUpgradeOrderSummaryFragmentBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;


    /**
     * MaterialButton found under R.id.E; bound once and never null in a constructed instance.
     */
    public final com.google.android.material.button.MaterialButton button;


    /**
     * The five RelativeLayout fields are each looked up directly from the root; bind does not
     * check how they nest within each other.
     */
    public final RelativeLayout chgHomeLayout;


    public final RelativeLayout customerDetailsLayout;


    public final RelativeLayout customerLayout;


    public final RelativeLayout customerLayoutInitial;


    public final RelativeLayout customerLayoutSecond;


    /**
     * The TextView fields hold only references; the binding sets no text, so callers fill them
     * after bind returns.
     */
    public final TextView firstText;


    public final TextView offerText;


    public final TextView packText;


    public final TextView priceText;


    public final TextView beforeNextText;


    public final TextView nextHtxtText;


    public final TextView ninetySixText;


    public final TextView custText;


    public final TextView customerHomeText;


    public final TextView detailText;


    public final TextView summaryText;

    /**
     * Parameter order must match the argument order in bind exactly; since the eleven TextView
     * parameters share one type, swapping two would still compile and silently bind the wrong
     * views.
     */
    private MbossBoxUpgradeOrderSummaryFragmentBinding(
            @NonNull ConstraintLayout rootView, com.google.android.material.button.MaterialButton button,
            RelativeLayout chgHomeLayout, RelativeLayout customerDetailsLayout,
            RelativeLayout customerLayout, RelativeLayout customerLayoutInitial,
            RelativeLayout customerLayoutSecond, TextView firstText, TextView offerText,
            TextView packText, TextView priceText, TextView beforeNextText, TextView nextHtxtText, TextView ninetySixText,
            TextView custText, TextView customerHomeText, TextView detailText, TextView summaryText) {
        this.rootView = rootView;
        this.button = button;
        this.chgHomeLayout = chgHomeLayout;
        this.customerDetailsLayout = customerDetailsLayout;
        this.customerLayout = customerLayout;
        this.customerLayoutInitial = customerLayoutInitial;
        this.customerLayoutSecond = customerLayoutSecond;
        this.firstText = firstText;
        this.offerText = offerText;
        this.packText = packText;
        this.priceText = priceText;
        this.beforeNextText = beforeNextText;
        this.nextHtxtText = nextHtxtText;
        this.ninetySixText = ninetySixText;
        this.custText = custText;
        this.customerHomeText = customerHomeText;
        this.detailText = detailText;
        this.summaryText = summaryText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MbossBoxUpgradeOrderSummaryFragmentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root proper layout params while still
        // returning the root itself for bind; parent must be non-null when attachToParent is true.
        View root =
                inflater.inflate(R.layout.t, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return
                bind(root);
    }

    @NonNull
    public static MbossBoxUpgradeOrderSummaryFragmentBinding bind(@NonNull View rootView) {

        // Holds the id of the lookup in progress; the throw after the block reads it.
        int id;
        // leaving this block early keeps the id of the first view that was not found
        missingId: {
            id = R.id.E;
            // The generic lookup's result is cast implicitly on assignment, so a view of another
            // type under R.id.E throws ClassCastException rather than taking the missing-view
            // path.
            com.google.android.material.button.MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.f3;
            RelativeLayout chgHomeLayout = ViewBindings.findChildViewById(rootView, id);
            if (chgHomeLayout == null) {
                break missingId;
            }

            id = R.id.h3;
            RelativeLayout customerDetailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (customerDetailsLayout == null) {
                break missingId;
            }

            id = R.id.k3;
            RelativeLayout customerLayout = ViewBindings.findChildViewById(rootView, id);
            if (customerLayout == null) {
                break missingId;
            }

            id = R.id.m3;
            RelativeLayout customerLayoutInitial = ViewBindings.findChildViewById(rootView, id);
            if (customerLayoutInitial == null) {
                break missingId;
            }

            id = R.id.n3;
            RelativeLayout customerLayoutSecond = ViewBindings.findChildViewById(rootView, id);
            if (customerLayoutSecond == null) {
                break missingId;
            }

            // Lookups follow the field declaration order, so a complete layout costs seventeen
            // child searches from the root before the constructor runs.
            id = R.id.O4;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.P4;
            TextView offerText = ViewBindings.findChildViewById(rootView, id);
            if (offerText == null) {
                break missingId;
            }

            id = R.id.Q4;
            TextView packText = ViewBindings.findChildViewById(rootView, id);
            if (packText == null) {
                break missingId;
            }

            id = R.id.R4;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.S4;
            TextView beforeNextText = ViewBindings.findChildViewById(rootView, id);
            if (beforeNextText == null) {
                break missingId;
            }

            id = R.id.T4;
            TextView nextHtxtText = ViewBindings.findChildViewById(rootView, id);
            if (nextHtxtText == null) {
                break missingId;
            }

            id = R.id.n6;
            TextView ninetySixText = ViewBindings.findChildViewById(rootView, id);
            if (ninetySixText == null) {
                break missingId;
            }

            id = R.id.c8;
            TextView custText = ViewBindings.findChildViewById(rootView, id);
            if (custText == null) {
                break missingId;
            }

            id = R.id.q8;
            TextView customerHomeText = ViewBindings.findChildViewById(rootView, id);
            if (customerHomeText == null) {
                break missingId;
            }

            id = R.id.D8;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = R.id.E8;
            TextView summaryText = ViewBindings.findChildViewById(rootView, id);
            if (summaryText == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other type throws ClassCastException here
            // after every lookup has passed.
            return new MbossBoxUpgradeOrderSummaryFragmentBinding((ConstraintLayout) rootView,
                    button, chgHomeLayout, customerDetailsLayout, customerLayout,
                    customerLayoutInitial, customerLayoutSecond, firstText, offerText, packText,
                    priceText, beforeNextText, nextHtxtText, ninetySixText, custText, customerHomeText,
                    detailText, summaryText);
        }
        // Example: if all six button and layout lookups pass but R.id.O4 returns null, the break
        // leaves id equal to R.id.O4, getResourceName turns it into its full resource name, and
        // the message reports only that view even if later ones are missing too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
