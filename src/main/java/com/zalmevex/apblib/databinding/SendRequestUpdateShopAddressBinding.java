/*
 * Binds the send_request_update_shop_address layout, a ConstraintLayout with a send button, two
 * SecureInputView fields, a TextInputLayout, a RelativeLayout and a resend text view, to typed
 * fields. Inflating always ends in bind, which checks the six ids in order and builds the holder
 * only when all are present, otherwise throwing with the name of the first missing id.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

public final class SendRequestUpdateShopAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSend;

  @NonNull
  public final SecureInputView etMobile;

  @NonNull
  public final SecureInputView etPincode;

  @NonNull
  public final TextInputLayout inputLayoutMobile;

  @NonNull
  public final RelativeLayout rrEsignOtp;

  @NonNull
  public final AppCompatTextView tvResend;

  private SendRequestUpdateShopAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSend, @NonNull SecureInputView etMobile,
      @NonNull SecureInputView etPincode, @NonNull TextInputLayout inputLayoutMobile,
      @NonNull RelativeLayout rrEsignOtp, @NonNull AppCompatTextView tvResend) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etMobile = etMobile;
    this.etPincode = etPincode;
    this.inputLayoutMobile = inputLayoutMobile;
    this.rrEsignOtp = rrEsignOtp;
    this.tvResend = tvResend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendRequestUpdateShopAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendRequestUpdateShopAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root, which bind casts; a non-null parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.send_request_update_shop_address, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendRequestUpdateShopAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_send;
      AppCompatButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        // Breaking here skips the rest and the throw below reports btn_send; later breaks report
        // their own id the same way.
        break missingId;
      }

      id = R.id.et_mobile;
      // findChildViewById is generic, so a view of another class at et_mobile fails here with
      // ClassCastException rather than reaching the null check.
      SecureInputView etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_pincode;
      SecureInputView etPincode = ViewBindings.findChildViewById(rootView, id);
      if (etPincode == null) {
        break missingId;
      }

      id = R.id.input_layout_mobile;
      TextInputLayout inputLayoutMobile = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutMobile == null) {
        break missingId;
      }

      id = R.id.rr_esign_otp;
      RelativeLayout rrEsignOtp = ViewBindings.findChildViewById(rootView, id);
      if (rrEsignOtp == null) {
        break missingId;
      }

      id = R.id.tv_resend;
      AppCompatTextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new SendRequestUpdateShopAddressBinding((ConstraintLayout) rootView, btnSend, etMobile,
          etPincode, inputLayoutMobile, rrEsignOtp, tvResend);
    }
    // Only reached after a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
