/*
 * Holds typed references to the views of the apb_frag_apy_fund_transfer_result layout, so callers
 * can reach them without repeated lookups. Either inflate overload creates the view tree and hands
 * it to bind. bind finds each of sixteen child views by id in a fixed order and stops at the first
 * one absent by throwing a NullPointerException that names it. Once built, the instance exposes
 * those views as final public fields and the tree's root through getRoot, and keeps no other
 * state.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

/**
 * Implements ViewBinding so generic code can obtain the root through getRoot without knowing this
 * layout's concrete views.
 */
public final class ApbFragApyFundTransferResultBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot; bind casts it to RelativeLayout, so
   * the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnHome;

  @NonNull
  public final CardView cardPaymentContainer;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RelativeLayout rlPaymentDetailsContainer;

  @NonNull
  public final RelativeLayout rlPaymentSuccessContainer;

  @NonNull
  public final TextView tvDownloadReceipt;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvLabelPaymentAmount;

  @NonNull
  public final TextView tvLabelTransactionId;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvPaymentAmount;

  @NonNull
  public final TextView tvPranFullfrom;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTransactionDate;

  @NonNull
  public final TextView tvTransactionId;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already been
   * checked non-null by then.
   */
  private ApbFragApyFundTransferResultBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnHome, @NonNull CardView cardPaymentContainer,
      @NonNull RelativeLayout rlContainer, @NonNull RelativeLayout rlPaymentDetailsContainer,
      @NonNull RelativeLayout rlPaymentSuccessContainer, @NonNull TextView tvDownloadReceipt,
      @NonNull TextView tvError, @NonNull TextView tvLabelPaymentAmount,
      @NonNull TextView tvLabelTransactionId, @NonNull TextView tvMessage,
      @NonNull TextView tvPaymentAmount, @NonNull TextView tvPranFullfrom,
      @NonNull TextView tvSummary, @NonNull TextView tvTitle, @NonNull TextView tvTransactionDate,
      @NonNull TextView tvTransactionId) {
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.cardPaymentContainer = cardPaymentContainer;
    this.rlContainer = rlContainer;
    this.rlPaymentDetailsContainer = rlPaymentDetailsContainer;
    this.rlPaymentSuccessContainer = rlPaymentSuccessContainer;
    this.tvDownloadReceipt = tvDownloadReceipt;
    this.tvError = tvError;
    this.tvLabelPaymentAmount = tvLabelPaymentAmount;
    this.tvLabelTransactionId = tvLabelTransactionId;
    this.tvMessage = tvMessage;
    this.tvPaymentAmount = tvPaymentAmount;
    this.tvPranFullfrom = tvPranFullfrom;
    this.tvSummary = tvSummary;
    this.tvTitle = tvTitle;
    this.tvTransactionDate = tvTransactionDate;
    this.tvTransactionId = tvTransactionId;
  }

  /**
   * Returns the same view that was passed to bind; for the inflate overloads that is the freshly
   * inflated root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached; the caller must add it.
   */
  @NonNull
  public static ApbFragApyFundTransferResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so the root receives matching layout parameters, always
   * with attach false, then adds the view itself when attachToParent is true; in that case parent
   * must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static ApbFragApyFundTransferResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.apb_frag_apy_fund_transfer_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing id throws only once the view is already
    // inside parent.
    return bind(root);
  }

  /**
   * Works on any already inflated tree; rootView must be a RelativeLayout that contains all
   * sixteen ids, or the cast at the end throws ClassCastException or the lookups report the first
   * missing id.
   */
  @NonNull
  public static ApbFragApyFundTransferResultBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported.
    int id;
    // The labelled block lets every failed lookup jump to the one shared error path below;
    // reaching the return at its end means all lookups succeeded.
    missingId: {
      // Lookups run in this order, so when several views are missing only the first one reached is
      // reported; with tv_error and tv_title both absent, id is left at R.id.tv_error and the
      // message names that view.
      id = R.id.btn_home;
      Button btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.card_payment_container;
      CardView cardPaymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardPaymentContainer == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.rl_payment_details_container;
      RelativeLayout rlPaymentDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlPaymentDetailsContainer == null) {
        break missingId;
      }

      id = R.id.rl_payment_success_container;
      RelativeLayout rlPaymentSuccessContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlPaymentSuccessContainer == null) {
        break missingId;
      }

      id = R.id.tv_download_receipt;
      TextView tvDownloadReceipt = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadReceipt == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_label_payment_amount;
      TextView tvLabelPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPaymentAmount == null) {
        break missingId;
      }

      id = R.id.tv_label_transaction_id;
      TextView tvLabelTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTransactionId == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_payment_amount;
      TextView tvPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentAmount == null) {
        break missingId;
      }

      id = R.id.tv_pran_fullfrom;
      TextView tvPranFullfrom = ViewBindings.findChildViewById(rootView, id);
      if (tvPranFullfrom == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_transaction_date;
      TextView tvTransactionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionDate == null) {
        break missingId;
      }

      id = R.id.tv_transaction_id;
      TextView tvTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionId == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even though every
      // child was found.
      return new ApbFragApyFundTransferResultBinding((RelativeLayout) rootView, btnHome,
          cardPaymentContainer, rlContainer, rlPaymentDetailsContainer, rlPaymentSuccessContainer,
          tvDownloadReceipt, tvError, tvLabelPaymentAmount, tvLabelTransactionId, tvMessage,
          tvPaymentAmount, tvPranFullfrom, tvSummary, tvTitle, tvTransactionDate, tvTransactionId);
    }
    // Only reached through a break, so id holds the failing lookup; getResourceName turns it into
    // the package:id/name form, so a missing btn_home gives a message ending in id/btn_home.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no partly filled binding is ever returned, which keeps every field's
    // non-null contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
