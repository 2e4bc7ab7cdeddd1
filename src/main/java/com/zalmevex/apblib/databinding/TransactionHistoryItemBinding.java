/*
 * Gives typed access to the transaction_history_item layout: a CardView root holding four
 * TextViews. The root itself also fills a second field. The inflate overloads create the card and
 * hand it to bind, which looks up the four text views by id. It builds the binding only when all
 * four are present and otherwise throws, naming the first missing one.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class TransactionHistoryItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView commissionText;

  /**
   * Refers to the same CardView object as rootView, because bind assigns the root to it rather
   * than searching for a child.
   */
  @NonNull
  public final CardView transactionLinear;

  @NonNull
  public final TextView txnIdText;

  @NonNull
  public final TextView txnTypeText;

  /**
   * Private, so instances come only from bind, where each TextView was checked non-null and
   * transactionLinear is the root.
   */
  private TransactionHistoryItemBinding(@NonNull CardView rootView, @NonNull TextView amountText,
      @NonNull TextView commissionText, @NonNull CardView transactionLinear,
      @NonNull TextView txnIdText, @NonNull TextView txnTypeText) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.commissionText = commissionText;
    this.transactionLinear = transactionLinear;
    this.txnIdText = txnIdText;
    this.txnTypeText = txnTypeText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the card gets no layout params from a container at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the card is attached only by the addView below when
    // attachToParent is set.
    View root = inflater.inflate(R.layout.transaction_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionHistoryItemBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id set to that view's id.
    int id;
    // The text views are checked in field order, so when amount_text and txn_id_text are both
    // absent, the error names amount_text.
    missingId: {
      id = R.id.amount_text;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.commission_text;
      TextView commissionText = ViewBindings.findChildViewById(rootView, id);
      if (commissionText == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so this step can never take the missing-view path,
      // and id still holds the commission_text id at this point.
      CardView transactionLinear = (CardView) rootView;

      id = R.id.txn_id_text;
      TextView txnIdText = ViewBindings.findChildViewById(rootView, id);
      if (txnIdText == null) {
        break missingId;
      }

      id = R.id.txn_type_text;
      TextView txnTypeText = ViewBindings.findChildViewById(rootView, id);
      if (txnTypeText == null) {
        break missingId;
      }

      // The same root is passed both as rootView and as transactionLinear, so the two fields
      // always refer to one view.
      return new TransactionHistoryItemBinding((CardView) rootView, amountText, commissionText,
          transactionLinear, txnIdText, txnTypeText);
    }
    // id holds the last assigned lookup id, so a missing txn_type_text gives a message naming
    // id/txn_type_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
