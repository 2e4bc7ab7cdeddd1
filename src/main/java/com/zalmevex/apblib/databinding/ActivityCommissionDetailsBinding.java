/*
 * Gives typed references to the views of the commission-details layout, so callers can fill in the
 * transaction, tax and payment fields without looking views up by ID. The inflate overloads build
 * the view tree from R.layout.activity_commission_details and pass its root to bind. bind finds
 * each required child and throws at the first one that is absent. When all are present it hands
 * them to the private constructor, so a binding only exists when every field is set.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

/**
 * Every reference is final and set once in the constructor, so a binding stays tied to the tree it
 * was built from. Inflating again creates a new binding instead of updating this one.
 */
public final class ActivityCommissionDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot. Its type is ScrollView because bind casts the inflated root to that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final CardView cardTransaction;

  @NonNull
  public final TextView cgstText;

  @NonNull
  public final TextView commEarnedText;

  @NonNull
  public final TextView commIdText;

  @NonNull
  public final TextView gstText;

  @NonNull
  public final TextView otherText;

  @NonNull
  public final TextView panText;

  @NonNull
  public final TextView paymentDtText;

  @NonNull
  public final TextView paymentFrequencyText;

  @NonNull
  public final TextView paymentMethodText;

  @NonNull
  public final TextView paymentStatusText;

  @NonNull
  public final Button printBtn;

  @NonNull
  public final TextView settlementIdText;

  @NonNull
  public final TextView sgstText;

  @NonNull
  public final TextView tdsText;

  @NonNull
  public final TextView tranAmountText;

  @NonNull
  public final TextView tranDtText;

  @NonNull
  public final TextView tranTypeText;

  @NonNull
  public final TextView transactionIdText;

  @NonNull
  public final TextView tvTransactionTitle;

  @NonNull
  public final TextView ugstText;

  /**
   * The constructor is private, so bind is the only caller and every argument has already been
   * checked for null. Most parameters share the TextView type, so swapping two in the call would
   * still compile but would wire the wrong view to a field.
   */
  private ActivityCommissionDetailsBinding(@NonNull ScrollView rootView, @NonNull Button backBtn,
      @NonNull CardView cardTransaction, @NonNull TextView cgstText,
      @NonNull TextView commEarnedText, @NonNull TextView commIdText, @NonNull TextView gstText,
      @NonNull TextView otherText, @NonNull TextView panText, @NonNull TextView paymentDtText,
      @NonNull TextView paymentFrequencyText, @NonNull TextView paymentMethodText,
      @NonNull TextView paymentStatusText, @NonNull Button printBtn,
      @NonNull TextView settlementIdText, @NonNull TextView sgstText, @NonNull TextView tdsText,
      @NonNull TextView tranAmountText, @NonNull TextView tranDtText, @NonNull TextView tranTypeText,
      @NonNull TextView transactionIdText, @NonNull TextView tvTransactionTitle,
      @NonNull TextView ugstText) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.cardTransaction = cardTransaction;
    this.cgstText = cgstText;
    this.commEarnedText = commEarnedText;
    this.commIdText = commIdText;
    this.gstText = gstText;
    this.otherText = otherText;
    this.panText = panText;
    this.paymentDtText = paymentDtText;
    this.paymentFrequencyText = paymentFrequencyText;
    this.paymentMethodText = paymentMethodText;
    this.paymentStatusText = paymentStatusText;
    this.printBtn = printBtn;
    this.settlementIdText = settlementIdText;
    this.sgstText = sgstText;
    this.tdsText = tdsText;
    this.tranAmountText = tranAmountText;
    this.tranDtText = tranDtText;
    this.tranTypeText = tranTypeText;
    this.transactionIdText = transactionIdText;
    this.tvTransactionTitle = tvTransactionTitle;
    this.ugstText = ugstText;
  }

  /**
   * Narrows the ViewBinding return type, so callers get the ScrollView without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root comes back unattached and gets no layout parameters generated
   * from a parent.
   */
  @NonNull
  public static ActivityCommissionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because the root is added through
   * parent.addView.
   */
  @NonNull
  public static ActivityCommissionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater create layout parameters suited
    // to that parent while still returning the layout root. With true it would return the parent,
    // and bind would then search the wrong tree and fail the ScrollView cast.
    View root = inflater.inflate(R.layout.activity_commission_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up all 22 required children in a fixed order. rootView must be this layout's ScrollView
   * root; otherwise the cast in the final constructor call throws ClassCastException, even after
   * every lookup has succeeded.
   */
  @NonNull
  public static ActivityCommissionDetailsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    // The block can only be left early by a break, since a full pass returns. So the lines after
    // it run only on failure, and id then holds the ID that was not found.
    missingId: {
      // For example, if back_btn and card_transaction are found but cgst_text is not, the block
      // exits with id equal to R.id.cgst_text, and the exception names that resource.
      id = R.id.back_btn;
      Button backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.card_transaction;
      CardView cardTransaction = ViewBindings.findChildViewById(rootView, id);
      if (cardTransaction == null) {
        break missingId;
      }

      id = R.id.cgst_text;
      TextView cgstText = ViewBindings.findChildViewById(rootView, id);
      if (cgstText == null) {
        break missingId;
      }

      id = R.id.comm_earned_text;
      TextView commEarnedText = ViewBindings.findChildViewById(rootView, id);
      if (commEarnedText == null) {
        break missingId;
      }

      id = R.id.comm_id_text;
      TextView commIdText = ViewBindings.findChildViewById(rootView, id);
      if (commIdText == null) {
        break missingId;
      }

      id = R.id.gst_text;
      TextView gstText = ViewBindings.findChildViewById(rootView, id);
      if (gstText == null) {
        break missingId;
      }

      id = R.id.other_text;
      TextView otherText = ViewBindings.findChildViewById(rootView, id);
      if (otherText == null) {
        break missingId;
      }

      id = R.id.pan_text;
      TextView panText = ViewBindings.findChildViewById(rootView, id);
      if (panText == null) {
        break missingId;
      }

      id = R.id.payment_dt_text;
      TextView paymentDtText = ViewBindings.findChildViewById(rootView, id);
      if (paymentDtText == null) {
        break missingId;
      }

      id = R.id.payment_frequency_text;
      TextView paymentFrequencyText = ViewBindings.findChildViewById(rootView, id);
      if (paymentFrequencyText == null) {
        break missingId;
      }

      id = R.id.payment_method_text;
      TextView paymentMethodText = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodText == null) {
        break missingId;
      }

      id = R.id.payment_status_text;
      TextView paymentStatusText = ViewBindings.findChildViewById(rootView, id);
      if (paymentStatusText == null) {
        break missingId;
      }

      id = R.id.print_btn;
      Button printBtn = ViewBindings.findChildViewById(rootView, id);
      if (printBtn == null) {
        break missingId;
      }

      id = R.id.settlement_id_text;
      TextView settlementIdText = ViewBindings.findChildViewById(rootView, id);
      if (settlementIdText == null) {
        break missingId;
      }

      id = R.id.sgst_text;
      TextView sgstText = ViewBindings.findChildViewById(rootView, id);
      if (sgstText == null) {
        break missingId;
      }

      id = R.id.tds_text;
      TextView tdsText = ViewBindings.findChildViewById(rootView, id);
      if (tdsText == null) {
        break missingId;
      }

      id = R.id.tran_amount_text;
      TextView tranAmountText = ViewBindings.findChildViewById(rootView, id);
      if (tranAmountText == null) {
        break missingId;
      }

      id = R.id.tran_dt_text;
      TextView tranDtText = ViewBindings.findChildViewById(rootView, id);
      if (tranDtText == null) {
        break missingId;
      }

      id = R.id.tran_type_text;
      TextView tranTypeText = ViewBindings.findChildViewById(rootView, id);
      if (tranTypeText == null) {
        break missingId;
      }

      id = R.id.transaction_id_text;
      TextView transactionIdText = ViewBindings.findChildViewById(rootView, id);
      if (transactionIdText == null) {
        break missingId;
      }

      id = R.id.tv_transaction_title;
      TextView tvTransactionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionTitle == null) {
        break missingId;
      }

      id = R.id.ugst_text;
      TextView ugstText = ViewBindings.findChildViewById(rootView, id);
      if (ugstText == null) {
        break missingId;
      }

      // Every argument is non-null here. The cast is the one step left unchecked.
      return new ActivityCommissionDetailsBinding((ScrollView) rootView, backBtn, cardTransaction,
          cgstText, commEarnedText, commIdText, gstText, otherText, panText, paymentDtText,
          paymentFrequencyText, paymentMethodText, paymentStatusText, printBtn, settlementIdText,
          sgstText, tdsText, tranAmountText, tranDtText, tranTypeText, transactionIdText,
          tvTransactionTitle, ugstText);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning a binding with null fields, keeps a half-filled binding
    // from reaching callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
