/*
 * Binds the item_cms_transaction layout to typed view fields. inflate builds the view tree from
 * that layout and hands its root to bind. bind finds each required child by ID and, only when
 * every one is present, passes them with the root to the private constructor. All eleven public
 * view fields and the root are fixed once built, so callers read views through fields instead of
 * repeated lookups. The root must be a LinearLayout, and it doubles as the llyItem field.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class ItemCmsTransactionBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it as a LinearLayout rather than a
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardItemTranxUtilHistory;

  @NonNull
  public final ImageView imgEmail;

  @NonNull
  public final LinearLayout llStatus;

  /**
   * Refers to the same object as the root, since bind assigns the root here instead of searching
   * for a child.
   */
  @NonNull
  public final LinearLayout llyItem;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvReferenceId;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTimeHistory;

  @NonNull
  public final TextView tvTransDate;

  @NonNull
  public final TextView tvTransId;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it just stores the
   * references.
   */
  private ItemCmsTransactionBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardItemTranxUtilHistory, @NonNull ImageView imgEmail,
      @NonNull LinearLayout llStatus, @NonNull LinearLayout llyItem, @NonNull TextView tvAmount,
      @NonNull TextView tvDetails, @NonNull TextView tvReferenceId, @NonNull TextView tvStatus,
      @NonNull TextView tvTimeHistory, @NonNull TextView tvTransDate, @NonNull TextView tvTransId) {
    this.rootView = rootView;
    this.cardItemTranxUtilHistory = cardItemTranxUtilHistory;
    this.imgEmail = imgEmail;
    this.llStatus = llStatus;
    this.llyItem = llyItem;
    this.tvAmount = tvAmount;
    this.tvDetails = tvDetails;
    this.tvReferenceId = tvReferenceId;
    this.tvStatus = tvStatus;
    this.tvTimeHistory = tvTimeHistory;
    this.tvTransDate = tvTransDate;
    this.tvTransId = tvTransId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is left unattached.
   */
  @NonNull
  public static ItemCmsTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCmsTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and uses parent only to build the root's layout params; attaching
    // is done by hand below, and attachToParent true needs a non-null parent because addView is
    // then called on it.
    View root = inflater.inflate(R.layout.item_cms_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCmsTransactionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the failing ID, so
    // the code after the block can name that view; falling through to the return means all lookups
    // succeeded.
    missingId: {
      id = R.id.card_item_tranx_util_history;
      CardView cardItemTranxUtilHistory = ViewBindings.findChildViewById(rootView, id);
      if (cardItemTranxUtilHistory == null) {
        break missingId;
      }

      id = R.id.imgEmail;
      ImageView imgEmail = ViewBindings.findChildViewById(rootView, id);
      if (imgEmail == null) {
        break missingId;
      }

      id = R.id.llStatus;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      // The root itself is this view, so there is no lookup or null check; a root that is not a
      // LinearLayout throws ClassCastException here, before any later child is checked.
      LinearLayout llyItem = (LinearLayout) rootView;

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvReferenceId;
      TextView tvReferenceId = ViewBindings.findChildViewById(rootView, id);
      if (tvReferenceId == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTimeHistory;
      TextView tvTimeHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeHistory == null) {
        break missingId;
      }

      id = R.id.tvTransDate;
      TextView tvTransDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTransDate == null) {
        break missingId;
      }

      id = R.id.tvTransId;
      TextView tvTransId = ViewBindings.findChildViewById(rootView, id);
      if (tvTransId == null) {
        break missingId;
      }

      return new ItemCmsTransactionBinding((LinearLayout) rootView, cardItemTranxUtilHistory,
          imgEmail, llStatus, llyItem, tvAmount, tvDetails, tvReferenceId, tvStatus, tvTimeHistory,
          tvTransDate, tvTransId);
    }
    // Converts the failed ID to its package:type/entry resource name, so a layout lacking tvAmount
    // reports that entry name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
