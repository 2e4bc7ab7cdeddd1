/*
 * Binds the views of the matm_fragment_transaction_completed layout to typed fields, so callers
 * can reach them without doing their own lookups. Callers either use one of the two inflate
 * methods, which build the view tree and hand its root to bind, or call bind directly on a tree
 * they already have. bind looks up every required child by resource id in a fixed order. It then
 * either builds an instance holding all of them or throws, naming the first id it could not find.
 * An instance holds only final references, so it never changes after construction.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.aeps.feature.microatm.customviews.TondoCorpTextView;

/**
 * Holds one reference for each child view with an id in the layout, plus the root. Because the
 * constructor is private, instances are only created through bind.
 */
public final class MatmFragmentTransactionCompletedBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed through getRoot. bind casts the root to ConstraintLayout,
   * so the layout's root element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Labels and their value fields come in pairs: account balance, additional message, available
   * balance, bank, card number, date, mobile number, rrn number, txn status and txn type. Each is
   * typed as the custom text view class the layout declares.
   */
  @NonNull
  public final TondoCorpTextView accountBalanceLabel;

  @NonNull
  public final TondoCorpTextView accountBalanceValue;

  @NonNull
  public final TondoCorpTextView additionalMessageLabel;

  @NonNull
  public final TondoCorpTextView additionalMessageValue;

  @NonNull
  public final TondoCorpTextView availableBalanceLabel;

  @NonNull
  public final TondoCorpTextView availableBalanceValue;

  @NonNull
  public final TondoCorpTextView bankLabel;

  @NonNull
  public final TondoCorpTextView bankValue;

  /**
   * The only Button field in this binding; the widget under btn_home must be a Button, or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final Button btnHome;

  @NonNull
  public final TondoCorpTextView cardNumberLabel;

  @NonNull
  public final TondoCorpTextView cardNumberValue;

  @NonNull
  public final TondoCorpTextView dateLabel;

  @NonNull
  public final TondoCorpTextView dateValue;

  /**
   * divider, dividerDetails, dividerOne and view are typed as plain View, so only View methods are
   * available on them without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View dividerDetails;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TondoCorpTextView mobileNumberLabel;

  @NonNull
  public final TondoCorpTextView mobileNumberValue;

  /**
   * Despite the Tv suffix this field is a ConstraintLayout, as are sendSmsTv and shareReceiptTv,
   * so text view methods are not available on it.
   */
  @NonNull
  public final ConstraintLayout printReceiptTv;

  @NonNull
  public final ImageView printerIcon;

  @NonNull
  public final TondoCorpTextView rrnNumberLabel;

  @NonNull
  public final TondoCorpTextView rrnNumberValue;

  @NonNull
  public final TondoCorpTextView sendSmsText;

  @NonNull
  public final ConstraintLayout sendSmsTv;

  @NonNull
  public final ImageView shareIcon;

  /**
   * sharePrintLayout, topLayout and txnDetailsLayout are ConstraintLayout containers found below
   * the root by id. They are separate from rootView, which bind receives directly rather than
   * looking up.
   */
  @NonNull
  public final ConstraintLayout sharePrintLayout;

  @NonNull
  public final ConstraintLayout shareReceiptTv;

  @NonNull
  public final ImageView smsIcon;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * tvDeemedSuccess, tvRefid and tvTransactionStatus stand outside the label and value pairs; like
   * every other field, they are non-null once bind returns.
   */
  @NonNull
  public final TondoCorpTextView tvDeemedSuccess;

  @NonNull
  public final TondoCorpTextView tvRefid;

  @NonNull
  public final TondoCorpTextView tvTransactionStatus;

  @NonNull
  public final ConstraintLayout txnDetailsLayout;

  @NonNull
  public final TondoCorpTextView txnStatusLabel;

  @NonNull
  public final TondoCorpTextView txnStatusValue;

  @NonNull
  public final TondoCorpTextView txnSuccessFailureDesc;

  @NonNull
  public final TondoCorpTextView txnTypeLabel;

  @NonNull
  public final TondoCorpTextView txnTypeValue;

  @NonNull
  public final View view;

  /**
   * Parameters are positional and many share the custom text view type, so swapping two of them
   * still compiles but wires a field to the wrong view. Keep the order identical to the field list
   * and to the call at the end of bind.
   */
  private MatmFragmentTransactionCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TondoCorpTextView accountBalanceLabel, @NonNull TondoCorpTextView accountBalanceValue,
      @NonNull TondoCorpTextView additionalMessageLabel,
      @NonNull TondoCorpTextView additionalMessageValue,
      @NonNull TondoCorpTextView availableBalanceLabel,
      @NonNull TondoCorpTextView availableBalanceValue, @NonNull TondoCorpTextView bankLabel,
      @NonNull TondoCorpTextView bankValue, @NonNull Button btnHome,
      @NonNull TondoCorpTextView cardNumberLabel, @NonNull TondoCorpTextView cardNumberValue,
      @NonNull TondoCorpTextView dateLabel, @NonNull TondoCorpTextView dateValue,
      @NonNull View divider, @NonNull View dividerDetails, @NonNull View dividerOne,
      @NonNull ImageView imageView3, @NonNull TondoCorpTextView mobileNumberLabel,
      @NonNull TondoCorpTextView mobileNumberValue, @NonNull ConstraintLayout printReceiptTv,
      @NonNull ImageView printerIcon, @NonNull TondoCorpTextView rrnNumberLabel,
      @NonNull TondoCorpTextView rrnNumberValue, @NonNull TondoCorpTextView sendSmsText,
      @NonNull ConstraintLayout sendSmsTv, @NonNull ImageView shareIcon,
      @NonNull ConstraintLayout sharePrintLayout, @NonNull ConstraintLayout shareReceiptTv,
      @NonNull ImageView smsIcon, @NonNull ConstraintLayout topLayout,
      @NonNull TondoCorpTextView tvDeemedSuccess, @NonNull TondoCorpTextView tvRefid,
      @NonNull TondoCorpTextView tvTransactionStatus, @NonNull ConstraintLayout txnDetailsLayout,
      @NonNull TondoCorpTextView txnStatusLabel, @NonNull TondoCorpTextView txnStatusValue,
      @NonNull TondoCorpTextView txnSuccessFailureDesc, @NonNull TondoCorpTextView txnTypeLabel,
      @NonNull TondoCorpTextView txnTypeValue, @NonNull View view) {
    // Plain assignments with no checks here, since bind has already rejected every null lookup
    // before calling this constructor.
    this.rootView = rootView;
    this.accountBalanceLabel = accountBalanceLabel;
    this.accountBalanceValue = accountBalanceValue;
    this.additionalMessageLabel = additionalMessageLabel;
    this.additionalMessageValue = additionalMessageValue;
    this.availableBalanceLabel = availableBalanceLabel;
    this.availableBalanceValue = availableBalanceValue;
    this.bankLabel = bankLabel;
    this.bankValue = bankValue;
    this.btnHome = btnHome;
    this.cardNumberLabel = cardNumberLabel;
    this.cardNumberValue = cardNumberValue;
    this.dateLabel = dateLabel;
    this.dateValue = dateValue;
    this.divider = divider;
    this.dividerDetails = dividerDetails;
    this.dividerOne = dividerOne;
    this.imageView3 = imageView3;
    this.mobileNumberLabel = mobileNumberLabel;
    this.mobileNumberValue = mobileNumberValue;
    this.printReceiptTv = printReceiptTv;
    this.printerIcon = printerIcon;
    this.rrnNumberLabel = rrnNumberLabel;
    this.rrnNumberValue = rrnNumberValue;
    this.sendSmsText = sendSmsText;
    this.sendSmsTv = sendSmsTv;
    this.shareIcon = shareIcon;
    this.sharePrintLayout = sharePrintLayout;
    this.shareReceiptTv = shareReceiptTv;
    this.smsIcon = smsIcon;
    this.topLayout = topLayout;
    this.tvDeemedSuccess = tvDeemedSuccess;
    this.tvRefid = tvRefid;
    this.tvTransactionStatus = tvTransactionStatus;
    this.txnDetailsLayout = txnDetailsLayout;
    this.txnStatusLabel = txnStatusLabel;
    this.txnStatusValue = txnStatusValue;
    this.txnSuccessFailureDesc = txnSuccessFailureDesc;
    this.txnTypeLabel = txnTypeLabel;
    this.txnTypeValue = txnTypeValue;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatmFragmentTransactionCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with a null parent and no attaching, so the root comes
    // back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatmFragmentTransactionCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while inflating with attach set to false lets the inflater derive layout
    // params for the root from the parent's type. It also returns the root itself rather than the
    // parent, and bind needs the root.
    View root = inflater.inflate(R.layout.matm_fragment_transaction_completed, parent, false);
    // When attachToParent is true, parent must be non-null. The root is added as the parent's last
    // child before bind runs, so if bind then throws, the root stays attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatmFragmentTransactionCompletedBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first in this
      // order is reported. For example, if both date_value and view are absent, the message names
      // date_value.
      id = R.id.account_balance_label;
      TondoCorpTextView accountBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountBalanceLabel == null) {
        break missingId;
      }

      id = R.id.account_balance_value;
      TondoCorpTextView accountBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (accountBalanceValue == null) {
        break missingId;
      }

      id = R.id.additional_message_label;
      TondoCorpTextView additionalMessageLabel = ViewBindings.findChildViewById(rootView, id);
      if (additionalMessageLabel == null) {
        break missingId;
      }

      id = R.id.additional_message_value;
      TondoCorpTextView additionalMessageValue = ViewBindings.findChildViewById(rootView, id);
      if (additionalMessageValue == null) {
        break missingId;
      }

      id = R.id.available_balance_label;
      TondoCorpTextView availableBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (availableBalanceLabel == null) {
        break missingId;
      }

      id = R.id.available_balance_value;
      TondoCorpTextView availableBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (availableBalanceValue == null) {
        break missingId;
      }

      id = R.id.bank_label;
      TondoCorpTextView bankLabel = ViewBindings.findChildViewById(rootView, id);
      if (bankLabel == null) {
        break missingId;
      }

      id = R.id.bank_value;
      TondoCorpTextView bankValue = ViewBindings.findChildViewById(rootView, id);
      if (bankValue == null) {
        break missingId;
      }

      id = R.id.btn_home;
      // findChildViewById returns whatever view carries the id, and this assignment casts it to
      // Button. A widget of another type under btn_home makes bind throw ClassCastException here,
      // not the missing-id exception.
      Button btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.card_number_label;
      TondoCorpTextView cardNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberLabel == null) {
        break missingId;
      }

      id = R.id.card_number_value;
      TondoCorpTextView cardNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberValue == null) {
        break missingId;
      }

      id = R.id.date_label;
      TondoCorpTextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.date_value;
      TondoCorpTextView dateValue = ViewBindings.findChildViewById(rootView, id);
      if (dateValue == null) {
        break missingId;
      }

      id = R.id.divider;
      // Lookups into plain View variables succeed for any widget type, so these ids can change
      // widget type in the layout without failing here.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_details;
      View dividerDetails = ViewBindings.findChildViewById(rootView, id);
      if (dividerDetails == null) {
        break missingId;
      }

      id = R.id.divider_one;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.mobile_number_label;
      TondoCorpTextView mobileNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberLabel == null) {
        break missingId;
      }

      id = R.id.mobile_number_value;
      TondoCorpTextView mobileNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberValue == null) {
        break missingId;
      }

      id = R.id.print_receipt_tv;
      ConstraintLayout printReceiptTv = ViewBindings.findChildViewById(rootView, id);
      if (printReceiptTv == null) {
        break missingId;
      }

      id = R.id.printer_icon;
      ImageView printerIcon = ViewBindings.findChildViewById(rootView, id);
      if (printerIcon == null) {
        break missingId;
      }

      id = R.id.rrn_number_label;
      TondoCorpTextView rrnNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (rrnNumberLabel == null) {
        break missingId;
      }

      id = R.id.rrn_number_value;
      TondoCorpTextView rrnNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (rrnNumberValue == null) {
        break missingId;
      }

      id = R.id.send_sms_text;
      TondoCorpTextView sendSmsText = ViewBindings.findChildViewById(rootView, id);
      if (sendSmsText == null) {
        break missingId;
      }

      id = R.id.send_sms_tv;
      ConstraintLayout sendSmsTv = ViewBindings.findChildViewById(rootView, id);
      if (sendSmsTv == null) {
        break missingId;
      }

      id = R.id.share_icon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.share_print_layout;
      ConstraintLayout sharePrintLayout = ViewBindings.findChildViewById(rootView, id);
      if (sharePrintLayout == null) {
        break missingId;
      }

      id = R.id.share_receipt_tv;
      ConstraintLayout shareReceiptTv = ViewBindings.findChildViewById(rootView, id);
      if (shareReceiptTv == null) {
        break missingId;
      }

      id = R.id.sms_icon;
      ImageView smsIcon = ViewBindings.findChildViewById(rootView, id);
      if (smsIcon == null) {
        break missingId;
      }

      // topLayout and imageView3 are camelCase while most ids here use underscores; each R.id name
      // must match the layout's id exactly.
      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_deemed_success;
      TondoCorpTextView tvDeemedSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvDeemedSuccess == null) {
        break missingId;
      }

      id = R.id.tv_refid;
      TondoCorpTextView tvRefid = ViewBindings.findChildViewById(rootView, id);
      if (tvRefid == null) {
        break missingId;
      }

      id = R.id.tv_transaction_status;
      TondoCorpTextView tvTransactionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionStatus == null) {
        break missingId;
      }

      id = R.id.txn_details_layout;
      ConstraintLayout txnDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (txnDetailsLayout == null) {
        break missingId;
      }

      id = R.id.txn_status_label;
      TondoCorpTextView txnStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (txnStatusLabel == null) {
        break missingId;
      }

      id = R.id.txn_status_value;
      TondoCorpTextView txnStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (txnStatusValue == null) {
        break missingId;
      }

      id = R.id.txn_success_failure_desc;
      TondoCorpTextView txnSuccessFailureDesc = ViewBindings.findChildViewById(rootView, id);
      if (txnSuccessFailureDesc == null) {
        break missingId;
      }

      id = R.id.txn_type_label;
      TondoCorpTextView txnTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (txnTypeLabel == null) {
        break missingId;
      }

      id = R.id.txn_type_value;
      TondoCorpTextView txnTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (txnTypeValue == null) {
        break missingId;
      }

      id = R.id.view;
      // Last lookup; getting past this check means every required view was found.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout throws ClassCastException when bind gets a tree with
      // another root type, even after every child lookup has succeeded.
      return new MatmFragmentTransactionCompletedBinding((ConstraintLayout) rootView,
          accountBalanceLabel, accountBalanceValue, additionalMessageLabel, additionalMessageValue,
          availableBalanceLabel, availableBalanceValue, bankLabel, bankValue, btnHome,
          cardNumberLabel, cardNumberValue, dateLabel, dateValue, divider, dividerDetails,
          dividerOne, imageView3, mobileNumberLabel, mobileNumberValue, printReceiptTv,
          printerIcon, rrnNumberLabel, rrnNumberValue, sendSmsText, sendSmsTv, shareIcon,
          sharePrintLayout, shareReceiptTv, smsIcon, topLayout, tvDeemedSuccess, tvRefid,
          tvTransactionStatus, txnDetailsLayout, txnStatusLabel, txnStatusValue,
          txnSuccessFailureDesc, txnTypeLabel, txnTypeValue, view);
    }
    // Only reached through a break, so id holds the lookup that failed. getResourceName turns it
    // into a readable name of the form package:id/entry; for example, the name ends in id/btn_home
    // when the home button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A failed lookup becomes an exception rather than a null result, so callers of bind and
    // inflate get either a complete binding or an exception, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
