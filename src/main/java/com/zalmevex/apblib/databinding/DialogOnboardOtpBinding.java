/*
 * Binds the dialog_onboard_otp layout, a RelativeLayout holding cancel and submit Buttons, a
 * SecureInputView, a TextInputLayout and two TextViews, tvDialogOnboardOtpResend and
 * tvDialogOnboardOtpText. Either inflate overload hands the new root to bind, which resolves the
 * six children in a fixed order and throws on the first absent one, so a constructed binding has
 * all six non-null. The fields are final and set only in the private constructor, so a binding
 * keeps pointing at the same views for its lifetime.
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

public final class DialogOnboardOtpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDialogOnboardOtpCancel;

  @NonNull
  public final Button btnDialogOnboardOtpSubmit;

  @NonNull
  public final SecureInputView etDialogOnboardOtp;

  @NonNull
  public final TextInputLayout inputLayoutDialogOnboardOtp;

  @NonNull
  public final TextView tvDialogOnboardOtpResend;

  @NonNull
  public final TextView tvDialogOnboardOtpText;

  private DialogOnboardOtpBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDialogOnboardOtpCancel, @NonNull Button btnDialogOnboardOtpSubmit,
      @NonNull SecureInputView etDialogOnboardOtp,
      @NonNull TextInputLayout inputLayoutDialogOnboardOtp, @NonNull TextView tvDialogOnboardOtpResend,
      @NonNull TextView tvDialogOnboardOtpText) {
    this.rootView = rootView;
    this.btnDialogOnboardOtpCancel = btnDialogOnboardOtpCancel;
    this.btnDialogOnboardOtpSubmit = btnDialogOnboardOtpSubmit;
    this.etDialogOnboardOtp = etDialogOnboardOtp;
    this.inputLayoutDialogOnboardOtp = inputLayoutDialogOnboardOtp;
    this.tvDialogOnboardOtpResend = tvDialogOnboardOtpResend;
    this.tvDialogOnboardOtpText = tvDialogOnboardOtpText;
  }

  /**
   * Covariant override: returns the RelativeLayout given to bind instead of a plain View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching; with a null parent the root's layout_
   * attributes from the XML are dropped.
   */
  @NonNull
  public static DialogOnboardOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOnboardOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps its return value the inflated root rather than parent,
    // which is what bind must cast; parent is still used to build layout parameters for the root.
    View root = inflater.inflate(R.layout.dialog_onboard_otp, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOnboardOtpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.btn_dialog_onboard_otp_cancel;
      Button btnDialogOnboardOtpCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogOnboardOtpCancel == null) {
        break missingId;
      }

      id = R.id.btn_dialog_onboard_otp_submit;
      Button btnDialogOnboardOtpSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogOnboardOtpSubmit == null) {
        break missingId;
      }

      id = R.id.et_dialog_onboard_otp;
      SecureInputView etDialogOnboardOtp = ViewBindings.findChildViewById(rootView, id);
      if (etDialogOnboardOtp == null) {
        break missingId;
      }

      id = R.id.input_layout_dialog_onboard_otp;
      TextInputLayout inputLayoutDialogOnboardOtp = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutDialogOnboardOtp == null) {
        break missingId;
      }

      // The resend view is bound as a plain TextView; lookup order decides which id the exception
      // names, e.g. if the resend and text views are both missing only
      // tv_dialog_onboard_otp_resend is reported.
      id = R.id.tv_dialog_onboard_otp_resend;
      TextView tvDialogOnboardOtpResend = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogOnboardOtpResend == null) {
        break missingId;
      }

      id = R.id.tv_dialog_onboard_otp_text;
      TextView tvDialogOnboardOtpText = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogOnboardOtpText == null) {
        break missingId;
      }

      return new DialogOnboardOtpBinding((RelativeLayout) rootView, btnDialogOnboardOtpCancel,
          btnDialogOnboardOtpSubmit, etDialogOnboardOtp, inputLayoutDialogOnboardOtp,
          tvDialogOnboardOtpResend, tvDialogOnboardOtpText);
    }
    // getResourceName gives the full package:id/name string for the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
