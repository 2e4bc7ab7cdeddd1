/*
 * Exposes the two TextViews of item_send_money_txns, under a LinearLayout root, as final fields.
 * Callers either inflate a new tree or bind an existing one. bind looks up tv_item_send_money_txn,
 * then tv_item_send_money_txn_value. It either returns the binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class ItemSendMoneyTxnsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemSendMoneyTxn;

  @NonNull
  public final TextView tvItemSendMoneyTxnValue;

  private ItemSendMoneyTxnsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemSendMoneyTxn, @NonNull TextView tvItemSendMoneyTxnValue) {
    this.rootView = rootView;
    this.tvItemSendMoneyTxn = tvItemSendMoneyTxn;
    this.tvItemSendMoneyTxnValue = tvItemSendMoneyTxnValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSendMoneyTxnsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSendMoneyTxnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in every case, so a non-null parent only supplies layout params;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_send_money_txns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSendMoneyTxnsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup so the throw after this block reports the right view;
    // e.g. a missing value view leaves id at R.id.tv_item_send_money_txn_value.
    missingId: {
      id = R.id.tv_item_send_money_txn;
      TextView tvItemSendMoneyTxn = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSendMoneyTxn == null) {
        break missingId;
      }

      id = R.id.tv_item_send_money_txn_value;
      TextView tvItemSendMoneyTxnValue = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSendMoneyTxnValue == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and throws ClassCastException otherwise.
      return new ItemSendMoneyTxnsBinding((LinearLayout) rootView, tvItemSendMoneyTxn,
          tvItemSendMoneyTxnValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
