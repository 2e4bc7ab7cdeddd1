/*
 * Binds the card_customer_proof_data layout: from a view tree it finds two image views and three
 * text views by ID and stores them in final fields under a ConstraintLayout root. Both inflate
 * overloads create the tree and then go through bind. CardCustomerProofBinding also calls bind on
 * the nested section it finds, so these five IDs must exist inside that section too, or binding
 * the outer card fails.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class CardCustomerProofDataBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout because bind casts whatever root it is given to that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgvCustomerProofCustImg;

    @NonNull
    public final ImageView imgvCustomerProofLogo;

    @NonNull
    public final TextView tvCustomerProofAccountNo;

    @NonNull
    public final TextView tvCustomerProofIfsc;

    @NonNull
    public final TextView tvCustomerProofName;

    private CardCustomerProofDataBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView imgvCustomerProofCustImg,
            @NonNull ImageView imgvCustomerProofLogo,
            @NonNull TextView tvCustomerProofAccountNo,
            @NonNull TextView tvCustomerProofIfsc,
            @NonNull TextView tvCustomerProofName
    ) {
        this.rootView = rootView;
        this.imgvCustomerProofCustImg = imgvCustomerProofCustImg;
        this.imgvCustomerProofLogo = imgvCustomerProofLogo;
        this.tvCustomerProofAccountNo = tvCustomerProofAccountNo;
        this.tvCustomerProofIfsc = tvCustomerProofIfsc;
        this.tvCustomerProofName = tvCustomerProofName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardCustomerProofDataBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller must add the root to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardCustomerProofDataBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Attachment is kept false during inflation and done by addView below, so parent is only
        // dereferenced when attachToParent is true.
        View root = inflater.inflate(R.layout.card_customer_proof_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardCustomerProofDataBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the exception after the block names the view that was
        // absent.
        int id;
        missingId:
        {
            // Lookups run in this fixed order, and the first missing view stops the rest. If both
            // the logo and the name view are absent, only the logo's ID is reported.
            id = R.id.imgv_customer_proof_cust_img;
            ImageView imgvCustomerProofCustImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgvCustomerProofCustImg == null) {
                break missingId;
            }

            id = R.id.imgv_customer_proof_logo;
            ImageView imgvCustomerProofLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgvCustomerProofLogo == null) {
                break missingId;
            }

            id = R.id.tv_customer_proof_account_no;
            TextView tvCustomerProofAccountNo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerProofAccountNo == null) {
                break missingId;
            }

            id = R.id.tv_customer_proof_ifsc;
            TextView tvCustomerProofIfsc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerProofIfsc == null) {
                break missingId;
            }

            id = R.id.tv_customer_proof_name;
            TextView tvCustomerProofName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerProofName == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; a different root type fails this cast with
            // ClassCastException.
            return new CardCustomerProofDataBinding((ConstraintLayout) rootView,
                    imgvCustomerProofCustImg, imgvCustomerProofLogo, tvCustomerProofAccountNo,
                    tvCustomerProofIfsc, tvCustomerProofName);
        }
        String missingId = "Missing required view with ID: ";
        // Reached only through a break. The message holds the resource name of the failed ID, not
        // its integer value.
        throw new NullPointerException(missingId.concat(rootView.getResources().getResourceName(id)));
    }
}
