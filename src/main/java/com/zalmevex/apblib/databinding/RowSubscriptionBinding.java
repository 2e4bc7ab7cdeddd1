/*
 * Wraps the row_subscription view tree in an object holding typed references to its
 * ConstraintLayout root and sixteen named views. Both inflate overloads inflate the layout and
 * pass the result to bind, which can also be called directly on an already inflated row. bind
 * resolves fifteen children by ID in a fixed order and fails on the first absent one. The
 * sixteenth field, viewParent, is the root view itself rather than a child. Every field is final
 * and non-null once a binding is returned.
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

public final class RowSubscriptionBinding implements ViewBinding {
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
     * line is typed as ImageView while line2 below is a plain View, so only line exposes
     * image-specific methods.
     */
    @NonNull
    public final ImageView line;

    /**
     * Typed as plain View, so any view class with this ID passes the assignment in bind without a
     * ClassCastException.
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
     * viewParent holds the same object as rootView because bind assigns both from the view it was
     * given. Changes made through either field affect the same layout.
     */
    @NonNull
    public final ConstraintLayout viewParent;

    @NonNull
    public final LinearLayoutCompat viewProjectEarnings;

    private RowSubscriptionBinding(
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
    public static RowSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, leaving placement of getRoot() to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowSubscriptionBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Attaching is never delegated to the inflater; parent, if non-null, only provides layout
        // params for the root. When attachToParent is true the root is added afterwards, and a
        // null parent in that case throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.row_subscription, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowSubscriptionBinding bind(@NonNull View view) {
        int id;
        // Every lookup first writes its ID into id, so breaking out of this block leaves id naming
        // the view that was not found. The error path below reports that ID.
        missingId: {
            // Lookups run in field order, so when several IDs are absent the exception names the
            // first one reached, btnBuyPlan before imgActive and so on.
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
            // Assignment to a typed local is where the generic result is checked. A view with this
            // ID of another class throws ClassCastException here.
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
            // findChildViewById searches only below the given view, so the root cannot be found by
            // ID and is cast directly instead. This cast runs before the last lookup, so a root
            // that is not a ConstraintLayout throws ClassCastException even when
            // viewProjectEarnings is missing.
            ConstraintLayout viewParent = (ConstraintLayout) view;

            // This is the final lookup. Reaching the return below means all fifteen children were
            // found.
            id = R.id.viewProjectEarnings;
            LinearLayoutCompat viewProjectEarnings = ViewBindings.findChildViewById(view, id);
            if (viewProjectEarnings == null) {
                break missingId;
            }
            // The same cast view is passed twice, once as rootView and once as viewParent.
            return new RowSubscriptionBinding((ConstraintLayout) view, btnBuyPlan, imgActive, imgPlan,
                    lblExtraEarnings, lblProjectedEarnings, line, line2, platinumViewPlan, txtBuy,
                    txtExtraEarnings, txtPlan, txtPrice, txtProjectedEarnings, txtRupee, viewParent,
                    viewProjectEarnings);
        }
        // The numeric ID is turned into its resource name so the NullPointerException message
        // names the missing view.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
