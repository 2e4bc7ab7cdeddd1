/*
 * Holds the views of the fragment_remitance_history_details layout: a RelativeLayout root, nine
 * TextViews and a CardView. Both inflate overloads build the tree and hand it to bind. bind looks
 * up all ten children in field order and stops at the first one it cannot find. Only when every
 * lookup succeeds does it construct the binding, so callers get a RelativeLayout root and ten
 * non-null public fields.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

/**
 * The unchecked suppression covers the ten generic findChildViewById calls, each cast to TextView
 * or CardView at its assignment.
 */
@SuppressWarnings({"unchecked"})
public final class FragmentRemitanceHistoryDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAccNo;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvFragSendmoneyDetailsTitle;

  @NonNull
  public final TextView tvMobNo;

  @NonNull
  public final TextView tvRrm;

  @NonNull
  public final TextView tvScCharges;

  @NonNull
  public final TextView tvTranId;

  @NonNull
  public final TextView tvTransactionDate;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final CardView wuTranDetailCard;

  // Parameters are matched by position, and nine of them share the TextView type. Reordering
  // arguments here or at the call in bind would still compile but would put views in the wrong
  // fields.
  private FragmentRemitanceHistoryDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvAccNo, @NonNull TextView tvAmount,
      @NonNull TextView tvFragSendmoneyDetailsTitle, @NonNull TextView tvMobNo,
      @NonNull TextView tvRrm, @NonNull TextView tvScCharges, @NonNull TextView tvTranId,
      @NonNull TextView tvTransactionDate, @NonNull TextView tvType,
      @NonNull CardView wuTranDetailCard) {
    this.rootView = rootView;
    this.tvAccNo = tvAccNo;
    this.tvAmount = tvAmount;
    this.tvFragSendmoneyDetailsTitle = tvFragSendmoneyDetailsTitle;
    this.tvMobNo = tvMobNo;
    this.tvRrm = tvRrm;
    this.tvScCharges = tvScCharges;
    this.tvTranId = tvTranId;
    this.tvTransactionDate = tvTransactionDate;
    this.tvType = tvType;
    this.wuTranDetailCard = wuTranDetailCard;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRemitanceHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemitanceHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because a true value makes LayoutInflater return the parent instead of
    // this layout's root. addView attaches afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_remitance_history_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRemitanceHistoryDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Ten lookups run in order. If tv_mob_no and tv_type are both missing, the break comes at
    // tv_mob_no, the fourth lookup, and the last five lookups are skipped.
    missingId: {
      id = R.id.tv_acc_no;
      TextView tvAccNo = ViewBindings.findChildViewById(rootView, id);
      if (tvAccNo == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_frag_sendmoney_details_title;
      TextView tvFragSendmoneyDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragSendmoneyDetailsTitle == null) {
        break missingId;
      }

      id = R.id.tv_mob_no;
      TextView tvMobNo = ViewBindings.findChildViewById(rootView, id);
      if (tvMobNo == null) {
        break missingId;
      }

      id = R.id.tv_rrm;
      TextView tvRrm = ViewBindings.findChildViewById(rootView, id);
      if (tvRrm == null) {
        break missingId;
      }

      id = R.id.tv_sc_charges;
      TextView tvScCharges = ViewBindings.findChildViewById(rootView, id);
      if (tvScCharges == null) {
        break missingId;
      }

      id = R.id.tv_tran_id;
      TextView tvTranId = ViewBindings.findChildViewById(rootView, id);
      if (tvTranId == null) {
        break missingId;
      }

      id = R.id.tv_transaction_date;
      TextView tvTransactionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionDate == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The card is looked up last, so its absence is reported only when all nine TextViews were
      // found.
      id = R.id.wu_tran_detail_card;
      CardView wuTranDetailCard = ViewBindings.findChildViewById(rootView, id);
      if (wuTranDetailCard == null) {
        break missingId;
      }

      // The arguments follow the constructor's order. The root cast throws ClassCastException if
      // the layout root is not a RelativeLayout.
      return new FragmentRemitanceHistoryDetailsBinding((RelativeLayout) rootView, tvAccNo,
          tvAmount, tvFragSendmoneyDetailsTitle, tvMobNo, tvRrm, tvScCharges, tvTranId,
          tvTransactionDate, tvType, wuTranDetailCard);
    }
    // id holds the last id assigned before the break, so the message names the failing view as
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
