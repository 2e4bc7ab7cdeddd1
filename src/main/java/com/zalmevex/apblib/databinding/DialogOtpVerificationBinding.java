/*
 * Binds the dialog_otp_verification layout: under a RelativeLayout root it exposes two
 * AppCompatButtons, two AppCompatTextViews, two SecureInputViews (etDialogTransMpin and
 * etDialogTransOtp) and two TextInputLayouts. Every path to an instance goes through bind, which
 * looks up all eight children in declaration order and throws on the first gap, so no field is
 * ever null. Its fields use the AppCompat widget classes rather than plain Button and TextView.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogOtpVerificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnDialogCancel;

  @NonNull
  public final AppCompatButton btnDialogOk;

  /**
   * Typed as AppCompatTextView, not a button class, so only TextView methods are available on it
   * without a cast.
   */
  @NonNull
  public final AppCompatTextView btnDialogRegenrate;

  @NonNull
  public final SecureInputView etDialogTransMpin;

  @NonNull
  public final SecureInputView etDialogTransOtp;

  @NonNull
  public final TextInputLayout inputLayoutDialogMpin;

  @NonNull
  public final TextInputLayout inputLayoutDialogOtp;

  @NonNull
  public final AppCompatTextView tvDialogHeaderMsg;

  /**
   * Argument order must match the call at the end of bind; the mpin and otp views of the same type
   * sit next to each other, so swapping them would still compile.
   */
  private DialogOtpVerificationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnDialogCancel, @NonNull AppCompatButton btnDialogOk,
      @NonNull AppCompatTextView btnDialogRegenrate, @NonNull SecureInputView etDialogTransMpin,
      @NonNull SecureInputView etDialogTransOtp,
      @NonNull TextInputLayout inputLayoutDialogMpin, @NonNull TextInputLayout inputLayoutDialogOtp,
      @NonNull AppCompatTextView tvDialogHeaderMsg) {
    this.rootView = rootView;
    this.btnDialogCancel = btnDialogCancel;
    this.btnDialogOk = btnDialogOk;
    this.btnDialogRegenrate = btnDialogRegenrate;
    this.etDialogTransMpin = etDialogTransMpin;
    this.etDialogTransOtp = etDialogTransOtp;
    this.inputLayoutDialogMpin = inputLayoutDialogMpin;
    this.inputLayoutDialogOtp = inputLayoutDialogOtp;
    this.tvDialogHeaderMsg = tvDialogHeaderMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false): no parent and nothing attached, so the caller
   * places getRoot() itself.
   */
  @NonNull
  public static DialogOtpVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOtpVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root, which bind casts; parent, if
    // given, still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.dialog_otp_verification, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOtpVerificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.btn_dialog_cancel;
      AppCompatButton btnDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogCancel == null) {
        break missingId;
      }

      id = R.id.btn_dialog_ok;
      AppCompatButton btnDialogOk = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogOk == null) {
        break missingId;
      }

      id = R.id.btn_dialog_regenrate;
      AppCompatTextView btnDialogRegenrate = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogRegenrate == null) {
        break missingId;
      }

      // The two SecureInputViews are looked up separately by their own ids; if both are absent the
      // exception reports et_dialog_trans_mpin because it is checked first.
      id = R.id.et_dialog_trans_mpin;
      SecureInputView etDialogTransMpin = ViewBindings.findChildViewById(rootView, id);
      if (etDialogTransMpin == null) {
        break missingId;
      }

      id = R.id.et_dialog_trans_otp;
      SecureInputView etDialogTransOtp = ViewBindings.findChildViewById(rootView, id);
      if (etDialogTransOtp == null) {
        break missingId;
      }

      id = R.id.input_layout_dialog_mpin;
      TextInputLayout inputLayoutDialogMpin = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutDialogMpin == null) {
        break missingId;
      }

      id = R.id.input_layout_dialog_otp;
      TextInputLayout inputLayoutDialogOtp = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutDialogOtp == null) {
        break missingId;
      }

      id = R.id.tv_dialog_header_msg;
      AppCompatTextView tvDialogHeaderMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogHeaderMsg == null) {
        break missingId;
      }

      // The cast runs last, so a non-RelativeLayout root fails with ClassCastException only after
      // all eight children were found.
      return new DialogOtpVerificationBinding((RelativeLayout) rootView, btnDialogCancel,
          btnDialogOk, btnDialogRegenrate, etDialogTransMpin, etDialogTransOtp,
          inputLayoutDialogMpin, inputLayoutDialogOtp, tvDialogHeaderMsg);
    }
    // Turns the failing id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
