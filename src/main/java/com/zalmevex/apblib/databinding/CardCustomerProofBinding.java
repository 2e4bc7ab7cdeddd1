/*
 * Binds the card_customer_proof layout, which includes a card_customer_proof_data section bound
 * through its own binding class instead of being held as a plain view. inflate creates the tree
 * and delegates to bind. bind finds each required child in a fixed order, wraps the nested
 * section, and builds the binding. If a required view is missing, it throws a NullPointerException
 * naming it. Callers reach the nested views through cardCustomerProofData, for example
 * cardCustomerProofData.tvCustomerProofName.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.SpinnerView;

public final class CardCustomerProofBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * A nested binding rather than a view; its ConstraintLayout root is reached through its own
     * getRoot.
     */
    @NonNull
    public final CardCustomerProofDataBinding cardCustomerProofData;

    @NonNull
    public final ImageButton imgbtnCustomerProofDownload;

    @NonNull
    public final ImageButton imgbtnCustomerProofPrint;

    @NonNull
    public final SpinnerView spinnerCustomerProofCardLanguage;

    @NonNull
    public final TextView tvCustomerProofCardTitle;

    @NonNull
    public final TextView tvCustomerProofViewfile;

    private CardCustomerProofBinding(
            @NonNull CardView rootView,
            @NonNull CardCustomerProofDataBinding cardCustomerProofData,
            @NonNull ImageButton imgbtnCustomerProofDownload,
            @NonNull ImageButton imgbtnCustomerProofPrint,
            @NonNull SpinnerView spinnerCustomerProofCardLanguage,
            @NonNull TextView tvCustomerProofCardTitle,
            @NonNull TextView tvCustomerProofViewfile
    ) {
        this.rootView = rootView;
        this.cardCustomerProofData = cardCustomerProofData;
        this.imgbtnCustomerProofDownload = imgbtnCustomerProofDownload;
        this.imgbtnCustomerProofPrint = imgbtnCustomerProofPrint;
        this.spinnerCustomerProofCardLanguage = spinnerCustomerProofCardLanguage;
        this.tvCustomerProofCardTitle = tvCustomerProofCardTitle;
        this.tvCustomerProofViewfile = tvCustomerProofViewfile;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CardCustomerProofBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut that inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardCustomerProofBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Parent is supplied only so layout params resolve against it. The root is added
        // afterwards, and only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.card_customer_proof, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardCustomerProofBinding bind(@NonNull View rootView) {
        // Tracks the ID currently being looked up, so the exception after the labeled block
        // reports the lookup that failed.
        int id;
        missingId:
        {
            id = R.id.cardCustomerProofData;
            // Looked up as a plain View because the nested binding does its own typed lookups
            // inside it.
            View cardCustomerProofData = ViewBindings.findChildViewById(rootView, id);
            if (cardCustomerProofData == null) {
                break missingId;
            }
            // The nested section is bound before the remaining lookups here. If a view inside it
            // is missing, the exception comes from CardCustomerProofDataBinding.bind with that ID,
            // even when views further down this method are also missing.
            CardCustomerProofDataBinding binding_cardCustomerProofData = CardCustomerProofDataBinding.bind(cardCustomerProofData);

            id = R.id.imgbtn_customer_proof_download;
            ImageButton imgbtnCustomerProofDownload = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (imgbtnCustomerProofDownload == null) {
                break missingId;
            }

            id = R.id.imgbtn_customer_proof_print;
            ImageButton imgbtnCustomerProofPrint = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (imgbtnCustomerProofPrint == null) {
                break missingId;
            }

            id = R.id.spinner_customer_proof_card_language;
            SpinnerView spinnerCustomerProofCardLanguage = (SpinnerView) ViewBindings.findChildViewById(rootView, id);
            if (spinnerCustomerProofCardLanguage == null) {
                break missingId;
            }

            id = R.id.tv_customer_proof_card_title;
            TextView tvCustomerProofCardTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerProofCardTitle == null) {
                break missingId;
            }

            id = R.id.tv_customer_proof_viewfile;
            TextView tvCustomerProofViewfile = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerProofViewfile == null) {
                break missingId;
            }

            // The root is cast to CardView, so a layout with another root type throws
            // ClassCastException here.
            return new CardCustomerProofBinding((CardView) rootView, binding_cardCustomerProofData,
                    imgbtnCustomerProofDownload, imgbtnCustomerProofPrint,
                    spinnerCustomerProofCardLanguage, tvCustomerProofCardTitle,
                    tvCustomerProofViewfile);
        }
        String missingId = "Missing required view with ID: ";
        // getResourceName turns the integer ID into its full resource name for the exception
        // message.
        throw new NullPointerException(missingId.concat(rootView.getResources().getResourceName(id)));
    }
}
