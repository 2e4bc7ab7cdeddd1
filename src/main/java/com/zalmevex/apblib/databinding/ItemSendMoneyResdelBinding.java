/*
 * Binds item_send_money_resdel, whose LinearLayout root is also exposed as
 * llSendMoneyResdelAmtnottxn, to three TextViews looked up by id. inflate creates the tree and
 * delegates to bind. bind casts the root and finds the amount, status and tnxid views in that
 * order. It then either returns the binding or throws naming the first absent id.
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

public final class ItemSendMoneyResdelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Alias of the root: holds the same LinearLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout llSendMoneyResdelAmtnottxn;

  @NonNull
  public final TextView tvItemSendMoneyAmount;

  @NonNull
  public final TextView tvItemSendMoneyStatus;

  @NonNull
  public final TextView tvItemSendMoneyTnxid;

  private ItemSendMoneyResdelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSendMoneyResdelAmtnottxn, @NonNull TextView tvItemSendMoneyAmount,
      @NonNull TextView tvItemSendMoneyStatus, @NonNull TextView tvItemSendMoneyTnxid) {
    this.rootView = rootView;
    this.llSendMoneyResdelAmtnottxn = llSendMoneyResdelAmtnottxn;
    this.tvItemSendMoneyAmount = tvItemSendMoneyAmount;
    this.tvItemSendMoneyStatus = tvItemSendMoneyStatus;
    this.tvItemSendMoneyTnxid = tvItemSendMoneyTnxid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSendMoneyResdelBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSendMoneyResdelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_send_money_resdel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSendMoneyResdelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast comes before any lookup, so a non-LinearLayout root fails with ClassCastException
      // rather than the missing-id NullPointerException.
      LinearLayout llSendMoneyResdelAmtnottxn = (LinearLayout) rootView;

      id = R.id.tv_item_send_money_amount;
      TextView tvItemSendMoneyAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSendMoneyAmount == null) {
        break missingId;
      }

      // Reached only when the amount view exists; if status is missing, id holds
      // R.id.tv_item_send_money_status for the message.
      id = R.id.tv_item_send_money_status;
      TextView tvItemSendMoneyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSendMoneyStatus == null) {
        break missingId;
      }

      id = R.id.tv_item_send_money_tnxid;
      TextView tvItemSendMoneyTnxid = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSendMoneyTnxid == null) {
        break missingId;
      }

      return new ItemSendMoneyResdelBinding((LinearLayout) rootView, llSendMoneyResdelAmtnottxn,
          tvItemSendMoneyAmount, tvItemSendMoneyStatus, tvItemSendMoneyTnxid);
    }
    // getResourceName yields the package-qualified resource name, so the message states which id
    // the tree lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
