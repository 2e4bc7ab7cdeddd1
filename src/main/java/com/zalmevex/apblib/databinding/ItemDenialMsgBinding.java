/*
 * Binds the item_denial_msg layout, a RelativeLayout root with nine required child views: two
 * buttons, a card, an image, a linear layout, three text views and a plain View divider. inflate
 * produces the root and delegates to bind, which looks the children up one at a time in a fixed
 * order. The first absent child stops the search and becomes the id named in the thrown exception.
 * Fields are final and public, so callers read the views straight off the binding after creation.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class ItemDenialMsgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnHome;

  @NonNull
  public final Button btnSendCopy;

  @NonNull
  public final CardView cardInfoAccountTds;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final LinearLayout llConfirmReceipt;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSendEmail;

  @NonNull
  public final View vwDivider;

  /**
   * Private: instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemDenialMsgBinding(@NonNull RelativeLayout rootView, @NonNull Button btnHome,
      @NonNull Button btnSendCopy, @NonNull CardView cardInfoAccountTds,
      @NonNull ImageView imgStatus, @NonNull LinearLayout llConfirmReceipt,
      @NonNull TextView tvLabel, @NonNull TextView tvMessage, @NonNull TextView tvSendEmail,
      @NonNull View vwDivider) {
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.btnSendCopy = btnSendCopy;
    this.cardInfoAccountTds = cardInfoAccountTds;
    this.imgStatus = imgStatus;
    this.llConfirmReceipt = llConfirmReceipt;
    this.tvLabel = tvLabel;
    this.tvMessage = tvMessage;
    this.tvSendEmail = tvSendEmail;
    this.vwDivider = vwDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDenialMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDenialMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root instead of parent;
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_denial_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDenialMsgBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookup order matters: if both btn_home and tvLabel were absent, the break at btn_home leaves
    // id set to it, so the exception names btn_home only.
    missingId: {
      id = R.id.btn_home;
      Button btnHome = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btn_send_copy;
      Button btnSendCopy = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSendCopy == null) {
        break missingId;
      }

      id = R.id.card_info_account_tds;
      CardView cardInfoAccountTds = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardInfoAccountTds == null) {
        break missingId;
      }

      id = R.id.imgStatus;
      ImageView imgStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.llConfirmReceipt;
      LinearLayout llConfirmReceipt = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llConfirmReceipt == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvSendEmail;
      TextView tvSendEmail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSendEmail == null) {
        break missingId;
      }

      id = R.id.vwDivider;
      // No cast here: the divider is bound as a plain View, so any view type with this id
      // satisfies the lookup.
      View vwDivider = ViewBindings.findChildViewById(rootView, id);
      if (vwDivider == null) {
        break missingId;
      }

      // The RelativeLayout cast requires the layout root to be that type; otherwise a
      // ClassCastException is thrown instead of the missing-view error.
      return new ItemDenialMsgBinding((RelativeLayout) rootView, btnHome, btnSendCopy,
          cardInfoAccountTds, imgStatus, llConfirmReceipt, tvLabel, tvMessage, tvSendEmail,
          vwDivider);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
