/*
 * Binds the dialog_trans_withdrawal layout, exposing its six required children (a button, two
 * SecureInputView fields, two TextInputLayout views and a header TextView) as final fields.
 * inflate builds the tree, optionally adds it to a parent, and passes the root to bind. bind
 * resolves each id in turn and either returns a fully populated holder or throws naming the first
 * missing id.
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

public final class DialogTransWithdrawalBinding implements ViewBinding {
  /**
   * Holds the view passed to bind after its cast to RelativeLayout; getRoot returns this same
   * reference.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDialogWithdrawalOk;

  @NonNull
  public final SecureInputView etDialogWithdrawalMpin;

  @NonNull
  public final SecureInputView etDialogWithdrawalOtp;

  @NonNull
  public final TextInputLayout inputLayoutDialogWithdrawMpin;

  @NonNull
  public final TextInputLayout inputLayoutDialogWithdrawOtp;

  @NonNull
  public final TextView tvDialogTrnsHeader;

  /**
   * Reachable only from bind, which has already checked every argument for null.
   */
  private DialogTransWithdrawalBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDialogWithdrawalOk, @NonNull SecureInputView etDialogWithdrawalMpin,
      @NonNull SecureInputView etDialogWithdrawalOtp,
      @NonNull TextInputLayout inputLayoutDialogWithdrawMpin,
      @NonNull TextInputLayout inputLayoutDialogWithdrawOtp, @NonNull TextView tvDialogTrnsHeader) {
    this.rootView = rootView;
    this.btnDialogWithdrawalOk = btnDialogWithdrawalOk;
    this.etDialogWithdrawalMpin = etDialogWithdrawalMpin;
    this.etDialogWithdrawalOtp = etDialogWithdrawalOtp;
    this.inputLayoutDialogWithdrawMpin = inputLayoutDialogWithdrawMpin;
    this.inputLayoutDialogWithdrawOtp = inputLayoutDialogWithdrawOtp;
    this.tvDialogTrnsHeader = tvDialogTrnsHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTransWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes produce no LayoutParams, and there is
    // nothing to attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTransWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the call returns the layout root, not parent; the optional
    // attach happens separately so bind still receives the root.
    View root = inflater.inflate(R.layout.dialog_trans_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTransWithdrawalBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // id is reassigned before every lookup, so a break leaves it on the missing view; e.g. if only
    // the OTP field is absent, the button and MPIN lookups pass, the third fails, and id is left
    // at R.id.et_dialog_withdrawal_otp, which is what gets reported.
    missingId: {
      id = R.id.btn_dialog_withdrawal_ok;
      Button btnDialogWithdrawalOk = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogWithdrawalOk == null) {
        break missingId;
      }

      id = R.id.et_dialog_withdrawal_mpin;
      SecureInputView etDialogWithdrawalMpin = ViewBindings.findChildViewById(rootView, id);
      if (etDialogWithdrawalMpin == null) {
        break missingId;
      }

      id = R.id.et_dialog_withdrawal_otp;
      SecureInputView etDialogWithdrawalOtp = ViewBindings.findChildViewById(rootView, id);
      if (etDialogWithdrawalOtp == null) {
        break missingId;
      }

      id = R.id.input_layout_dialog_withdraw_mpin;
      TextInputLayout inputLayoutDialogWithdrawMpin = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutDialogWithdrawMpin == null) {
        break missingId;
      }

      id = R.id.input_layout_dialog_withdraw_otp;
      TextInputLayout inputLayoutDialogWithdrawOtp = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutDialogWithdrawOtp == null) {
        break missingId;
      }

      id = R.id.tv_dialog_trns_header;
      TextView tvDialogTrnsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTrnsHeader == null) {
        break missingId;
      }

      // All six lookups succeeded, so none of the holder's fields can be null.
      return new DialogTransWithdrawalBinding((RelativeLayout) rootView, btnDialogWithdrawalOk,
          etDialogWithdrawalMpin, etDialogWithdrawalOtp, inputLayoutDialogWithdrawMpin,
          inputLayoutDialogWithdrawOtp, tvDialogTrnsHeader);
    }
    // Resolves the numeric id to its package:type/entry name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
