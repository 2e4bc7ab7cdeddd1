/*
 * Binds the item_transactionhistory layout to eleven typed child views: a card, a divider line,
 * two container layouts and seven text views covering date, time, ID, indicator and tap-and-pay
 * details. Callers get a binding through inflate, which creates the layout and passes it on, or by
 * calling bind on an existing view. bind searches the children in a fixed order and builds the
 * binding only after every one is found. The first missing child aborts with its resource name,
 * and a child of the wrong type makes its cast throw instead.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class ItemTransactionhistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardTransaction;

  /**
   * Held as a TextView, and bind casts the found view to TextView, so the element with this id
   * must be a TextView.
   */
  @NonNull
  public final TextView imageTransactionIcon;

  /**
   * A plain View with no cast, so any view type with this id is accepted.
   */
  @NonNull
  public final View lineTop;

  /**
   * Must be a RelativeLayout in the layout, or the cast in bind throws.
   */
  @NonNull
  public final RelativeLayout llCardItemTranxHistoryFirst;

  @NonNull
  public final LinearLayout llTransactionDate;

  @NonNull
  public final TextView tvCardItemTranxIndicator;

  @NonNull
  public final TextView tvTapnpayCaption;

  @NonNull
  public final TextView tvTapnpayShortDetail;

  @NonNull
  public final TextView tvTransactionDate;

  @NonNull
  public final TextView tvTransactionId;

  @NonNull
  public final TextView tvTransactionTime;

  private ItemTransactionhistoryBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardTransaction, @NonNull TextView imageTransactionIcon,
      @NonNull View lineTop, @NonNull RelativeLayout llCardItemTranxHistoryFirst,
      @NonNull LinearLayout llTransactionDate, @NonNull TextView tvCardItemTranxIndicator,
      @NonNull TextView tvTapnpayCaption, @NonNull TextView tvTapnpayShortDetail,
      @NonNull TextView tvTransactionDate, @NonNull TextView tvTransactionId,
      @NonNull TextView tvTransactionTime) {
    this.rootView = rootView;
    this.cardTransaction = cardTransaction;
    this.imageTransactionIcon = imageTransactionIcon;
    this.lineTop = lineTop;
    this.llCardItemTranxHistoryFirst = llCardItemTranxHistoryFirst;
    this.llTransactionDate = llTransactionDate;
    this.tvCardItemTranxIndicator = tvCardItemTranxIndicator;
    this.tvTapnpayCaption = tvTapnpayCaption;
    this.tvTapnpayShortDetail = tvTapnpayShortDetail;
    this.tvTransactionDate = tvTransactionDate;
    this.tvTransactionId = tvTransactionId;
    this.tvTransactionTime = tvTransactionTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionhistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionhistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach set to false takes layout params from parent; the add
    // itself happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_transactionhistory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionhistoryBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so after a break it still names the child that was
    // missing. For example, if tv_tapnpay_caption is absent, the seven lookups before it succeed
    // and the message reports tv_tapnpay_caption.
    missingId: {
      id = R.id.card_transaction;
      CardView cardTransaction = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardTransaction == null) {
        break missingId;
      }

      id = R.id.image_transaction_icon;
      TextView imageTransactionIcon = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (imageTransactionIcon == null) {
        break missingId;
      }

      id = R.id.line_top;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.ll_card_item_tranx_history_first;
      RelativeLayout llCardItemTranxHistoryFirst = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCardItemTranxHistoryFirst == null) {
        break missingId;
      }

      id = R.id.ll_transaction_date;
      LinearLayout llTransactionDate = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTransactionDate == null) {
        break missingId;
      }

      id = R.id.tv_card_item_tranx_indicator;
      TextView tvCardItemTranxIndicator = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCardItemTranxIndicator == null) {
        break missingId;
      }

      id = R.id.tv_tapnpay_caption;
      TextView tvTapnpayCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTapnpayCaption == null) {
        break missingId;
      }

      id = R.id.tv_tapnpay_short_detail;
      TextView tvTapnpayShortDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTapnpayShortDetail == null) {
        break missingId;
      }

      id = R.id.tv_transaction_date;
      TextView tvTransactionDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionDate == null) {
        break missingId;
      }

      id = R.id.tv_transaction_id;
      TextView tvTransactionId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionId == null) {
        break missingId;
      }

      id = R.id.tv_transaction_time;
      TextView tvTransactionTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionTime == null) {
        break missingId;
      }

      // All eleven lookups returned non-null by this point, so each stored field is non-null as
      // annotated.
      return new ItemTransactionhistoryBinding((LinearLayout) rootView, cardTransaction,
          imageTransactionIcon, lineTop, llCardItemTranxHistoryFirst, llTransactionDate,
          tvCardItemTranxIndicator, tvTapnpayCaption, tvTapnpayShortDetail, tvTransactionDate,
          tvTransactionId, tvTransactionTime);
    }
    // Converts the int id into its resource name so the exception text identifies the view; this
    // is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
