/*
 * Binds the item_dashboard layout to typed view fields. inflate builds the tree from that layout,
 * and bind looks up the nine required children by ID beneath the root. Only when all are found
 * does the private constructor store them with the root. Callers then reach six text views, a
 * card, a plain View and a date layout through fixed fields. A missing child raises an exception
 * naming its resource; a root of the wrong type raises ClassCastException.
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

public final class ItemDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed TextView, so the layout element with this ID must be a TextView or a subclass such as
   * Button.
   */
  @NonNull
  public final TextView btnMerDashboardRefund;

  @NonNull
  public final CardView cardTransaction;

  /**
   * Typed as plain View, so any view class with this ID satisfies the lookup.
   */
  @NonNull
  public final View lineTop;

  @NonNull
  public final LinearLayout llTransactionDate;

  @NonNull
  public final TextView tvItemDashboardAmount;

  @NonNull
  public final TextView tvItemDashboardDate;

  @NonNull
  public final TextView tvItemDashboardMobileNo;

  @NonNull
  public final TextView tvItemDashboardTxid;

  @NonNull
  public final TextView tvTransactionDate;

  /**
   * Private; bind is the only caller and has already checked each argument for null.
   */
  private ItemDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnMerDashboardRefund, @NonNull CardView cardTransaction,
      @NonNull View lineTop, @NonNull LinearLayout llTransactionDate,
      @NonNull TextView tvItemDashboardAmount, @NonNull TextView tvItemDashboardDate,
      @NonNull TextView tvItemDashboardMobileNo, @NonNull TextView tvItemDashboardTxid,
      @NonNull TextView tvTransactionDate) {
    this.rootView = rootView;
    this.btnMerDashboardRefund = btnMerDashboardRefund;
    this.cardTransaction = cardTransaction;
    this.lineTop = lineTop;
    this.llTransactionDate = llTransactionDate;
    this.tvItemDashboardAmount = tvItemDashboardAmount;
    this.tvItemDashboardDate = tvItemDashboardDate;
    this.tvItemDashboardMobileNo = tvItemDashboardMobileNo;
    this.tvItemDashboardTxid = tvItemDashboardTxid;
    this.tvTransactionDate = tvTransactionDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches by hand below, so parent only supplies layout params;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Order matters for the report: with both line_top and tv_transaction_date absent, the break
    // at line_top leaves id as R.id.line_top, so only that name appears.
    missingId: {
      id = R.id.btn_mer_dashboard_refund;
      TextView btnMerDashboardRefund = ViewBindings.findChildViewById(rootView, id);
      if (btnMerDashboardRefund == null) {
        break missingId;
      }

      id = R.id.card_transaction;
      CardView cardTransaction = ViewBindings.findChildViewById(rootView, id);
      if (cardTransaction == null) {
        break missingId;
      }

      id = R.id.line_top;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.ll_transaction_date;
      LinearLayout llTransactionDate = ViewBindings.findChildViewById(rootView, id);
      if (llTransactionDate == null) {
        break missingId;
      }

      id = R.id.tv_item_dashboard_amount;
      TextView tvItemDashboardAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDashboardAmount == null) {
        break missingId;
      }

      id = R.id.tv_item_dashboard_date;
      TextView tvItemDashboardDate = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDashboardDate == null) {
        break missingId;
      }

      id = R.id.tv_item_dashboard_mobile_no;
      TextView tvItemDashboardMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDashboardMobileNo == null) {
        break missingId;
      }

      id = R.id.tv_item_dashboard_txid;
      TextView tvItemDashboardTxid = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDashboardTxid == null) {
        break missingId;
      }

      id = R.id.tv_transaction_date;
      TextView tvTransactionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionDate == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it is never reported as missing.
      return new ItemDashboardBinding((LinearLayout) rootView, btnMerDashboardRefund, cardTransaction,
          lineTop, llTransactionDate, tvItemDashboardAmount, tvItemDashboardDate,
          tvItemDashboardMobileNo, tvItemDashboardTxid, tvTransactionDate);
    }
    // Resolves the failed ID to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces as a NullPointerException, so callers that handle missing views must catch that
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
