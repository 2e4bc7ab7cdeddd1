/*
 * Binds the frag_tranx_history layout, whose LinearLayout root holds a ListView and a title
 * TextView. inflate passes the inflated root to bind, which resolves lv_transaction_history and
 * then tv_frag_TXHistory_title. bind throws NullPointerException with the resource name of the
 * first missing id, and otherwise builds the binding through the private constructor.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

@SuppressWarnings("lint")
public final class FragTranxHistoryBinding implements ViewBinding {
  /**
   * The root here is a LinearLayout, and getRoot returns it with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvTransactionHistory;

  @NonNull
  public final TextView tvFragTXHistoryTitle;

  private FragTranxHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvTransactionHistory, @NonNull TextView tvFragTXHistoryTitle) {
    this.rootView = rootView;
    this.lvTransactionHistory = lvTransactionHistory;
    this.tvFragTXHistoryTitle = tvFragTXHistoryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragTranxHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragTranxHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_tranx_history, parent, false);
    // Done after inflation so that the returned binding wraps the layout root. A null parent with
    // attachToParent set to true fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragTranxHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.lv_transaction_history;
      ListView lvTransactionHistory = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (lvTransactionHistory == null) {
        break missingId;
      }

      id = R.id.tv_frag_TXHistory_title;
      TextView tvFragTXHistoryTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFragTXHistoryTitle == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException if the layout root is of another
      // class.
      return new FragTranxHistoryBinding((LinearLayout) rootView, lvTransactionHistory,
          tvFragTXHistoryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
