/*
 * Wraps the item_pay_by_customer layout, whose root is a RelativeLayout, in an object holding a
 * typed reference to each of sixteen child views. Callers either inflate the layout through one of
 * the two inflate methods or pass an already-inflated view to bind. Both paths end in bind, which
 * finds every child by id and is the only code that calls the private constructor. All fields are
 * final, so a binding stays tied to the one view tree it was built from.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;

public final class ItemPayByCustomerBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, the accessor the ViewBinding interface
     * requires.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnFragVeriAuthenticate;

    @NonNull
    public final CardView cardParent;

    @NonNull
    public final AppCompatImageView expandImage;

    @NonNull
    public final ImageView ivEnable;

    @NonNull
    public final ImageView ivFingerPrint;

    @NonNull
    public final LinearLayout llAvailableAmount;

    @NonNull
    public final LinearLayout llPayableAmt;

    @NonNull
    public final LinearLayout llPayableFor;

    @NonNull
    public final TypefaceTextView payItemTv1;

    @NonNull
    public final ImageView payOptionIcon;

    @NonNull
    public final RelativeLayout rlHeader;

    @NonNull
    public final TypefaceTextView tvAvailableAmt;

    @NonNull
    public final TextView tvFingerprintError;

    @NonNull
    public final TypefaceTextView tvPayableAmt;

    @NonNull
    public final TypefaceTextView tvPaymentFor;

    @NonNull
    public final TextView tvVerifyThumbTitle;

    private ItemPayByCustomerBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnFragVeriAuthenticate, @NonNull CardView cardParent,
            @NonNull AppCompatImageView expandImage, @NonNull ImageView ivEnable,
            @NonNull ImageView ivFingerPrint, @NonNull LinearLayout llAvailableAmount,
            @NonNull LinearLayout llPayableAmt, @NonNull LinearLayout llPayableFor,
            @NonNull TypefaceTextView payItemTv1, @NonNull ImageView payOptionIcon,
            @NonNull RelativeLayout rlHeader, @NonNull TypefaceTextView tvAvailableAmt,
            @NonNull TextView tvFingerprintError, @NonNull TypefaceTextView tvPayableAmt,
            @NonNull TypefaceTextView tvPaymentFor, @NonNull TextView tvVerifyThumbTitle) {
        this.rootView = rootView;
        this.btnFragVeriAuthenticate = btnFragVeriAuthenticate;
        this.cardParent = cardParent;
        this.expandImage = expandImage;
        this.ivEnable = ivEnable;
        this.ivFingerPrint = ivFingerPrint;
        this.llAvailableAmount = llAvailableAmount;
        this.llPayableAmt = llPayableAmt;
        this.llPayableFor = llPayableFor;
        this.payItemTv1 = payItemTv1;
        this.payOptionIcon = payOptionIcon;
        this.rlHeader = rlHeader;
        this.tvAvailableAmt = tvAvailableAmt;
        this.tvFingerprintError = tvFingerprintError;
        this.tvPayableAmt = tvPayableAmt;
        this.tvPaymentFor = tvPaymentFor;
        this.tvVerifyThumbTitle = tvVerifyThumbTitle;
    }

    /**
     * Narrows the interface's View return type to RelativeLayout, so callers get the concrete root
     * type without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPayByCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent, so the inflated root gets no layout params from a container and
        // is not attached; the caller must add getRoot() to a view tree itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPayByCustomerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for attaching, so the parent only supplies layout params for the
        // root; attaching is done in the next step, which keeps the inflated root, not the parent,
        // as the view handed to bind.
        View root = inflater.inflate(R.layout.item_pay_by_customer, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPayByCustomerBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so a missing view can be named in the exception.
        int id;
        // Labeled block: any failed lookup jumps past the constructor call to the throw below,
        // with id still holding the failing id. Lookups run in this fixed order, so if both
        // cardParent and expandImage were absent, only cardParent would be named.
        missingId: {
            id = R.id.btn_frag_veri_authenticate;
            Button btnFragVeriAuthenticate = ViewBindings.findChildViewById(rootView, id);
            if (btnFragVeriAuthenticate == null) {
                break missingId;
            }

            id = R.id.cardParent;
            CardView cardParent = ViewBindings.findChildViewById(rootView, id);
            if (cardParent == null) {
                break missingId;
            }

            id = R.id.expandImage;
            AppCompatImageView expandImage = ViewBindings.findChildViewById(rootView, id);
            if (expandImage == null) {
                break missingId;
            }

            id = R.id.ivEnable;
            ImageView ivEnable = ViewBindings.findChildViewById(rootView, id);
            if (ivEnable == null) {
                break missingId;
            }

            id = R.id.iv_finger_print;
            ImageView ivFingerPrint = ViewBindings.findChildViewById(rootView, id);
            if (ivFingerPrint == null) {
                break missingId;
            }

            id = R.id.llAvailableAmount;
            LinearLayout llAvailableAmount = ViewBindings.findChildViewById(rootView, id);
            if (llAvailableAmount == null) {
                break missingId;
            }

            id = R.id.llPayableAmt;
            LinearLayout llPayableAmt = ViewBindings.findChildViewById(rootView, id);
            if (llPayableAmt == null) {
                break missingId;
            }

            id = R.id.llPayableFor;
            LinearLayout llPayableFor = ViewBindings.findChildViewById(rootView, id);
            if (llPayableFor == null) {
                break missingId;
            }

            id = R.id.pay_item_tv1;
            TypefaceTextView payItemTv1 = ViewBindings.findChildViewById(rootView, id);
            if (payItemTv1 == null) {
                break missingId;
            }

            id = R.id.pay_option_icon;
            ImageView payOptionIcon = ViewBindings.findChildViewById(rootView, id);
            if (payOptionIcon == null) {
                break missingId;
            }

            id = R.id.rlHeader;
            RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
            if (rlHeader == null) {
                break missingId;
            }

            id = R.id.tvAvailableAmt;
            TypefaceTextView tvAvailableAmt = ViewBindings.findChildViewById(rootView, id);
            if (tvAvailableAmt == null) {
                break missingId;
            }

            id = R.id.tv_fingerprint_error;
            TextView tvFingerprintError = ViewBindings.findChildViewById(rootView, id);
            if (tvFingerprintError == null) {
                break missingId;
            }

            id = R.id.tvPayableAmt;
            TypefaceTextView tvPayableAmt = ViewBindings.findChildViewById(rootView, id);
            if (tvPayableAmt == null) {
                break missingId;
            }

            id = R.id.tvPaymentFor;
            TypefaceTextView tvPaymentFor = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentFor == null) {
                break missingId;
            }

            id = R.id.tv_verify_thumb_title;
            TextView tvVerifyThumbTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvVerifyThumbTitle == null) {
                break missingId;
            }

            // The cast expects the root to be a RelativeLayout; a root of another type throws
            // ClassCastException here, after all sixteen lookups have succeeded.
            return new ItemPayByCustomerBinding((RelativeLayout) rootView, btnFragVeriAuthenticate,
                    cardParent, expandImage, ivEnable, ivFingerPrint, llAvailableAmount,
                    llPayableAmt, llPayableFor, payItemTv1, payOptionIcon, rlHeader,
                    tvAvailableAmt, tvFingerprintError, tvPayableAmt, tvPaymentFor,
                    tvVerifyThumbTitle);
        }
        // Reached only through a break; turns the int id into its full resource name, in
        // package:type/entry form, so a missing rlHeader yields a message ending in id/rlHeader.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
