/*
 * Gives typed access to the views of the item_utility_history layout, whose root is a
 * LinearLayout. inflate builds the tree and passes the root to bind. bind first finds the card
 * view, takes the root itself as llyItem, then looks up the remaining text views and the print
 * button by id one after another. Only when all of them are found does it call the private
 * constructor; the first missing id ends the search and is reported in a NullPointerException.
 * Because the fields are final and set once, a binding never changes which views it points to.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class ItemUtilityHistoryBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored as llyItem, since bind passes the same root object for
   * both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardItemTranxUtilHistory;

  /**
   * Not looked up by id: bind assigns the root view itself, so llyItem and getRoot() are the same
   * object for every instance, and it can never be the id reported as missing.
   */
  @NonNull
  public final LinearLayout llyItem;

  @NonNull
  public final TextView tvItemUtilityAmount;

  @NonNull
  public final TextView tvItemUtilityConvFee;

  @NonNull
  public final TextView tvItemUtilityCustomerId;

  @NonNull
  public final TextView tvItemUtilityHistoryDate;

  /**
   * The only field of button type; every other field declared after llyItem is a TextView.
   */
  @NonNull
  public final AppCompatButton tvItemUtilityPrintButton;

  @NonNull
  public final TextView tvItemUtilityStatus;

  @NonNull
  public final TextView tvUtilityBbpsTxnid;

  /**
   * Like each other Title field, this is a separate view from its value field, here
   * tvUtilityBbpsTxnid, and bind requires both ids to be present.
   */
  @NonNull
  public final TextView tvUtilityBbpsTxnidTitle;

  @NonNull
  public final TextView tvUtilityCustomerName;

  @NonNull
  public final TextView tvUtilityCustomerNameTitle;

  @NonNull
  public final TextView tvUtilityItemAccount;

  @NonNull
  public final TextView tvUtilityItemAccountTitle;

  @NonNull
  public final TextView tvUtilityItemBillAmount;

  @NonNull
  public final TextView tvUtilityItemBillAmountTitle;

  @NonNull
  public final TextView tvUtilityItemBillerName;

  @NonNull
  public final TextView tvUtilityItemConvTitle;

  @NonNull
  public final TextView tvUtilityItemCustmobTitle;

  @NonNull
  public final TextView tvUtilityItemRefundExpiry;

  @NonNull
  public final TextView tvUtilityItemRefundExpiryTitle;

  @NonNull
  public final TextView tvUtilityItemTxid;

  @NonNull
  public final TextView tvUtilityItemTxnTitle;

  @NonNull
  public final TextView tvUtilityPaymentMode;

  @NonNull
  public final TextView tvUtilityPaymentModeTitle;

  /**
   * Private, so bind is the only caller. Most parameters are TextView, so two arguments swapped at
   * the call site in bind would still compile and bind fields to the wrong views; the call's order
   * has to match this list.
   */
  private ItemUtilityHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardItemTranxUtilHistory, @NonNull LinearLayout llyItem,
      @NonNull TextView tvItemUtilityAmount, @NonNull TextView tvItemUtilityConvFee,
      @NonNull TextView tvItemUtilityCustomerId, @NonNull TextView tvItemUtilityHistoryDate,
      @NonNull AppCompatButton tvItemUtilityPrintButton, @NonNull TextView tvItemUtilityStatus,
      @NonNull TextView tvUtilityBbpsTxnid, @NonNull TextView tvUtilityBbpsTxnidTitle,
      @NonNull TextView tvUtilityCustomerName, @NonNull TextView tvUtilityCustomerNameTitle,
      @NonNull TextView tvUtilityItemAccount, @NonNull TextView tvUtilityItemAccountTitle,
      @NonNull TextView tvUtilityItemBillAmount, @NonNull TextView tvUtilityItemBillAmountTitle,
      @NonNull TextView tvUtilityItemBillerName, @NonNull TextView tvUtilityItemConvTitle,
      @NonNull TextView tvUtilityItemCustmobTitle, @NonNull TextView tvUtilityItemRefundExpiry,
      @NonNull TextView tvUtilityItemRefundExpiryTitle, @NonNull TextView tvUtilityItemTxid,
      @NonNull TextView tvUtilityItemTxnTitle, @NonNull TextView tvUtilityPaymentMode,
      @NonNull TextView tvUtilityPaymentModeTitle) {
    this.rootView = rootView;
    this.cardItemTranxUtilHistory = cardItemTranxUtilHistory;
    this.llyItem = llyItem;
    this.tvItemUtilityAmount = tvItemUtilityAmount;
    this.tvItemUtilityConvFee = tvItemUtilityConvFee;
    this.tvItemUtilityCustomerId = tvItemUtilityCustomerId;
    this.tvItemUtilityHistoryDate = tvItemUtilityHistoryDate;
    this.tvItemUtilityPrintButton = tvItemUtilityPrintButton;
    this.tvItemUtilityStatus = tvItemUtilityStatus;
    this.tvUtilityBbpsTxnid = tvUtilityBbpsTxnid;
    this.tvUtilityBbpsTxnidTitle = tvUtilityBbpsTxnidTitle;
    this.tvUtilityCustomerName = tvUtilityCustomerName;
    this.tvUtilityCustomerNameTitle = tvUtilityCustomerNameTitle;
    this.tvUtilityItemAccount = tvUtilityItemAccount;
    this.tvUtilityItemAccountTitle = tvUtilityItemAccountTitle;
    this.tvUtilityItemBillAmount = tvUtilityItemBillAmount;
    this.tvUtilityItemBillAmountTitle = tvUtilityItemBillAmountTitle;
    this.tvUtilityItemBillerName = tvUtilityItemBillerName;
    this.tvUtilityItemConvTitle = tvUtilityItemConvTitle;
    this.tvUtilityItemCustmobTitle = tvUtilityItemCustmobTitle;
    this.tvUtilityItemRefundExpiry = tvUtilityItemRefundExpiry;
    this.tvUtilityItemRefundExpiryTitle = tvUtilityItemRefundExpiryTitle;
    this.tvUtilityItemTxid = tvUtilityItemTxid;
    this.tvUtilityItemTxnTitle = tvUtilityItemTxnTitle;
    this.tvUtilityPaymentMode = tvUtilityPaymentMode;
    this.tvUtilityPaymentModeTitle = tvUtilityPaymentModeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUtilityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A binding made this way has a detached root with no layout params taken from a parent; the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUtilityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false: the parent, if any, only provides layout params here, and the
    // add happens in the next step.
    View root = inflater.inflate(R.layout.item_utility_history, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUtilityHistoryBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // id is set to the current lookup's id before it is tested, which is what lets the code after
    // this block name the view that failed.
    missingId: {
      // The card is checked first, so a layout missing it reports card_item_tranx_util_history
      // even if other ids are absent too.
      id = R.id.card_item_tranx_util_history;
      CardView cardItemTranxUtilHistory = ViewBindings.findChildViewById(rootView, id);
      if (cardItemTranxUtilHistory == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; the same cast appears in the constructor
      // call, and if the root were another type a ClassCastException would occur here rather than
      // the missing-view error.
      LinearLayout llyItem = (LinearLayout) rootView;

      // From here each id is looked up among the root's descendants in this order, so its position
      // decides which one is reported when several are missing.
      id = R.id.tv_item_utility_amount;
      TextView tvItemUtilityAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemUtilityAmount == null) {
        break missingId;
      }

      id = R.id.tv_item_utility_conv_fee;
      TextView tvItemUtilityConvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvItemUtilityConvFee == null) {
        break missingId;
      }

      id = R.id.tv_item_utility_customer_id;
      TextView tvItemUtilityCustomerId = ViewBindings.findChildViewById(rootView, id);
      if (tvItemUtilityCustomerId == null) {
        break missingId;
      }

      id = R.id.tv_item_utility_history_date;
      TextView tvItemUtilityHistoryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvItemUtilityHistoryDate == null) {
        break missingId;
      }

      // The variable is typed AppCompatButton, so a view with this id of another type fails the
      // implicit cast with a ClassCastException, not with the missing-view error.
      id = R.id.tv_item_utility_print_button;
      AppCompatButton tvItemUtilityPrintButton = ViewBindings.findChildViewById(rootView, id);
      if (tvItemUtilityPrintButton == null) {
        break missingId;
      }

      id = R.id.tv_item_utility_status;
      TextView tvItemUtilityStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvItemUtilityStatus == null) {
        break missingId;
      }

      id = R.id.tv_utility_bbps_txnid;
      TextView tvUtilityBbpsTxnid = ViewBindings.findChildViewById(rootView, id);
      if (tvUtilityBbpsTxnid == null) {
        break missingId;
      }

      id = R.id.tv_utility_bbps_txnid_title;
      TextView tvUtilityBbpsTxnidTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUtilityBbpsTxnidTitle == null) {
        break missingId;
      }

      id = R.id.tv_utility_customer_name;
      TextView tvUtilityCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvUtilityCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_utility_customer_name_title;
      TextView tvUtilityCustomerNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUtilityCustomerNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_utility_item_account;
      TextView tvUtilityItemAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvUtilityItemAccount == null) {
        break missingId;
      }

      id = R.id.tv_utility_item_account_title;
      TextView tvUtilityItemAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUtilityItemAccountTitle == null) {
        break missingId;
      }

      id = R.id.tv_utility_item_bill_amount;
      TextView tvUtilityItemBillAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvUtilityItemBillAmount == null) {
        break missingId;
      }

      id = R.id.tv_utility_item_bill_amount_title;
      TextView tvUtilityItemBillAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUtilityItemBillAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_utility_item_biller_name;
      TextView tvUtilityItemBillerName = ViewBindings.findChildViewById(rootView, id);
      if (tvUtilityItemBillerName == null) {
        break missingId;
      }

      id = R.id.tv_utility_item_conv_title;
      TextView tvUtilityItemConvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUtilityItemConvTitle == null) {
        break missingId;
      }

      id = R.id.tv_utility_item_custmob_title;
      TextView tvUtilityItemCustmobTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUtilityItemCustmobTitle == null) {
        break missingId;
      }

      id = R.id.tv_utility_item_refund_expiry;
      TextView tvUtilityItemRefundExpiry = ViewBindings.findChildViewById(rootView, id);
      if (tvUtilityItemRefundExpiry == null) {
        break missingId;
      }

      id = R.id.tv_utility_item_refund_expiry_title;
      TextView tvUtilityItemRefundExpiryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUtilityItemRefundExpiryTitle == null) {
        break missingId;
      }

      id = R.id.tv_utility_item_txid;
      TextView tvUtilityItemTxid = ViewBindings.findChildViewById(rootView, id);
      if (tvUtilityItemTxid == null) {
        break missingId;
      }

      id = R.id.tv_utility_item_txn_title;
      TextView tvUtilityItemTxnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUtilityItemTxnTitle == null) {
        break missingId;
      }

      id = R.id.tv_utility_payment_mode;
      TextView tvUtilityPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (tvUtilityPaymentMode == null) {
        break missingId;
      }

      // Last lookup; reaching the next statement means all twenty-four lookups succeeded and every
      // argument to the constructor is non-null.
      id = R.id.tv_utility_payment_mode_title;
      TextView tvUtilityPaymentModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUtilityPaymentModeTitle == null) {
        break missingId;
      }

      // Every local passed here was checked above, apart from llyItem, which is the non-null root
      // itself.
      return new ItemUtilityHistoryBinding((LinearLayout) rootView, cardItemTranxUtilHistory,
          llyItem, tvItemUtilityAmount, tvItemUtilityConvFee, tvItemUtilityCustomerId,
          tvItemUtilityHistoryDate, tvItemUtilityPrintButton, tvItemUtilityStatus,
          tvUtilityBbpsTxnid, tvUtilityBbpsTxnidTitle, tvUtilityCustomerName,
          tvUtilityCustomerNameTitle, tvUtilityItemAccount, tvUtilityItemAccountTitle,
          tvUtilityItemBillAmount, tvUtilityItemBillAmountTitle, tvUtilityItemBillerName,
          tvUtilityItemConvTitle, tvUtilityItemCustmobTitle, tvUtilityItemRefundExpiry,
          tvUtilityItemRefundExpiryTitle, tvUtilityItemTxid, tvUtilityItemTxnTitle,
          tvUtilityPaymentMode, tvUtilityPaymentModeTitle);
    }
    // getResourceName resolves the id recorded before the failed check into a name like
    // package:id/tv_utility_item_txid for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
