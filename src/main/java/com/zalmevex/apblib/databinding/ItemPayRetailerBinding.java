/*
 * Binds the item_pay_retailer layout, whose root is a CardView, to seventeen typed fields for its
 * child views, including a SecureInputView and a Material TextInputLayout. Either inflate method
 * inflates the layout and passes its root to bind; callers holding a view already can call bind
 * directly. bind resolves each child by id in a fixed order and is the only code that builds an
 * instance, so a returned binding never holds a null view. If any child is missing, bind stops at
 * that id and throws a NullPointerException naming its resource.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

public final class ItemPayRetailerBinding implements ViewBinding {
    /**
     * The root here is a CardView, unlike the RelativeLayout roots of the other pay item bindings,
     * and getRoot returns that type.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView btnProceedPay;

    @NonNull
    public final SecureInputView etRetMpin;

    @NonNull
    public final AppCompatImageView expandImage;

    /**
     * Typed as the Material TextInputLayout; the lookup in bind throws ClassCastException if the
     * view under il_mpin is not one.
     */
    @NonNull
    public final TextInputLayout ilMpin;

    @NonNull
    public final ImageView ivEnable;

    @NonNull
    public final LinearLayout llAuthContainer;

    @NonNull
    public final LinearLayout llAvailableAmount;

    @NonNull
    public final LinearLayout llPayableAmt;

    @NonNull
    public final LinearLayout llPayableFor;

    @NonNull
    public final LinearLayout llPaymentConfirm;

    /**
     * Declared as a RelativeLayout, so the view found under the llTop id must be one or the
     * assignment in bind fails.
     */
    @NonNull
    public final RelativeLayout llTop;

    @NonNull
    public final TypefaceTextView payItemTv1;

    @NonNull
    public final ImageView payOptionIcon;

    @NonNull
    public final TypefaceTextView tvAvailableAmt;

    @NonNull
    public final TypefaceTextView tvForgotMpin;

    @NonNull
    public final TypefaceTextView tvPayableAmt;

    @NonNull
    public final TypefaceTextView tvPaymentFor;

    /**
     * Private: bind is the only caller and passes only views it has checked for null.
     */
    private ItemPayRetailerBinding(@NonNull CardView rootView, @NonNull ImageView btnProceedPay,
            @NonNull SecureInputView etRetMpin, @NonNull AppCompatImageView expandImage,
            @NonNull TextInputLayout ilMpin, @NonNull ImageView ivEnable,
            @NonNull LinearLayout llAuthContainer, @NonNull LinearLayout llAvailableAmount,
            @NonNull LinearLayout llPayableAmt, @NonNull LinearLayout llPayableFor,
            @NonNull LinearLayout llPaymentConfirm, @NonNull RelativeLayout llTop,
            @NonNull TypefaceTextView payItemTv1, @NonNull ImageView payOptionIcon,
            @NonNull TypefaceTextView tvAvailableAmt, @NonNull TypefaceTextView tvForgotMpin,
            @NonNull TypefaceTextView tvPayableAmt, @NonNull TypefaceTextView tvPaymentFor) {
        this.rootView = rootView;
        this.btnProceedPay = btnProceedPay;
        this.etRetMpin = etRetMpin;
        this.expandImage = expandImage;
        this.ilMpin = ilMpin;
        this.ivEnable = ivEnable;
        this.llAuthContainer = llAuthContainer;
        this.llAvailableAmount = llAvailableAmount;
        this.llPayableAmt = llPayableAmt;
        this.llPayableFor = llPayableFor;
        this.llPaymentConfirm = llPaymentConfirm;
        this.llTop = llTop;
        this.payItemTv1 = payItemTv1;
        this.payOptionIcon = payOptionIcon;
        this.tvAvailableAmt = tvAvailableAmt;
        this.tvForgotMpin = tvForgotMpin;
        this.tvPayableAmt = tvPayableAmt;
        this.tvPaymentFor = tvPaymentFor;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPayRetailerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's XML layout params are dropped and the root is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPayRetailerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false so the returned view is the CardView root itself, not the parent;
        // the parent is still used to build layout params. If attachToParent is true, parent must
        // be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.item_pay_retailer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPayRetailerBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so a missing view can be named in the exception.
        int id;
        // Any lookup that returns null breaks to the throw below with id unchanged. Because the
        // order is fixed, if both et_ret_mpin and il_mpin were absent, only et_ret_mpin would be
        // reported.
        missingId: {
            id = R.id.btn_proceed_pay;
            ImageView btnProceedPay = ViewBindings.findChildViewById(rootView, id);
            if (btnProceedPay == null) {
                break missingId;
            }

            id = R.id.et_ret_mpin;
            SecureInputView etRetMpin = ViewBindings.findChildViewById(rootView, id);
            if (etRetMpin == null) {
                break missingId;
            }

            id = R.id.expandImage;
            AppCompatImageView expandImage = ViewBindings.findChildViewById(rootView, id);
            if (expandImage == null) {
                break missingId;
            }

            id = R.id.il_mpin;
            TextInputLayout ilMpin = ViewBindings.findChildViewById(rootView, id);
            if (ilMpin == null) {
                break missingId;
            }

            id = R.id.ivEnable;
            ImageView ivEnable = ViewBindings.findChildViewById(rootView, id);
            if (ivEnable == null) {
                break missingId;
            }

            id = R.id.ll_auth_container;
            LinearLayout llAuthContainer = ViewBindings.findChildViewById(rootView, id);
            if (llAuthContainer == null) {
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

            id = R.id.llPaymentConfirm;
            LinearLayout llPaymentConfirm = ViewBindings.findChildViewById(rootView, id);
            if (llPaymentConfirm == null) {
                break missingId;
            }

            id = R.id.llTop;
            RelativeLayout llTop = ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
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

            id = R.id.tvAvailableAmt;
            TypefaceTextView tvAvailableAmt = ViewBindings.findChildViewById(rootView, id);
            if (tvAvailableAmt == null) {
                break missingId;
            }

            id = R.id.tv_forgot_mpin;
            TypefaceTextView tvForgotMpin = ViewBindings.findChildViewById(rootView, id);
            if (tvForgotMpin == null) {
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

            // The cast requires the root to be a CardView; any other root type throws
            // ClassCastException only after all seventeen lookups have passed.
            return new ItemPayRetailerBinding((CardView) rootView, btnProceedPay, etRetMpin,
                    expandImage, ilMpin, ivEnable, llAuthContainer, llAvailableAmount, llPayableAmt,
                    llPayableFor, llPaymentConfirm, llTop, payItemTv1, payOptionIcon, tvAvailableAmt,
                    tvForgotMpin, tvPayableAmt, tvPaymentFor);
        }
        // Maps the failing id to its package:type/entry resource name, for example one ending in
        // id/llTop, for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
