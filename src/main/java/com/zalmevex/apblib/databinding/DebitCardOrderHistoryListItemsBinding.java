/*
 * Wraps one inflated debit_card_order_history_list_items layout and keeps typed references to its
 * child views, so callers do not repeat id lookups. Both inflate overloads create the view tree
 * and hand it to bind. bind resolves each required child by id in a fixed order and builds the
 * instance through the private constructor. A lookup that returns null ends the sequence with a
 * NullPointerException naming that id's resource. The root must be a ConstraintLayout, and the
 * clTxnDetails field refers to that same root rather than to a separate child.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class DebitCardOrderHistoryListItemsBinding implements ViewBinding {
    @NonNull
    public final TextView awBNo;
    @NonNull
    public final TextView awBNoVal;
    @NonNull
    public final TextView cPartner;
    @NonNull
    public final TextView cPartnerVal;
    @NonNull
    public final ConstraintLayout clTxnDetails;
    @NonNull
    public final ImageButton downloadBtn;
    @NonNull
    public final ImageView image;
    @NonNull
    public final View line2;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvAmountRefunded;
    @NonNull
    public final TextView tvAmountRefundedValue;
    @NonNull
    public final TextView tvCustomerNo;
    @NonNull
    public final TextView tvCustomerNoVal;
    @NonNull
    public final TextView tvPaymentMode;
    @NonNull
    public final TextView tvPaymentModeVal;
    @NonNull
    public final TextView tvPaymentRefNumber;
    @NonNull
    public final TextView tvPaymentRefNumberValue;
    @NonNull
    public final TextView tvPaymentStatus;
    @NonNull
    public final TextView tvPaymentStatusVal;
    @NonNull
    public final TextView tvRRN;
    @NonNull
    public final TextView tvRRNValue;
    @NonNull
    public final TextView tvResendReceipt;
    @NonNull
    public final TextView tvTxnDate;
    @NonNull
    public final TextView tvTxnDateValue;
    @NonNull
    public final TextView tvTxnDetails;
    @NonNull
    public final TextView tvTxnId;
    @NonNull
    public final TextView tvTxnIdValue;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so each field receives a
     * non-null view. The argument order must match the call in bind exactly, because most
     * parameters share the TextView type and a swapped pair would still compile.
     */
    private DebitCardOrderHistoryListItemsBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull TextView awBNo,
        @NonNull TextView awBNoVal,
        @NonNull TextView cPartner,
        @NonNull TextView cPartnerVal,
        @NonNull ConstraintLayout clTxnDetails,
        @NonNull ImageButton downloadBtn,
        @NonNull ImageView image,
        @NonNull View line2,
        @NonNull TextView tvAmountRefunded,
        @NonNull TextView tvAmountRefundedValue,
        @NonNull TextView tvCustomerNo,
        @NonNull TextView tvCustomerNoVal,
        @NonNull TextView tvPaymentMode,
        @NonNull TextView tvPaymentModeVal,
        @NonNull TextView tvPaymentRefNumber,
        @NonNull TextView tvPaymentRefNumberValue,
        @NonNull TextView tvPaymentStatus,
        @NonNull TextView tvPaymentStatusVal,
        @NonNull TextView tvRRN,
        @NonNull TextView tvRRNValue,
        @NonNull TextView tvResendReceipt,
        @NonNull TextView tvTxnDate,
        @NonNull TextView tvTxnDateValue,
        @NonNull TextView tvTxnDetails,
        @NonNull TextView tvTxnId,
        @NonNull TextView tvTxnIdValue
    ) {
        this.rootView = rootView;
        this.awBNo = awBNo;
        this.awBNoVal = awBNoVal;
        this.cPartner = cPartner;
        this.cPartnerVal = cPartnerVal;
        this.clTxnDetails = clTxnDetails;
        this.downloadBtn = downloadBtn;
        this.image = image;
        this.line2 = line2;
        this.tvAmountRefunded = tvAmountRefunded;
        this.tvAmountRefundedValue = tvAmountRefundedValue;
        this.tvCustomerNo = tvCustomerNo;
        this.tvCustomerNoVal = tvCustomerNoVal;
        this.tvPaymentMode = tvPaymentMode;
        this.tvPaymentModeVal = tvPaymentModeVal;
        this.tvPaymentRefNumber = tvPaymentRefNumber;
        this.tvPaymentRefNumberValue = tvPaymentRefNumberValue;
        this.tvPaymentStatus = tvPaymentStatus;
        this.tvPaymentStatusVal = tvPaymentStatusVal;
        this.tvRRN = tvRRN;
        this.tvRRNValue = tvRRNValue;
        this.tvResendReceipt = tvResendReceipt;
        this.tvTxnDate = tvTxnDate;
        this.tvTxnDateValue = tvTxnDateValue;
        this.tvTxnDetails = tvTxnDetails;
        this.tvTxnId = tvTxnId;
        this.tvTxnIdValue = tvTxnIdValue;
    }

    /**
     * Returns the outermost view of the inflated layout, which is the view an adapter or container
     * should display or attach.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout parameters from a
     * container until it is added somewhere.
     */
    @NonNull
    public static DebitCardOrderHistoryListItemsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent only decides whether the new root is added to parent. When it is true, parent
     * must be non-null, because parent.addView is then called on it.
     */
    @NonNull
    public static DebitCardOrderHistoryListItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false still lets the inflater use parent to build layout parameters for the
        // root. The explicit addView below handles attachment, so the returned view is always the
        // inflated layout root and never the parent.
        View root = inflater.inflate(R.layout.debit_card_order_history_list_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind walks the fresh tree, so a missing id throws here before the caller ever receives a
        // binding.
        return bind(root);
    }

    /**
     * Called directly when the view already exists, such as a recycled row. rootView must be a
     * ConstraintLayout, or the casts below throw ClassCastException.
     */
    @NonNull
    public static DebitCardOrderHistoryListItemsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // Breaking out of this labeled block skips the return and lands on the error path, with id
        // still holding the failed lookup. For example, if awBNo is found but awBNoVal is not, the
        // second break leaves id equal to R.id.awBNoVal, and the message names that id.
        missingId: {
            id = R.id.awBNo;
            TextView awBNo = ViewBindings.findChildViewById(rootView, id);
            if (awBNo == null) {
                break missingId;
            }

            id = R.id.awBNoVal;
            TextView awBNoVal = ViewBindings.findChildViewById(rootView, id);
            if (awBNoVal == null) {
                break missingId;
            }

            id = R.id.cPartner;
            TextView cPartner = ViewBindings.findChildViewById(rootView, id);
            if (cPartner == null) {
                break missingId;
            }

            id = R.id.cPartnerVal;
            TextView cPartnerVal = ViewBindings.findChildViewById(rootView, id);
            if (cPartnerVal == null) {
                break missingId;
            }

            // No lookup and no null check happen here: the root itself serves as clTxnDetails, so
            // this step can never reach the error path.
            ConstraintLayout clTxnDetails = (ConstraintLayout) rootView;

            // The id name here is download_btn, which differs from the field name; the layout must
            // keep that exact id, or this lookup fails.
            id = R.id.download_btn;
            ImageButton downloadBtn = ViewBindings.findChildViewById(rootView, id);
            if (downloadBtn == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.tvAmountRefunded;
            TextView tvAmountRefunded = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountRefunded == null) {
                break missingId;
            }

            id = R.id.tvAmountRefundedValue;
            TextView tvAmountRefundedValue = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountRefundedValue == null) {
                break missingId;
            }

            id = R.id.tvCustomerNo;
            TextView tvCustomerNo = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerNo == null) {
                break missingId;
            }

            id = R.id.tvCustomerNoVal;
            TextView tvCustomerNoVal = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerNoVal == null) {
                break missingId;
            }

            id = R.id.tvPaymentMode;
            TextView tvPaymentMode = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentMode == null) {
                break missingId;
            }

            id = R.id.tvPaymentModeVal;
            TextView tvPaymentModeVal = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentModeVal == null) {
                break missingId;
            }

            id = R.id.tvPaymentRefNumber;
            TextView tvPaymentRefNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentRefNumber == null) {
                break missingId;
            }

            id = R.id.tvPaymentRefNumberValue;
            TextView tvPaymentRefNumberValue = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentRefNumberValue == null) {
                break missingId;
            }

            id = R.id.tvPaymentStatus;
            TextView tvPaymentStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentStatus == null) {
                break missingId;
            }

            id = R.id.tvPaymentStatusVal;
            TextView tvPaymentStatusVal = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentStatusVal == null) {
                break missingId;
            }

            id = R.id.tvRRN;
            TextView tvRRN = ViewBindings.findChildViewById(rootView, id);
            if (tvRRN == null) {
                break missingId;
            }

            id = R.id.tvRRNValue;
            TextView tvRRNValue = ViewBindings.findChildViewById(rootView, id);
            if (tvRRNValue == null) {
                break missingId;
            }

            id = R.id.tvResendReceipt;
            TextView tvResendReceipt = ViewBindings.findChildViewById(rootView, id);
            if (tvResendReceipt == null) {
                break missingId;
            }

            id = R.id.tvTxnDate;
            TextView tvTxnDate = ViewBindings.findChildViewById(rootView, id);
            if (tvTxnDate == null) {
                break missingId;
            }

            id = R.id.tvTxnDateValue;
            TextView tvTxnDateValue = ViewBindings.findChildViewById(rootView, id);
            if (tvTxnDateValue == null) {
                break missingId;
            }

            id = R.id.tvTxnDetails;
            TextView tvTxnDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvTxnDetails == null) {
                break missingId;
            }

            id = R.id.tvTxnId;
            TextView tvTxnId = ViewBindings.findChildViewById(rootView, id);
            if (tvTxnId == null) {
                break missingId;
            }

            id = R.id.tvTxnIdValue;
            TextView tvTxnIdValue = ViewBindings.findChildViewById(rootView, id);
            if (tvTxnIdValue == null) {
                break missingId;
            }

            // Reached only when all 25 lookups have returned views. The root is passed twice, once
            // as rootView and once as clTxnDetails.
            return new DebitCardOrderHistoryListItemsBinding((ConstraintLayout) rootView, awBNo, awBNoVal,
                    cPartner, cPartnerVal, clTxnDetails, downloadBtn, image, line2, tvAmountRefunded,
                    tvAmountRefundedValue, tvCustomerNo, tvCustomerNoVal, tvPaymentMode, tvPaymentModeVal,
                    tvPaymentRefNumber, tvPaymentRefNumberValue, tvPaymentStatus, tvPaymentStatusVal, tvRRN,
                    tvRRNValue, tvResendReceipt, tvTxnDate, tvTxnDateValue, tvTxnDetails, tvTxnId, tvTxnIdValue);
        }
        // getResourceName turns the numeric id into its package:type/entry form, resolved against
        // rootView's resources, so the message shows a readable id name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null means callers never get a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
