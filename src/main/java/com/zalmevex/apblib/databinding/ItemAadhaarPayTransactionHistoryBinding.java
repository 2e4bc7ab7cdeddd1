/*
 * Binds a row layout with a ConstraintLayout root to five TypefaceTextView children. bind finds
 * each one once and keeps it in a final field, so callers can set each text without searching. The
 * inflate methods create the tree and delegate to bind, which either returns a fully filled
 * binding or throws naming the first missing ID.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;

public final class ItemAadhaarPayTransactionHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All five fields share the TypefaceTextView class. A view of another class under one of these
   * IDs fails with ClassCastException at its assignment in bind, not with the missing-view
   * exception.
   */
  @NonNull
  public final TypefaceTextView tvAmt;

  @NonNull
  public final TypefaceTextView tvDateTime;

  @NonNull
  public final TypefaceTextView tvTxnId;

  @NonNull
  public final TypefaceTextView tvTxnStatus;

  @NonNull
  public final TypefaceTextView tvType;

  /**
   * Private; bind calls it only after all five lookups have succeeded.
   */
  private ItemAadhaarPayTransactionHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypefaceTextView tvAmt, @NonNull TypefaceTextView tvDateTime,
      @NonNull TypefaceTextView tvTxnId, @NonNull TypefaceTextView tvTxnStatus,
      @NonNull TypefaceTextView tvType) {
    this.rootView = rootView;
    this.tvAmt = tvAmt;
    this.tvDateTime = tvDateTime;
    this.tvTxnId = tvTxnId;
    this.tvTxnStatus = tvTxnStatus;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the returned root carries no parent-derived
   * layout parameters.
   */
  @NonNull
  public static ItemAadhaarPayTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAadhaarPayTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's own root, so bind casts and searches the row
    // itself, not the container.
    View root = inflater.inflate(R.layout.item_aadhaar_pay_transaction_history, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order. For example, if tv_txn_status is missing, tv_amt, tv_date_time and
   * tv_txn_id are found first, then the block exits and tv_type is never searched. The message
   * names tv_txn_status.
   */
  @NonNull
  public static ItemAadhaarPayTransactionHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_amt;
      TypefaceTextView tvAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvAmt == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      TypefaceTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_txn_id;
      TypefaceTextView tvTxnId = ViewBindings.findChildViewById(rootView, id);
      if (tvTxnId == null) {
        break missingId;
      }

      id = R.id.tv_txn_status;
      TypefaceTextView tvTxnStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTxnStatus == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TypefaceTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs last, so it is checked only once every child exists.
      return new ItemAadhaarPayTransactionHistoryBinding((ConstraintLayout) rootView, tvAmt,
          tvDateTime, tvTxnId, tvTxnStatus, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
