/*
 * Binds the item_pay_option layout, rooted at a RelativeLayout, to ten typed fields for its child
 * views. Both inflate variants feed into bind, which finds each child by id in a fixed order. bind
 * is the only code that calls the private constructor, so every field of a returned binding refers
 * to a view that was found. A missing child ends the lookups at once and becomes a
 * NullPointerException naming that view's resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;
import com.garnerex.retailer.core.secureView.SecureInputView;

public final class ItemPayOptionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout authContainer;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final TypefaceTextView payItemBtnForgotMpin;

    @NonNull
    public final ImageView payItemBtnProceed;

    /**
     * Typed as SecureInputView from the com.garnerex core package; if the view under
     * pay_item_et_code is some other class, the typed assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final SecureInputView payItemEtCode;

    @NonNull
    public final TypefaceTextView payItemTv1;

    @NonNull
    public final TypefaceTextView payItemTv2;

    @NonNull
    public final ImageView payOptionIcon;

    @NonNull
    public final RelativeLayout rlHead;

    @NonNull
    public final TypefaceTextView tvBalance;

    /**
     * Only bind calls this, and only after every lookup has returned a non-null view.
     */
    private ItemPayOptionBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout authContainer, @NonNull LinearLayout linearLayout,
            @NonNull TypefaceTextView payItemBtnForgotMpin, @NonNull ImageView payItemBtnProceed,
            @NonNull SecureInputView payItemEtCode, @NonNull TypefaceTextView payItemTv1,
            @NonNull TypefaceTextView payItemTv2, @NonNull ImageView payOptionIcon,
            @NonNull RelativeLayout rlHead, @NonNull TypefaceTextView tvBalance) {
        this.rootView = rootView;
        this.authContainer = authContainer;
        this.linearLayout = linearLayout;
        this.payItemBtnForgotMpin = payItemBtnForgotMpin;
        this.payItemBtnProceed = payItemBtnProceed;
        this.payItemEtCode = payItemEtCode;
        this.payItemTv1 = payItemTv1;
        this.payItemTv2 = payItemTv2;
        this.payOptionIcon = payOptionIcon;
        this.rlHead = rlHead;
        this.tvBalance = tvBalance;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPayOptionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's XML layout params are not applied and the caller attaches
        // getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPayOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach always false so the returned view is the layout root; a true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_pay_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPayOptionBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so a missing view can be named in the exception.
        int id;
        // Any null lookup breaks out of this block, skipping the return and leaving id set to the
        // first missing view; later views are never checked.
        missingId: {
            id = R.id.auth_container;
            LinearLayout authContainer = ViewBindings.findChildViewById(rootView, id);
            if (authContainer == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.pay_item_btn_forgot_mpin;
            TypefaceTextView payItemBtnForgotMpin = ViewBindings.findChildViewById(rootView, id);
            if (payItemBtnForgotMpin == null) {
                break missingId;
            }

            id = R.id.pay_item_btn_proceed;
            ImageView payItemBtnProceed = ViewBindings.findChildViewById(rootView, id);
            if (payItemBtnProceed == null) {
                break missingId;
            }

            id = R.id.pay_item_et_code;
            SecureInputView payItemEtCode = ViewBindings.findChildViewById(rootView, id);
            if (payItemEtCode == null) {
                break missingId;
            }

            id = R.id.pay_item_tv1;
            TypefaceTextView payItemTv1 = ViewBindings.findChildViewById(rootView, id);
            if (payItemTv1 == null) {
                break missingId;
            }

            id = R.id.pay_item_tv2;
            TypefaceTextView payItemTv2 = ViewBindings.findChildViewById(rootView, id);
            if (payItemTv2 == null) {
                break missingId;
            }

            id = R.id.pay_option_icon;
            ImageView payOptionIcon = ViewBindings.findChildViewById(rootView, id);
            if (payOptionIcon == null) {
                break missingId;
            }

            id = R.id.rl_head;
            RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
            if (rlHead == null) {
                break missingId;
            }

            id = R.id.tv_balance;
            TypefaceTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvBalance == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout, or ClassCastException is
            // thrown.
            return new ItemPayOptionBinding((RelativeLayout) rootView, authContainer, linearLayout,
                    payItemBtnForgotMpin, payItemBtnProceed, payItemEtCode, payItemTv1, payItemTv2,
                    payOptionIcon, rlHead, tvBalance);
        }
        // Converts the failing id to its package:type/entry resource name, for example one ending
        // in id/tv_balance, so the thrown message shows which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
