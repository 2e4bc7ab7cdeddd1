/*
 * Binds the dialog_kyc_otp_verification layout, rooted at a RelativeLayout, to typed fields: a
 * Button, a secure input view, a TextInputLayout and a TextView. The inflate methods inflate the
 * layout and pass its root to bind, which can also take a root inflated elsewhere. bind builds the
 * binding only when all four children are found; otherwise it throws naming the first missing id.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogKycOtpVerificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOtpKYCSubmit;

  /**
   * Custom input type; the view under et_kyc_verify_otp must be of this class, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final SecureInputView etKycVerifyOtp;

  @NonNull
  public final TextInputLayout inputLayoutKycVerifyOtp;

  @NonNull
  public final TextView tvResendKycOtp;

  private DialogKycOtpVerificationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnOtpKYCSubmit, @NonNull SecureInputView etKycVerifyOtp,
      @NonNull TextInputLayout inputLayoutKycVerifyOtp, @NonNull TextView tvResendKycOtp) {
    this.rootView = rootView;
    this.btnOtpKYCSubmit = btnOtpKYCSubmit;
    this.etKycVerifyOtp = etKycVerifyOtp;
    this.inputLayoutKycVerifyOtp = inputLayoutKycVerifyOtp;
    this.tvResendKycOtp = tvResendKycOtp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKycOtpVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKycOtpVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so that the inflater returns this layout's root rather
    // than the parent. attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_kyc_otp_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKycOtpVerificationBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with id holding the first id that was not found.
    int id;
    missingId: {
      // Lookups follow field order. For example, a missing input_layout_kyc_verify_otp leaves id
      // at that id after the first two lookups succeed, and tvResendKyc_otp is never searched.
      id = R.id.btn_otp_KYC_submit;
      Button btnOtpKYCSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnOtpKYCSubmit == null) {
        break missingId;
      }

      id = R.id.et_kyc_verify_otp;
      SecureInputView etKycVerifyOtp = ViewBindings.findChildViewById(rootView, id);
      if (etKycVerifyOtp == null) {
        break missingId;
      }

      id = R.id.input_layout_kyc_verify_otp;
      TextInputLayout inputLayoutKycVerifyOtp = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutKycVerifyOtp == null) {
        break missingId;
      }

      id = R.id.tvResendKyc_otp;
      TextView tvResendKycOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvResendKycOtp == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; any other root type throws ClassCastException
      // after all four lookups succeeded.
      return new DialogKycOtpVerificationBinding((RelativeLayout) rootView, btnOtpKYCSubmit,
          etKycVerifyOtp, inputLayoutKycVerifyOtp, tvResendKycOtp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
