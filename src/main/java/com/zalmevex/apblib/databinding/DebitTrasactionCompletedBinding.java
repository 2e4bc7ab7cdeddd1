/*
 * Binds the views of the debit_trasaction_completed layout to typed, final fields so callers can
 * fill in and react to a completed debit transaction screen without calling findViewById
 * themselves. Control runs from either inflate overload into bind, and bind alone calls the
 * private constructor once it has found every required child. A binding object therefore either
 * holds a reference to each looked-up view or is never created, and bind throws instead. Nothing
 * is shared between instances; each call builds a fresh binding over the view tree it was given.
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
 * Immutable holder: all fields are final and set once in the constructor, so swapping a view later
 * means inflating or binding again.
 */
public final class DebitTrasactionCompletedBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is the ViewBinding contract; bind casts
   * the passed root to ConstraintLayout, so the layout's outermost element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each TondoCorpTextView field is filled from a local of the same declared type in bind, so the
   * view at its id must be that class or a subclass, or the assignment there throws
   * ClassCastException.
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
   * Declared as Button, so click handling for this id is attached through this field rather than
   * through a TondoCorpTextView.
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
   * Held as a plain View, so only View methods such as setVisibility are available without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View dividerDetails;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TondoCorpTextView mobileNumberLabel;

  @NonNull
  public final TondoCorpTextView mobileNumberValue;

  /**
   * Despite the suffix, the layout must declare a ConstraintLayout at this id; treating it as a
   * text view would fail the typed lookup in bind.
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
  public final ImageView shareIcon;

  @NonNull
  public final ConstraintLayout sharePrintLayout;

  @NonNull
  public final ConstraintLayout shareReceiptTv;

  @NonNull
  public final ConstraintLayout topLayout;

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

  /**
   * The field name view shadows nothing here, but inside bind the local of the same name is only
   * read once, in the final constructor call.
   */
  @NonNull
  public final View view;

  /**
   * Private so that only bind, after checking every lookup for null, can create an instance; the
   * parameter order must match the argument order in bind's constructor call, since many
   * parameters share a type and a swap would compile silently.
   */
  private DebitTrasactionCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TondoCorpTextView accountBalanceLabel, @NonNull TondoCorpTextView accountBalanceValue,
      @NonNull TondoCorpTextView additionalMessageLabel,
      @NonNull TondoCorpTextView additionalMessageValue,
      @NonNull TondoCorpTextView availableBalanceLabel,
      @NonNull TondoCorpTextView availableBalanceValue, @NonNull TondoCorpTextView bankLabel,
      @NonNull TondoCorpTextView bankValue, @NonNull Button btnHome,
      @NonNull TondoCorpTextView cardNumberLabel, @NonNull TondoCorpTextView cardNumberValue,
      @NonNull TondoCorpTextView dateLabel, @NonNull TondoCorpTextView dateValue,
      @NonNull View divider, @NonNull View dividerDetails, @NonNull ImageView imageView3,
      @NonNull TondoCorpTextView mobileNumberLabel, @NonNull TondoCorpTextView mobileNumberValue,
      @NonNull ConstraintLayout printReceiptTv, @NonNull ImageView printerIcon,
      @NonNull TondoCorpTextView rrnNumberLabel, @NonNull TondoCorpTextView rrnNumberValue,
      @NonNull ImageView shareIcon, @NonNull ConstraintLayout sharePrintLayout,
      @NonNull ConstraintLayout shareReceiptTv, @NonNull ConstraintLayout topLayout,
      @NonNull TondoCorpTextView tvDeemedSuccess, @NonNull TondoCorpTextView tvRefid,
      @NonNull TondoCorpTextView tvTransactionStatus, @NonNull ConstraintLayout txnDetailsLayout,
      @NonNull TondoCorpTextView txnStatusLabel, @NonNull TondoCorpTextView txnStatusValue,
      @NonNull TondoCorpTextView txnSuccessFailureDesc, @NonNull TondoCorpTextView txnTypeLabel,
      @NonNull TondoCorpTextView txnTypeValue, @NonNull View view) {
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
    this.imageView3 = imageView3;
    this.mobileNumberLabel = mobileNumberLabel;
    this.mobileNumberValue = mobileNumberValue;
    this.printReceiptTv = printReceiptTv;
    this.printerIcon = printerIcon;
    this.rrnNumberLabel = rrnNumberLabel;
    this.rrnNumberValue = rrnNumberValue;
    this.shareIcon = shareIcon;
    this.sharePrintLayout = sharePrintLayout;
    this.shareReceiptTv = shareReceiptTv;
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

  /**
   * Returns the same root view that bind received, already cast, for use in setContentView or as
   * the result of a fragment's onCreateView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout_ attributes on the layout's root element are not turned
   * into layout params until some caller adds the view to a container.
   */
  @NonNull
  public static DebitTrasactionCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; a null parent with true throws
   * NullPointerException at addView.
   */
  @NonNull
  public static DebitTrasactionCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false: with true, LayoutInflater would return the parent
    // instead of the layout's own root, and bind would then look for the children and cast the
    // wrong view.
    View root = inflater.inflate(R.layout.debit_trasaction_completed, parent, false);
    // Adding the view here rather than through the inflater keeps root pointing at the layout's
    // own top element while still giving the caller an attached view.
    if (attachToParent) {
      parent.addView(root);
    }
    // The parent, if any, is not used by bind; lookups happen only inside root's own subtree.
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, including one inflated elsewhere; rootView must
   * be that layout's root ConstraintLayout, or the cast in the final constructor call throws
   * ClassCastException after all lookups pass.
   */
  @NonNull
  public static DebitTrasactionCompletedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // The labeled block replaces a chain of nested ifs: each lookup stores its id before
    // searching, and a null result breaks out with that id still set. The only normal exit from
    // the block is the return, so the code after it runs only on failure. For example, if
    // bank_label is absent, the first six lookups succeed, id holds R.id.bank_label, and the
    // exception names that entry.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so when several views are
      // absent only the earliest one in this sequence is reported.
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

      // The declared local type drives the generic return of findChildViewById; if the view at
      // btn_home is not a Button, the assignment throws ClassCastException here, not the
      // missing-view exception.
      id = R.id.btn_home;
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

      // Plain View locals accept any view type at their id, so these lookups can fail only by
      // being absent.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_details;
      View dividerDetails = ViewBindings.findChildViewById(rootView, id);
      if (dividerDetails == null) {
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

      // These ids must resolve to ConstraintLayout views, matching the field types, so the cast
      // inserted at each assignment succeeds.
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

      // Last required lookup; once it passes, every local handed to the constructor is known to be
      // non-null, which backs the @NonNull annotations on the fields.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast is unchecked until this point, so a root of another type fails only after all
      // child lookups have succeeded.
      return new DebitTrasactionCompletedBinding((ConstraintLayout) rootView, accountBalanceLabel,
          accountBalanceValue, additionalMessageLabel, additionalMessageValue, availableBalanceLabel,
          availableBalanceValue, bankLabel, bankValue, btnHome, cardNumberLabel, cardNumberValue,
          dateLabel, dateValue, divider, dividerDetails, imageView3, mobileNumberLabel,
          mobileNumberValue, printReceiptTv, printerIcon, rrnNumberLabel, rrnNumberValue, shareIcon,
          sharePrintLayout, shareReceiptTv, topLayout, tvDeemedSuccess, tvRefid,
          tvTransactionStatus, txnDetailsLayout, txnStatusLabel, txnStatusValue,
          txnSuccessFailureDesc, txnTypeLabel, txnTypeValue, view);
    }
    // Reached only through a break, with id set to the first missing view; getResourceName turns
    // the integer into its package:id/name form so the message points at the layout entry rather
    // than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull return promise of bind and of both inflate overloads, which
    // return bind's result directly; callers get no partially filled binding to check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
