/*
 * Gives typed access to the dialog_retailer_mpin layout: a SecureInputView in a TextInputLayout, a
 * prompt TextView, and cancel and submit buttons under a RelativeLayout root. Each inflate call
 * ends in bind, which looks up the five children below the root and builds the binding only when
 * all are present; otherwise it throws a NullPointerException naming the first missing id. The
 * field etDialogOnboardmpin and the field tvPromptMessage share their id names with the same
 * fields in DialogPmjjbyMpinBinding, while the button and wrapper ids differ.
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

public final class DialogRetailerMpinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDialogInsPayCancel;

  @NonNull
  public final Button btnDialogInsPaySubmit;

  @NonNull
  public final SecureInputView etDialogOnboardmpin;

  @NonNull
  public final TextInputLayout inputLayoutDialogInsPay;

  @NonNull
  public final TextView tvPromptMessage;

  /**
   * Private, and bind is its only caller, so no field is ever null.
   */
  private DialogRetailerMpinBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDialogInsPayCancel, @NonNull Button btnDialogInsPaySubmit,
      @NonNull SecureInputView etDialogOnboardmpin,
      @NonNull TextInputLayout inputLayoutDialogInsPay, @NonNull TextView tvPromptMessage) {
    this.rootView = rootView;
    this.btnDialogInsPayCancel = btnDialogInsPayCancel;
    this.btnDialogInsPaySubmit = btnDialogInsPaySubmit;
    this.etDialogOnboardmpin = etDialogOnboardmpin;
    this.inputLayoutDialogInsPay = inputLayoutDialogInsPay;
    this.tvPromptMessage = tvPromptMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRetailerMpinBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to produce layout params and are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRetailerMpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_retailer_mpin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRetailerMpinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btn_dialog_ins_pay_cancel;
      Button btnDialogInsPayCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogInsPayCancel == null) {
        break missingId;
      }

      id = R.id.btn_dialog_ins_pay_submit;
      Button btnDialogInsPaySubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogInsPaySubmit == null) {
        break missingId;
      }

      // This lookup uses et_dialog_onboardmpin rather than an ins_pay id like its neighbours, so
      // the field name follows that id.
      id = R.id.et_dialog_onboardmpin;
      SecureInputView etDialogOnboardmpin = ViewBindings.findChildViewById(rootView, id);
      if (etDialogOnboardmpin == null) {
        break missingId;
      }

      id = R.id.input_layout_dialog_ins_pay;
      TextInputLayout inputLayoutDialogInsPay = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutDialogInsPay == null) {
        break missingId;
      }

      id = R.id.tvPromptMessage;
      TextView tvPromptMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvPromptMessage == null) {
        break missingId;
      }

      return new DialogRetailerMpinBinding((RelativeLayout) rootView, btnDialogInsPayCancel,
          btnDialogInsPaySubmit, etDialogOnboardmpin, inputLayoutDialogInsPay, tvPromptMessage);
    }
    // getResourceName gives package:id/entry, so a missing submit button is reported as Missing
    // required view with ID: <package>:id/btn_dialog_ins_pay_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
