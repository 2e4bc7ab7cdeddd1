/*
 * Binds the item_sr_log layout to typed fields, so callers reach its card, divider line, date row
 * and four text views without repeated lookups. Callers either use inflate, which creates the
 * layout and passes the new root to bind, or call bind on a view already inflated from this
 * layout. bind looks up each required child in a fixed order and builds the binding only once all
 * seven are found. The fields are final, so one binding stays tied to one view tree for its
 * lifetime.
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

public final class ItemSrLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardTransaction;

  @NonNull
  public final View lineTop;

  @NonNull
  public final LinearLayout llTransactionDate;

  @NonNull
  public final TextView tvItemSrNumber;

  @NonNull
  public final TextView tvItemSrStatus;

  @NonNull
  public final TextView tvItemSrTime;

  @NonNull
  public final TextView tvTransactionDate;

  private ItemSrLogBinding(@NonNull LinearLayout rootView, @NonNull CardView cardTransaction,
      @NonNull View lineTop, @NonNull LinearLayout llTransactionDate,
      @NonNull TextView tvItemSrNumber, @NonNull TextView tvItemSrStatus,
      @NonNull TextView tvItemSrTime, @NonNull TextView tvTransactionDate) {
    this.rootView = rootView;
    this.cardTransaction = cardTransaction;
    this.lineTop = lineTop;
    this.llTransactionDate = llTransactionDate;
    this.tvItemSrNumber = tvItemSrNumber;
    this.tvItemSrStatus = tvItemSrStatus;
    this.tvItemSrTime = tvItemSrTime;
    this.tvTransactionDate = tvTransactionDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSrLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params derived from a parent and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSrLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the inflater build layout params from
    // parent while leaving the add to the next step; attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_sr_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSrLogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a break leaves this block, id still holds the
    // first child that was not found. For example, a layout lacking line_top reports that name
    // even though card_transaction was found first.
    missingId: {
      id = R.id.card_transaction;
      CardView cardTransaction = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardTransaction == null) {
        break missingId;
      }

      id = R.id.line_top;
      // Kept as a plain View with no cast, so the element with this id can be any view type.
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.ll_transaction_date;
      LinearLayout llTransactionDate = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTransactionDate == null) {
        break missingId;
      }

      id = R.id.tv_item_sr_number;
      TextView tvItemSrNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemSrNumber == null) {
        break missingId;
      }

      id = R.id.tv_item_sr_status;
      TextView tvItemSrStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemSrStatus == null) {
        break missingId;
      }

      id = R.id.tv_item_sr_time;
      TextView tvItemSrTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemSrTime == null) {
        break missingId;
      }

      id = R.id.tv_transaction_date;
      TextView tvTransactionDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionDate == null) {
        break missingId;
      }

      return new ItemSrLogBinding((LinearLayout) rootView, cardTransaction, lineTop,
          llTransactionDate, tvItemSrNumber, tvItemSrStatus, tvItemSrTime, tvTransactionDate);
    }
    // Turns the numeric id into its resource name so the exception message is readable; this runs
    // only after some lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
