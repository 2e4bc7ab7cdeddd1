/*
 * Wraps the row_subscription_extra_earnings view tree in an object holding typed references to its
 * ConstraintLayout root and sixteen named views. The field set and lookup order match the
 * subscription row binding in this package, but the layout inflated is
 * row_subscription_extra_earnings. Either inflate overload inflates that layout and then calls
 * bind. bind finds fifteen children by ID, takes viewParent from the root itself, and throws on
 * the first child it cannot locate. A returned binding therefore has every field set and non-null.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class RowSubscriptionExtraEarningsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayoutCompat btnBuyPlan;

    @NonNull
    public final ImageView imgActive;

    @NonNull
    public final AppCompatImageView imgPlan;

    @NonNull
    public final AppCompatTextView lblExtraEarnings;

    @NonNull
    public final AppCompatTextView lblProjectedEarnings;

    /**
     * line is an ImageView while line2 below is only a View, so code using line2 gets just the
     * base View methods.
     */
    @NonNull
    public final ImageView line;

    /**
     * Because the declared type is View, whatever class the layout uses for line2 is accepted by
     * bind.
     */
    @NonNull
    public final View line2;

    @NonNull
    public final TextView platinumViewPlan;

    @NonNull
    public final AppCompatTextView txtBuy;

    @NonNull
    public final AppCompatTextView txtExtraEarnings;

    @NonNull
    public final AppCompatTextView txtPlan;

    @NonNull
    public final AppCompatTextView txtPrice;

    @NonNull
    public final AppCompatTextView txtProjectedEarnings;

    @NonNull
    public final AppCompatTextView txtRupee;

    /**
     * Set from the same object as rootView in bind, so both fields refer to one ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout viewParent;

    @NonNull
    public final LinearLayoutCompat viewProjectEarnings;

    private RowSubscriptionExtraEarningsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LinearLayoutCompat btnBuyPlan,
            @NonNull ImageView imgActive,
            @NonNull AppCompatImageView imgPlan,
            @NonNull AppCompatTextView lblExtraEarnings,
            @NonNull AppCompatTextView lblProjectedEarnings,
            @NonNull ImageView line,
            @NonNull View line2,
            @NonNull TextView platinumViewPlan,
            @NonNull AppCompatTextView txtBuy,
            @NonNull AppCompatTextView txtExtraEarnings,
            @NonNull AppCompatTextView txtPlan,
            @NonNull AppCompatTextView txtPrice,
            @NonNull AppCompatTextView txtProjectedEarnings,
            @NonNull AppCompatTextView txtRupee,
            @NonNull ConstraintLayout viewParent,
            @NonNull LinearLayoutCompat viewProjectEarnings
    ) {
        this.rootView = rootView;
        this.btnBuyPlan = btnBuyPlan;
        this.imgActive = imgActive;
        this.imgPlan = imgPlan;
        this.lblExtraEarnings = lblExtraEarnings;
        this.lblProjectedEarnings = lblProjectedEarnings;
        this.line = line;
        this.line2 = line2;
        this.platinumViewPlan = platinumViewPlan;
        this.txtBuy = txtBuy;
        this.txtExtraEarnings = txtExtraEarnings;
        this.txtPlan = txtPlan;
        this.txtPrice = txtPrice;
        this.txtProjectedEarnings = txtProjectedEarnings;
        this.txtRupee = txtRupee;
        this.viewParent = viewParent;
        this.viewProjectEarnings = viewProjectEarnings;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowSubscriptionExtraEarningsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the caller must put getRoot() into a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowSubscriptionExtraEarningsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflater is told not to attach, so it returns the row's root; a non-null parent only
        // shapes its layout params. With attachToParent true the root is added by hand, and a null
        // parent then throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.row_subscription_extra_earnings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowSubscriptionExtraEarningsBinding bind(@NonNull View view) {
        int id;
        // id is updated before each lookup, so a null result breaks out with id still naming the
        // view that failed. That ID is used for the exception message after the block.
        missingId: {
            // Lookups follow a fixed sequence, so when several IDs are missing only the earliest
            // in this sequence is reported.
            id = R.id.btnBuyPlan;
            LinearLayoutCompat btnBuyPlan = ViewBindings.findChildViewById(view, id);
            if (btnBuyPlan == null) {
                break missingId;
            }
            id = R.id.imgActive;
            ImageView imgActive = ViewBindings.findChildViewById(view, id);
            if (imgActive == null) {
                break missingId;
            }
            id = R.id.imgPlan;
            // The generic lookup result is checked against the declared type at this assignment. A
            // view with this ID of a different class throws ClassCastException here rather than a
            // missing-ID error.
            AppCompatImageView imgPlan = ViewBindings.findChildViewById(view, id);
            if (imgPlan == null) {
                break missingId;
            }
            id = R.id.lblExtraEarnings;
            AppCompatTextView lblExtraEarnings = ViewBindings.findChildViewById(view, id);
            if (lblExtraEarnings == null) {
                break missingId;
            }
            id = R.id.lblProjectedEarnings;
            AppCompatTextView lblProjectedEarnings = ViewBindings.findChildViewById(view, id);
            if (lblProjectedEarnings == null) {
                break missingId;
            }
            id = R.id.line;
            ImageView line = ViewBindings.findChildViewById(view, id);
            if (line == null) {
                break missingId;
            }
            id = R.id.line2;
            View line2 = ViewBindings.findChildViewById(view, id);
            if (line2 == null) {
                break missingId;
            }
            id = R.id.platinumViewPlan;
            TextView platinumViewPlan = ViewBindings.findChildViewById(view, id);
            if (platinumViewPlan == null) {
                break missingId;
            }
            id = R.id.txtBuy;
            AppCompatTextView txtBuy = ViewBindings.findChildViewById(view, id);
            if (txtBuy == null) {
                break missingId;
            }
            id = R.id.txtExtraEarnings;
            AppCompatTextView txtExtraEarnings = ViewBindings.findChildViewById(view, id);
            if (txtExtraEarnings == null) {
                break missingId;
            }
            id = R.id.txtPlan;
            AppCompatTextView txtPlan = ViewBindings.findChildViewById(view, id);
            if (txtPlan == null) {
                break missingId;
            }
            id = R.id.txtPrice;
            AppCompatTextView txtPrice = ViewBindings.findChildViewById(view, id);
            if (txtPrice == null) {
                break missingId;
            }
            id = R.id.txtProjectedEarnings;
            AppCompatTextView txtProjectedEarnings = ViewBindings.findChildViewById(view, id);
            if (txtProjectedEarnings == null) {
                break missingId;
            }
            id = R.id.txtRupee;
            AppCompatTextView txtRupee = ViewBindings.findChildViewById(view, id);
            if (txtRupee == null) {
                break missingId;
            }
            // findChildViewById skips the view it is given and searches only its children, so the
            // root is cast directly instead of looked up. Because this cast comes before the
            // viewProjectEarnings lookup, a root of the wrong type throws ClassCastException even
            // when that ID is also absent.
            ConstraintLayout viewParent = (ConstraintLayout) view;

            // This is the last child lookup. Reaching the return below means all fifteen children
            // were found.
            id = R.id.viewProjectEarnings;
            LinearLayoutCompat viewProjectEarnings = ViewBindings.findChildViewById(view, id);
            if (viewProjectEarnings == null) {
                break missingId;
            }
            // The cast root is passed as both rootView and viewParent.
            return new RowSubscriptionExtraEarningsBinding((ConstraintLayout) view, btnBuyPlan, imgActive,
                    imgPlan, lblExtraEarnings, lblProjectedEarnings, line, line2, platinumViewPlan, txtBuy,
                    txtExtraEarnings, txtPlan, txtPrice, txtProjectedEarnings, txtRupee, viewParent,
                    viewProjectEarnings);
        }
        // The ID left in id is converted to its resource name so the NullPointerException message
        // identifies which required view is missing.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
