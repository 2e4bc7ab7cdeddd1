/*
 * Binds the fragment_load_cash_authentication layout, rooted in a ConstraintLayout, to fourteen
 * typed child views. Among them are three TextInputLayouts, three SecureInputView fields, two
 * buttons, a card, two nested ConstraintLayouts and three text views. Both inflate overloads end
 * in bind, which finds each child by id and throws at the first absent one. A complete set goes to
 * the private constructor, so every public field is final and non-null once an instance exists,
 * and getRoot returns the root to the caller.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentLoadCashAuthenticationBinding implements ViewBinding {
  /**
   * The layout's top view, exposed through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout amountTextInputLayout;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final Button btnVerifyNumber;

  @NonNull
  public final SecureInputView etAmount;

  @NonNull
  public final SecureInputView etMobileNumber;

  @NonNull
  public final SecureInputView etOtp;

  @NonNull
  public final CardView inputCard;

  /**
   * A nested ConstraintLayout found by its own id, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout mobileLayout;

  @NonNull
  public final TextInputLayout mobileTextInputLayout;

  @NonNull
  public final ConstraintLayout otpLayout;

  @NonNull
  public final TextInputLayout otpTextInputLayout;

  @NonNull
  public final TextView tvResendOtp;

  @NonNull
  public final TextView tvResendTimer;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after all fourteen lookups have succeeded.
   */
  private FragmentLoadCashAuthenticationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout amountTextInputLayout, @NonNull Button btnProceed,
      @NonNull Button btnVerifyNumber, @NonNull SecureInputView etAmount,
      @NonNull SecureInputView etMobileNumber, @NonNull SecureInputView etOtp,
      @NonNull CardView inputCard, @NonNull ConstraintLayout mobileLayout,
      @NonNull TextInputLayout mobileTextInputLayout, @NonNull ConstraintLayout otpLayout,
      @NonNull TextInputLayout otpTextInputLayout, @NonNull TextView tvResendOtp,
      @NonNull TextView tvResendTimer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.amountTextInputLayout = amountTextInputLayout;
    this.btnProceed = btnProceed;
    this.btnVerifyNumber = btnVerifyNumber;
    this.etAmount = etAmount;
    this.etMobileNumber = etMobileNumber;
    this.etOtp = etOtp;
    this.inputCard = inputCard;
    this.mobileLayout = mobileLayout;
    this.mobileTextInputLayout = mobileTextInputLayout;
    this.otpLayout = otpLayout;
    this.otpTextInputLayout = otpTextInputLayout;
    this.tvResendOtp = tvResendOtp;
    this.tvResendTimer = tvResendTimer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoadCashAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_* attributes are not applied; the caller
    // supplies LayoutParams when adding it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoadCashAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only for LayoutParams and attaches manually below, so that bind receives
    // the inflated root rather than the parent. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_load_cash_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoadCashAuthenticationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Example: with et_otp missing, the first five lookups succeed, id is R.id.et_otp when its
    // lookup returns null, and the exception names et_otp; inputCard through tvTitle are never
    // looked up.
    missingId: {
      id = R.id.amount_text_input_layout;
      // findChildViewById searches below rootView. Since the order is fixed, only the earliest
      // missing view in this sequence is ever reported.
      TextInputLayout amountTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountTextInputLayout == null) {
        break missingId;
      }

      id = R.id.btn_proceed;
      Button btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.btn_verify_number;
      Button btnVerifyNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyNumber == null) {
        break missingId;
      }

      id = R.id.et_amount;
      SecureInputView etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_mobile_number;
      SecureInputView etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.et_otp;
      SecureInputView etOtp = ViewBindings.findChildViewById(rootView, id);
      if (etOtp == null) {
        break missingId;
      }

      id = R.id.inputCard;
      CardView inputCard = ViewBindings.findChildViewById(rootView, id);
      if (inputCard == null) {
        break missingId;
      }

      id = R.id.mobile_layout;
      ConstraintLayout mobileLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileLayout == null) {
        break missingId;
      }

      id = R.id.mobile_text_input_layout;
      TextInputLayout mobileTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileTextInputLayout == null) {
        break missingId;
      }

      id = R.id.otpLayout;
      ConstraintLayout otpLayout = ViewBindings.findChildViewById(rootView, id);
      if (otpLayout == null) {
        break missingId;
      }

      id = R.id.otp_text_input_layout;
      TextInputLayout otpTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (otpTextInputLayout == null) {
        break missingId;
      }

      id = R.id.tv_resend_otp;
      TextView tvResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvResendOtp == null) {
        break missingId;
      }

      id = R.id.tv_resend_timer;
      TextView tvResendTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvResendTimer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The cast assumes the layout's top element
      // is a ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentLoadCashAuthenticationBinding((ConstraintLayout) rootView,
          amountTextInputLayout, btnProceed, btnVerifyNumber, etAmount, etMobileNumber, etOtp,
          inputCard, mobileLayout, mobileTextInputLayout, otpLayout, otpTextInputLayout,
          tvResendOtp, tvResendTimer, tvTitle);
    }
    // Resolves the id left in place at the break into its package:id/entry name, so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull contract of bind and both inflate
    // overloads true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
