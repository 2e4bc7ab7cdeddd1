/*
 * Gives typed access to the transaction_history_dated_item layout: a LinearLayout root holding a
 * LinearLayout, a TextView and a nested RecyclerView. The inflate overloads build the tree and
 * pass it to bind. bind resolves the three children in field order and creates the binding only
 * when all are present; otherwise it throws and names the first missing id. The RecyclerView is
 * returned as is, so any adapter or layout manager must be set by the caller.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class TransactionHistoryDatedItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a LinearLayout, matching the lookup in bind; a layout that puts a different view
   * class under filter_image causes a ClassCastException when bound.
   */
  @NonNull
  public final LinearLayout filterImage;

  @NonNull
  public final TextView transactionDateText;

  @NonNull
  public final RecyclerView transactionMainRecycler;

  /**
   * Reached only from bind after all three lookups succeed, so none of the fields is ever null.
   */
  private TransactionHistoryDatedItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout filterImage, @NonNull TextView transactionDateText,
      @NonNull RecyclerView transactionMainRecycler) {
    this.rootView = rootView;
    this.filterImage = filterImage;
    this.transactionDateText = transactionDateText;
    this.transactionMainRecycler = transactionMainRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionHistoryDatedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionHistoryDatedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on purpose: the parent only provides layout params, and the addView
    // below handles attaching.
    View root = inflater.inflate(R.layout.transaction_history_dated_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionHistoryDatedItemBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id set to that view's id.
    int id;
    // filter_image is checked first, then transaction_date_text, then transaction_main_recycler;
    // the first miss ends the search and is the only id reported.
    missingId: {
      id = R.id.filter_image;
      LinearLayout filterImage = ViewBindings.findChildViewById(rootView, id);
      if (filterImage == null) {
        break missingId;
      }

      id = R.id.transaction_date_text;
      TextView transactionDateText = ViewBindings.findChildViewById(rootView, id);
      if (transactionDateText == null) {
        break missingId;
      }

      id = R.id.transaction_main_recycler;
      // The nested list must exist under transaction_main_recycler; without it, bind throws even
      // though the other two children were found.
      RecyclerView transactionMainRecycler = ViewBindings.findChildViewById(rootView, id);
      if (transactionMainRecycler == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws after all three lookups
      // succeeded.
      return new TransactionHistoryDatedItemBinding((LinearLayout) rootView, filterImage,
          transactionDateText, transactionMainRecycler);
    }
    // The message carries the resource name of the id from the failing step, e.g.
    // id/transaction_date_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
