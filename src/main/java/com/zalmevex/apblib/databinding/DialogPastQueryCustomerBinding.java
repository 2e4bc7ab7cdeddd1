/*
 * Gives typed, non-null access to the views of the dialog_past_query_customer layout: two
 * SecureInputView fields with their TextInputLayout wrappers, three buttons, the
 * rr_dialog_customer_otp container and the resend TextView. Both inflate overloads end in bind,
 * which finds every view by id below the root and passes them to the private constructor, so an
 * instance exists only when all nine views were found. The fields are final and set once, so a
 * binding stays tied to the tree it was built from, and inflating again yields a separate binding.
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

public final class DialogPastQueryCustomerBinding implements ViewBinding {
  /**
   * The root of the inflated tree is kept private and reached through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDialogCustomerCancel;

  @NonNull
  public final Button btnDialogCustomerProceed;

  @NonNull
  public final Button btnDialogCustomerVerify;

  @NonNull
  public final SecureInputView etDialogCustomerMobile;

  @NonNull
  public final SecureInputView etDialogOnboardOtp;

  @NonNull
  public final TextInputLayout inputLayoutDialogCustomerMobile;

  @NonNull
  public final TextInputLayout inputLayoutDialogCustomerOtp;

  @NonNull
  public final RelativeLayout rrDialogCustomerOtp;

  @NonNull
  public final TextView tvDialogCustomerOtpResend;

  /**
   * Because the constructor is private, bind is the only way to build an instance, and the
   * arguments are stored without checks because bind has already rejected every null lookup.
   */
  private DialogPastQueryCustomerBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDialogCustomerCancel, @NonNull Button btnDialogCustomerProceed,
      @NonNull Button btnDialogCustomerVerify, @NonNull SecureInputView etDialogCustomerMobile,
      @NonNull SecureInputView etDialogOnboardOtp,
      @NonNull TextInputLayout inputLayoutDialogCustomerMobile,
      @NonNull TextInputLayout inputLayoutDialogCustomerOtp,
      @NonNull RelativeLayout rrDialogCustomerOtp, @NonNull TextView tvDialogCustomerOtpResend) {
    this.rootView = rootView;
    this.btnDialogCustomerCancel = btnDialogCustomerCancel;
    this.btnDialogCustomerProceed = btnDialogCustomerProceed;
    this.btnDialogCustomerVerify = btnDialogCustomerVerify;
    this.etDialogCustomerMobile = etDialogCustomerMobile;
    this.etDialogOnboardOtp = etDialogOnboardOtp;
    this.inputLayoutDialogCustomerMobile = inputLayoutDialogCustomerMobile;
    this.inputLayoutDialogCustomerOtp = inputLayoutDialogCustomerOtp;
    this.rrDialogCustomerOtp = rrDialogCustomerOtp;
    this.tvDialogCustomerOtpResend = tvDialogCustomerOtpResend;
  }

  /**
   * Returns the narrower RelativeLayout type instead of View, so callers can use layout methods
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPastQueryCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to build layout params from and
    // are dropped, so use the three-argument form when those sizes matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPastQueryCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent, if given, only as a source of layout params, and addView
    // below does any attaching, so bind runs on the same root either way.
    View root = inflater.inflate(R.layout.dialog_past_query_customer, parent, false);
    // A true flag needs a non-null parent, since parent.addView is called without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPastQueryCustomerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Views are checked in this fixed order, so when several are missing only the first is
    // reported; with btn_dialog_customer_verify and tv_dialog_customer_otp_resend both absent, the
    // message names the verify button.
    missingId: {
      id = R.id.btn_dialog_customer_cancel;
      Button btnDialogCustomerCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogCustomerCancel == null) {
        break missingId;
      }

      id = R.id.btn_dialog_customer_proceed;
      Button btnDialogCustomerProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogCustomerProceed == null) {
        break missingId;
      }

      id = R.id.btn_dialog_customer_verify;
      Button btnDialogCustomerVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogCustomerVerify == null) {
        break missingId;
      }

      id = R.id.et_dialog_customer_mobile;
      SecureInputView etDialogCustomerMobile = ViewBindings.findChildViewById(rootView, id);
      if (etDialogCustomerMobile == null) {
        break missingId;
      }

      id = R.id.et_dialog_onboard_otp;
      SecureInputView etDialogOnboardOtp = ViewBindings.findChildViewById(rootView, id);
      if (etDialogOnboardOtp == null) {
        break missingId;
      }

      id = R.id.input_layout_dialog_customer_mobile;
      TextInputLayout inputLayoutDialogCustomerMobile = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutDialogCustomerMobile == null) {
        break missingId;
      }

      id = R.id.input_layout_dialog_customer_otp;
      TextInputLayout inputLayoutDialogCustomerOtp = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutDialogCustomerOtp == null) {
        break missingId;
      }

      id = R.id.rr_dialog_customer_otp;
      RelativeLayout rrDialogCustomerOtp = ViewBindings.findChildViewById(rootView, id);
      if (rrDialogCustomerOtp == null) {
        break missingId;
      }

      id = R.id.tv_dialog_customer_otp_resend;
      TextView tvDialogCustomerOtpResend = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCustomerOtpResend == null) {
        break missingId;
      }

      // The cast assumes the top element is a RelativeLayout, so a root of another type fails here
      // with ClassCastException even though every child was found.
      return new DialogPastQueryCustomerBinding((RelativeLayout) rootView, btnDialogCustomerCancel,
          btnDialogCustomerProceed, btnDialogCustomerVerify, etDialogCustomerMobile,
          etDialogOnboardOtp, inputLayoutDialogCustomerMobile, inputLayoutDialogCustomerOtp,
          rrDialogCustomerOtp, tvDialogCustomerOtpResend);
    }
    // getResourceName gives the form package:id/entry, producing a message such as Missing
    // required view with ID: <package>:id/et_dialog_onboard_otp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
