/*
 * Wraps the dialog_trans_deposit layout so callers reach its fifteen named child views through
 * typed final fields instead of repeated id lookups. Either inflate overload builds the view tree
 * and hands its root to bind. bind looks up each required id under that root in a fixed order and
 * constructs the holder only when every view is present. A single missing view aborts binding with
 * a NullPointerException naming that id, so a holder never exists with null fields.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.ProgressView;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogTransDepositBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to RelativeLayout, so a layout whose root is
   * another class fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDialogTransCancel;

  @NonNull
  public final Button btnDialogTransOk;

  /**
   * Declared as TextView rather than Button, so callers get only TextView members here without a
   * further cast.
   */
  @NonNull
  public final TextView btnDialogTransRegenrate;

  @NonNull
  public final Button btnMoveToHistory;

  @NonNull
  public final ProgressView dotsProgressBar;

  /**
   * The value from findChildViewById is cast to SecureInputView when bind assigns it, so a
   * different widget class under this id fails with ClassCastException during bind.
   */
  @NonNull
  public final SecureInputView etDialogTransMpin;

  @NonNull
  public final SecureInputView etDialogTransOtp;

  @NonNull
  public final TextInputLayout inputLayoutDialogDepositMpin;

  @NonNull
  public final TextInputLayout inputLayoutDialogDepositOtp;

  @NonNull
  public final LinearLayout llTransactionSuccess;

  @NonNull
  public final RelativeLayout rlTranPendingView;

  @NonNull
  public final TextView tvDialogTrnsHeader;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvFragCmsTitle1;

  @NonNull
  public final TextView tvTranStausMsg;

  /**
   * Private so instances come only from bind, which has already checked each argument for null;
   * the constructor just stores references.
   */
  private DialogTransDepositBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDialogTransCancel, @NonNull Button btnDialogTransOk,
      @NonNull TextView btnDialogTransRegenrate, @NonNull Button btnMoveToHistory,
      @NonNull ProgressView dotsProgressBar, @NonNull SecureInputView etDialogTransMpin,
      @NonNull SecureInputView etDialogTransOtp, @NonNull TextInputLayout inputLayoutDialogDepositMpin,
      @NonNull TextInputLayout inputLayoutDialogDepositOtp, @NonNull LinearLayout llTransactionSuccess,
      @NonNull RelativeLayout rlTranPendingView, @NonNull TextView tvDialogTrnsHeader,
      @NonNull TextView tvErrorMessage, @NonNull TextView tvFragCmsTitle1,
      @NonNull TextView tvTranStausMsg) {
    this.rootView = rootView;
    this.btnDialogTransCancel = btnDialogTransCancel;
    this.btnDialogTransOk = btnDialogTransOk;
    this.btnDialogTransRegenrate = btnDialogTransRegenrate;
    this.btnMoveToHistory = btnMoveToHistory;
    this.dotsProgressBar = dotsProgressBar;
    this.etDialogTransMpin = etDialogTransMpin;
    this.etDialogTransOtp = etDialogTransOtp;
    this.inputLayoutDialogDepositMpin = inputLayoutDialogDepositMpin;
    this.inputLayoutDialogDepositOtp = inputLayoutDialogDepositOtp;
    this.llTransactionSuccess = llTransactionSuccess;
    this.rlTranPendingView = rlTranPendingView;
    this.tvDialogTrnsHeader = tvDialogTrnsHeader;
    this.tvErrorMessage = tvErrorMessage;
    this.tvFragCmsTitle1 = tvFragCmsTitle1;
    this.tvTranStausMsg = tvTranStausMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent there is nothing to build LayoutParams from, so the root's layout_
   * attributes are ignored and nothing is attached.
   */
  @NonNull
  public static DialogTransDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTransDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself rather than parent; parent,
    // when given, only supplies the root's LayoutParams, and attaching is done by hand below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_trans_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogTransDepositBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // id is set just before each lookup, so when a break leaves the block it still holds the id
    // that was not found. Lookups run in field order and stop at the first gap, so only that view
    // is reported even if later ones are also absent.
    missingId: {
      id = R.id.btn_dialog_trans_cancel;
      Button btnDialogTransCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogTransCancel == null) {
        break missingId;
      }

      id = R.id.btn_dialog_trans_ok;
      Button btnDialogTransOk = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogTransOk == null) {
        break missingId;
      }

      id = R.id.btn_dialog_trans_regenrate;
      TextView btnDialogTransRegenrate = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogTransRegenrate == null) {
        break missingId;
      }

      id = R.id.btn_move_to_history;
      Button btnMoveToHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnMoveToHistory == null) {
        break missingId;
      }

      id = R.id.dotsProgressBar;
      ProgressView dotsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (dotsProgressBar == null) {
        break missingId;
      }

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

      id = R.id.input_layout_dialog_deposit_mpin;
      TextInputLayout inputLayoutDialogDepositMpin = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutDialogDepositMpin == null) {
        break missingId;
      }

      id = R.id.input_layout_dialog_deposit_otp;
      TextInputLayout inputLayoutDialogDepositOtp = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutDialogDepositOtp == null) {
        break missingId;
      }

      id = R.id.ll_transaction_success;
      LinearLayout llTransactionSuccess = ViewBindings.findChildViewById(rootView, id);
      if (llTransactionSuccess == null) {
        break missingId;
      }

      id = R.id.rl_tran_pending_view;
      RelativeLayout rlTranPendingView = ViewBindings.findChildViewById(rootView, id);
      if (rlTranPendingView == null) {
        break missingId;
      }

      id = R.id.tv_dialog_trns_header;
      TextView tvDialogTrnsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTrnsHeader == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tv_frag_cms_title1;
      TextView tvFragCmsTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFragCmsTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTranStausMsg;
      TextView tvTranStausMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvTranStausMsg == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded, so every field of the new holder is
      // non-null, matching its @NonNull annotations.
      return new DialogTransDepositBinding((RelativeLayout) rootView, btnDialogTransCancel,
          btnDialogTransOk, btnDialogTransRegenrate, btnMoveToHistory, dotsProgressBar,
          etDialogTransMpin, etDialogTransOtp, inputLayoutDialogDepositMpin,
          inputLayoutDialogDepositOtp, llTransactionSuccess, rlTranPendingView, tvDialogTrnsHeader,
          tvErrorMessage, tvFragCmsTitle1, tvTranStausMsg);
    }
    // getResourceName gives the full package:type/entry name; e.g. a missing OK button yields a
    // message ending in ":id/btn_dialog_trans_ok".
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception needs no throws clause, and the failure surfaces when binding rather
    // than at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
