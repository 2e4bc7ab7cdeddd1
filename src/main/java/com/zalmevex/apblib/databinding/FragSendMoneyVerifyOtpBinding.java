/*
 * Binds the frag_send_money_verify_otp layout to a LinearLayout root and five required children: a
 * button, a SecureInputView, a TextInputLayout and two TextViews. The inflate overloads create the
 * tree and hand its root to bind. bind checks each id in turn and builds the binding only if all
 * five are found; otherwise it throws naming the first absent id.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

public final class FragSendMoneyVerifyOtpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSendmoneyOtpSubmit;

  /**
   * Declared as SecureInputView, so the view under this id must be that class or a subclass; an
   * ordinary EditText would fail the cast in bind.
   */
  @NonNull
  public final SecureInputView etSendmoneyVerifyOtp;

  @NonNull
  public final TextInputLayout inputLayoutSendmoneyVerifyOtp;

  @NonNull
  public final TextView tvFragSendmoneyOtpTitle;

  @NonNull
  public final TextView tvResendOTP;

  /**
   * Reached only from bind, which has already checked every argument for null.
   */
  private FragSendMoneyVerifyOtpBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSendmoneyOtpSubmit, @NonNull SecureInputView etSendmoneyVerifyOtp,
      @NonNull TextInputLayout inputLayoutSendmoneyVerifyOtp,
      @NonNull TextView tvFragSendmoneyOtpTitle, @NonNull TextView tvResendOTP) {
    this.rootView = rootView;
    this.btnSendmoneyOtpSubmit = btnSendmoneyOtpSubmit;
    this.etSendmoneyVerifyOtp = etSendmoneyVerifyOtp;
    this.inputLayoutSendmoneyVerifyOtp = inputLayoutSendmoneyVerifyOtp;
    this.tvFragSendmoneyOtpTitle = tvFragSendmoneyOtpTitle;
    this.tvResendOTP = tvResendOTP;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSendMoneyVerifyOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent; the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSendMoneyVerifyOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on to inflate, so the returned root is always the layout's own
    // root; attaching, if asked, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_send_money_verify_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSendMoneyVerifyOtpBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks here and jumps to the throw, carrying the failing id in id.
    missingId: {
      id = R.id.btn_sendmoney_otp_submit;
      Button btnSendmoneyOtpSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSendmoneyOtpSubmit == null) {
        break missingId;
      }

      // The input field is checked before its TextInputLayout, so if both are missing the error
      // names et_sendmoney_verify_otp.
      id = R.id.et_sendmoney_verify_otp;
      SecureInputView etSendmoneyVerifyOtp = ViewBindings.findChildViewById(rootView, id);
      if (etSendmoneyVerifyOtp == null) {
        break missingId;
      }

      id = R.id.input_layout_sendmoney_verify_otp;
      TextInputLayout inputLayoutSendmoneyVerifyOtp = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutSendmoneyVerifyOtp == null) {
        break missingId;
      }

      id = R.id.tv_frag_sendmoney_otp_title;
      TextView tvFragSendmoneyOtpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragSendmoneyOtpTitle == null) {
        break missingId;
      }

      // This id is in camel case (tvResendOTP), unlike the underscore ids above, and must match
      // the layout exactly.
      id = R.id.tvResendOTP;
      TextView tvResendOTP = ViewBindings.findChildViewById(rootView, id);
      if (tvResendOTP == null) {
        break missingId;
      }

      // Casts the root only after all five children are found; a non-LinearLayout root throws
      // ClassCastException here.
      return new FragSendMoneyVerifyOtpBinding((LinearLayout) rootView, btnSendmoneyOtpSubmit,
          etSendmoneyVerifyOtp, inputLayoutSendmoneyVerifyOtp, tvFragSendmoneyOtpTitle,
          tvResendOTP);
    }
    // Turns the numeric id into its package:id/name resource name so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
