/*
 * Maps the item_instant_ledger layout to a holder with nine child views: a CardView, an inner
 * LinearLayout and seven TextViews. Inflation passes the LinearLayout root to bind. bind resolves
 * every child by ID in a fixed order and builds the holder only when all of them are found. The
 * first ID that cannot be found stops the lookups and is reported in a NullPointerException, so
 * later children are never checked.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class ItemInstantLedgerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardItemLedger;

  @NonNull
  public final LinearLayout llItemLedgerOc;

  @NonNull
  public final TextView tvItemLedgerAction;

  @NonNull
  public final TextView tvItemLedgerAmount;

  @NonNull
  public final TextView tvItemLedgerAmountClosing;

  @NonNull
  public final TextView tvItemLedgerAmountOpening;

  @NonNull
  public final TextView tvItemLedgerDate;

  @NonNull
  public final TextView tvItemLedgerTime;

  @NonNull
  public final TextView tvItemLedgerTxnid;

  /**
   * Private, so instances come only from bind, where every argument has already been checked as
   * non-null.
   */
  private ItemInstantLedgerBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardItemLedger, @NonNull LinearLayout llItemLedgerOc,
      @NonNull TextView tvItemLedgerAction, @NonNull TextView tvItemLedgerAmount,
      @NonNull TextView tvItemLedgerAmountClosing, @NonNull TextView tvItemLedgerAmountOpening,
      @NonNull TextView tvItemLedgerDate, @NonNull TextView tvItemLedgerTime,
      @NonNull TextView tvItemLedgerTxnid) {
    this.rootView = rootView;
    this.cardItemLedger = cardItemLedger;
    this.llItemLedgerOc = llItemLedgerOc;
    this.tvItemLedgerAction = tvItemLedgerAction;
    this.tvItemLedgerAmount = tvItemLedgerAmount;
    this.tvItemLedgerAmountClosing = tvItemLedgerAmountClosing;
    this.tvItemLedgerAmountOpening = tvItemLedgerAmountOpening;
    this.tvItemLedgerDate = tvItemLedgerDate;
    this.tvItemLedgerTime = tvItemLedgerTime;
    this.tvItemLedgerTxnid = tvItemLedgerTxnid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstantLedgerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstantLedgerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflate call and done below, so a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_instant_ledger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstantLedgerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    int id;
    missingId: {
      // Lookups run in this fixed order and id is updated before each one, so on a break it names
      // the first absent child; e.g. with card_item_ledger present but ll_item_ledger_oc absent,
      // the error reports ll_item_ledger_oc and the seven TextViews are not searched.
      id = R.id.card_item_ledger;
      CardView cardItemLedger = ViewBindings.findChildViewById(rootView, id);
      if (cardItemLedger == null) {
        break missingId;
      }

      id = R.id.ll_item_ledger_oc;
      LinearLayout llItemLedgerOc = ViewBindings.findChildViewById(rootView, id);
      if (llItemLedgerOc == null) {
        break missingId;
      }

      id = R.id.tv_item_ledger_action;
      TextView tvItemLedgerAction = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLedgerAction == null) {
        break missingId;
      }

      id = R.id.tv_item_ledger_amount;
      TextView tvItemLedgerAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLedgerAmount == null) {
        break missingId;
      }

      id = R.id.tv_item_ledger_amount_closing;
      TextView tvItemLedgerAmountClosing = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLedgerAmountClosing == null) {
        break missingId;
      }

      id = R.id.tv_item_ledger_amount_opening;
      TextView tvItemLedgerAmountOpening = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLedgerAmountOpening == null) {
        break missingId;
      }

      id = R.id.tv_item_ledger_date;
      TextView tvItemLedgerDate = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLedgerDate == null) {
        break missingId;
      }

      id = R.id.tv_item_ledger_time;
      TextView tvItemLedgerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLedgerTime == null) {
        break missingId;
      }

      id = R.id.tv_item_ledger_txnid;
      TextView tvItemLedgerTxnid = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLedgerTxnid == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; a layout whose root has another type fails with
      // ClassCastException after all the lookups have succeeded.
      return new ItemInstantLedgerBinding((LinearLayout) rootView, cardItemLedger, llItemLedgerOc,
          tvItemLedgerAction, tvItemLedgerAmount, tvItemLedgerAmountClosing,
          tvItemLedgerAmountOpening, tvItemLedgerDate, tvItemLedgerTime, tvItemLedgerTxnid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
