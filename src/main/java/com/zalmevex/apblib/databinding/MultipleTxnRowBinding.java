/*
 * Holds the views of the multiple_txn_row layout: text views for amount, total, charge, count,
 * date and time and failure reason, plus a PinView, a LinearLayout, a button and the
 * ConstraintLayout root. bind resolves ten child ids in a fixed order. On the first id it cannot
 * find, it breaks to a NullPointerException naming that id. When all ten resolve, the root itself
 * is reused as txnParent and the private constructor stores everything. inflate is the usual
 * entry: it creates the view tree and then delegates to bind.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.chaos.view.PinView;

public final class MultipleTxnRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final PinView etSendmoneyDetailOtp;

  @NonNull
  public final LinearLayout sendMoneyLayout;

  @NonNull
  public final Button sendOtpBttn;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final AppCompatTextView tvDialogTrnsHeader;

  @NonNull
  public final TextView txnCharge;

  @NonNull
  public final TextView txnCount;

  @NonNull
  public final TextView txnDateTime;

  @NonNull
  public final TextView txnFailureReason;

  /**
   * Same object as rootView and getRoot(), taken from the root rather than looked up.
   */
  @NonNull
  public final ConstraintLayout txnParent;

  /**
   * Private, and bind is its only caller, so no field can be null.
   */
  private MultipleTxnRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amount,
      @NonNull PinView etSendmoneyDetailOtp, @NonNull LinearLayout sendMoneyLayout,
      @NonNull Button sendOtpBttn, @NonNull TextView totalAmount,
      @NonNull AppCompatTextView tvDialogTrnsHeader, @NonNull TextView txnCharge,
      @NonNull TextView txnCount, @NonNull TextView txnDateTime, @NonNull TextView txnFailureReason,
      @NonNull ConstraintLayout txnParent) {
    this.rootView = rootView;
    this.amount = amount;
    this.etSendmoneyDetailOtp = etSendmoneyDetailOtp;
    this.sendMoneyLayout = sendMoneyLayout;
    this.sendOtpBttn = sendOtpBttn;
    this.totalAmount = totalAmount;
    this.tvDialogTrnsHeader = tvDialogTrnsHeader;
    this.txnCharge = txnCharge;
    this.txnCount = txnCount;
    this.txnDateTime = txnDateTime;
    this.txnFailureReason = txnFailureReason;
    this.txnParent = txnParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultipleTxnRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultipleTxnRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater uses parent only for layout parameters, so the view
    // is added at most once, by the check below.
    View root = inflater.inflate(R.layout.multiple_txn_row, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultipleTxnRowBinding bind(@NonNull View rootView) {
    // Resolves each required child view; breaks out with the id of the first one that is missing.
    int id;
    // Example: if the layout has amount but lacks et_sendmoney_detail_otp, id is left at that
    // second id when the break runs, so the exception names et_sendmoney_detail_otp and the later
    // views are never looked up.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.et_sendmoney_detail_otp;
      PinView etSendmoneyDetailOtp = ViewBindings.findChildViewById(rootView, id);
      if (etSendmoneyDetailOtp == null) {
        break missingId;
      }

      id = R.id.send_money_layout;
      LinearLayout sendMoneyLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendMoneyLayout == null) {
        break missingId;
      }

      id = R.id.send_otp_bttn;
      Button sendOtpBttn = ViewBindings.findChildViewById(rootView, id);
      if (sendOtpBttn == null) {
        break missingId;
      }

      id = R.id.total_amount;
      TextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.tv_dialog_trns_header;
      AppCompatTextView tvDialogTrnsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTrnsHeader == null) {
        break missingId;
      }

      id = R.id.txn_charge;
      TextView txnCharge = ViewBindings.findChildViewById(rootView, id);
      if (txnCharge == null) {
        break missingId;
      }

      id = R.id.txn_count;
      TextView txnCount = ViewBindings.findChildViewById(rootView, id);
      if (txnCount == null) {
        break missingId;
      }

      id = R.id.txn_date_time;
      TextView txnDateTime = ViewBindings.findChildViewById(rootView, id);
      if (txnDateTime == null) {
        break missingId;
      }

      id = R.id.txn_failure_reason;
      TextView txnFailureReason = ViewBindings.findChildViewById(rootView, id);
      if (txnFailureReason == null) {
        break missingId;
      }

      // txnParent is not searched for: it is the root cast to ConstraintLayout, so it can never be
      // the missing view, and a root of another type throws ClassCastException here, after all ten
      // lookups.
      ConstraintLayout txnParent = (ConstraintLayout) rootView;

      return new MultipleTxnRowBinding((ConstraintLayout) rootView, amount, etSendmoneyDetailOtp,
          sendMoneyLayout, sendOtpBttn, totalAmount, tvDialogTrnsHeader, txnCharge, txnCount,
          txnDateTime, txnFailureReason, txnParent);
    }
    // Reached only through a break, so id always holds the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
