/*
 * Binds R.layout.item_case_log to typed fields: a CardView, six text views and the root
 * LinearLayout. Callers inflate a new view or bind an existing one; bind finds the seven children
 * by id once, in a fixed order, and either returns a binding whose fields are all non-null or
 * throws naming the first id it could not find. The instance holds no other state.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class ItemCaseLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardItemCase;

  @NonNull
  public final TextView tvItemCaseDate;

  @NonNull
  public final TextView tvItemCaseNumber;

  @NonNull
  public final TextView tvItemCaseStatus;

  @NonNull
  public final TextView tvItemCaseTime;

  @NonNull
  public final TextView tvItemCaseTitle;

  @NonNull
  public final TextView tvItemCaseTxId;

  private ItemCaseLogBinding(@NonNull LinearLayout rootView, @NonNull CardView cardItemCase,
      @NonNull TextView tvItemCaseDate, @NonNull TextView tvItemCaseNumber,
      @NonNull TextView tvItemCaseStatus, @NonNull TextView tvItemCaseTime,
      @NonNull TextView tvItemCaseTitle, @NonNull TextView tvItemCaseTxId) {
    this.rootView = rootView;
    this.cardItemCase = cardItemCase;
    this.tvItemCaseDate = tvItemCaseDate;
    this.tvItemCaseNumber = tvItemCaseNumber;
    this.tvItemCaseStatus = tvItemCaseStatus;
    this.tvItemCaseTime = tvItemCaseTime;
    this.tvItemCaseTitle = tvItemCaseTitle;
    this.tvItemCaseTxId = tvItemCaseTxId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCaseLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCaseLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false and attachment is done below, so with attachToParent true the
    // parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.item_case_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCaseLogBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Each id is assigned before its lookup so the failing one survives the break; if
    // tv_item_case_status and tv_item_case_tx_id are both missing, the message names
    // tv_item_case_status, which is checked first.
    missingId: {
      id = R.id.card_item_case;
      CardView cardItemCase = ViewBindings.findChildViewById(rootView, id);
      if (cardItemCase == null) {
        break missingId;
      }

      id = R.id.tv_item_case_date;
      TextView tvItemCaseDate = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCaseDate == null) {
        break missingId;
      }

      id = R.id.tv_item_case_number;
      TextView tvItemCaseNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCaseNumber == null) {
        break missingId;
      }

      id = R.id.tv_item_case_status;
      TextView tvItemCaseStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCaseStatus == null) {
        break missingId;
      }

      id = R.id.tv_item_case_time;
      TextView tvItemCaseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCaseTime == null) {
        break missingId;
      }

      id = R.id.tv_item_case_title;
      TextView tvItemCaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCaseTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_case_tx_id;
      TextView tvItemCaseTxId = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCaseTxId == null) {
        break missingId;
      }

      // The root cast happens last, so a missing child is reported before a root of the wrong
      // class would cause ClassCastException.
      return new ItemCaseLogBinding((LinearLayout) rootView, cardItemCase, tvItemCaseDate,
          tvItemCaseNumber, tvItemCaseStatus, tvItemCaseTime, tvItemCaseTitle, tvItemCaseTxId);
    }
    // getResourceName converts the stored numeric id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
