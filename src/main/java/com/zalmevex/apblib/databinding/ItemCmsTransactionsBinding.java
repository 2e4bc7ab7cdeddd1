/*
 * Binds the item_cms_transactions layout to typed view fields. inflate builds the tree from that
 * layout, and bind finds each of the eight required children by ID beneath the root. Only when all
 * are present does the private constructor store them with the root. Once built, the references
 * never change, so callers reach the check box, the progress view, the layouts and the text views
 * through fields. The root must be a LinearLayout, or the cast in bind throws ClassCastException.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.ProgressView;

public final class ItemCmsTransactionsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ProgressView dotsProgressBar;

  @NonNull
  public final LinearLayout llSendMoneyResdelAmtnottxn;

  @NonNull
  public final LinearLayout llstatusImage;

  @NonNull
  public final TextView tvItemAmount;

  @NonNull
  public final TextView tvItemLabel;

  @NonNull
  public final TextView tvItemState;

  @NonNull
  public final TextView tvItemTxnId;

  private ItemCmsTransactionsBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull ProgressView dotsProgressBar, @NonNull LinearLayout llSendMoneyResdelAmtnottxn,
      @NonNull LinearLayout llstatusImage, @NonNull TextView tvItemAmount,
      @NonNull TextView tvItemLabel, @NonNull TextView tvItemState, @NonNull TextView tvItemTxnId) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.dotsProgressBar = dotsProgressBar;
    this.llSendMoneyResdelAmtnottxn = llSendMoneyResdelAmtnottxn;
    this.llstatusImage = llstatusImage;
    this.tvItemAmount = tvItemAmount;
    this.tvItemLabel = tvItemLabel;
    this.tvItemState = tvItemState;
    this.tvItemTxnId = tvItemTxnId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCmsTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCmsTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that parent only supplies layout params; attachToParent true requires a
    // non-null parent, since addView is then called on it directly.
    View root = inflater.inflate(R.layout.item_cms_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCmsTransactionsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Checks run in the order below, so when several views are absent the message names the
    // earliest: if both checkBox and tv_item_txnId are missing, id is still R.id.checkBox at the
    // first break and that is the name reported.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.dotsProgressBar;
      // findChildViewById is generic, so if a view with this ID exists but is not a ProgressView,
      // the assignment throws ClassCastException rather than taking the missing-view path.
      ProgressView dotsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (dotsProgressBar == null) {
        break missingId;
      }

      id = R.id.ll_send_money_resdel_amtnottxn;
      LinearLayout llSendMoneyResdelAmtnottxn = ViewBindings.findChildViewById(rootView, id);
      if (llSendMoneyResdelAmtnottxn == null) {
        break missingId;
      }

      id = R.id.llstatusImage;
      LinearLayout llstatusImage = ViewBindings.findChildViewById(rootView, id);
      if (llstatusImage == null) {
        break missingId;
      }

      id = R.id.tv_item_amount;
      TextView tvItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAmount == null) {
        break missingId;
      }

      id = R.id.tv_item_label;
      TextView tvItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLabel == null) {
        break missingId;
      }

      id = R.id.tv_item_state;
      TextView tvItemState = ViewBindings.findChildViewById(rootView, id);
      if (tvItemState == null) {
        break missingId;
      }

      id = R.id.tv_item_txnId;
      TextView tvItemTxnId = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTxnId == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; it is not looked up, so it can never be reported as
      // missing.
      return new ItemCmsTransactionsBinding((LinearLayout) rootView, checkBox, dotsProgressBar,
          llSendMoneyResdelAmtnottxn, llstatusImage, tvItemAmount, tvItemLabel, tvItemState,
          tvItemTxnId);
    }
    // Only reached after a break, so id is always one of the IDs assigned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
