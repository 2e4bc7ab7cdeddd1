/*
 * Gives typed, direct access to the views of the card_select_account_summary layout: a checkbox,
 * several LinearLayout and ConstraintLayout containers and many text views, all held in final
 * public fields. Either inflate overload builds the layout from
 * R.layout.card_select_account_summary and passes the resulting root to bind, and bind can also be
 * called on a view inflated elsewhere. bind finds every child by id and hands them all to the
 * private constructor, so an instance exists only when each lookup succeeded. The object keeps no
 * state beyond these references and does no work after construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class CardSelectAccountSummaryBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; typed as LinearLayout because bind casts the root to
   * that type before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAddOnConsent;

  @NonNull
  public final ConstraintLayout clAddonSelected;

  @NonNull
  public final LinearLayout llAddOnConsent;

  @NonNull
  public final LinearLayout rlAccCost;

  @NonNull
  public final LinearLayout rlSubcription;

  @NonNull
  public final TextView tvAccCost;

  @NonNull
  public final TextView tvAccCostTitle;

  @NonNull
  public final TextView tvAccountType;

  @NonNull
  public final TextView tvAccountTypeTitle;

  @NonNull
  public final TextView tvAddOnConsent;

  @NonNull
  public final TextView tvAddOnSelected;

  @NonNull
  public final TextView tvAddOnSelectedTitle;

  @NonNull
  public final TextView tvAfc;

  @NonNull
  public final TextView tvAfcTitle;

  @NonNull
  public final TextView tvAmtSummaryTitle;

  @NonNull
  public final TextView tvFirstCashIn;

  @NonNull
  public final TextView tvFirstCashInTitle;

  @NonNull
  public final TextView tvPaymentSummaryTitle;

  @NonNull
  public final TextView tvSubscription;

  @NonNull
  public final TextView tvSubscriptionTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalTitle;

  /**
   * Private, so bind is the only path to an instance and each argument has already passed bind's
   * null check; the constructor only stores references and validates nothing itself.
   */
  private CardSelectAccountSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbAddOnConsent, @NonNull ConstraintLayout clAddonSelected,
      @NonNull LinearLayout llAddOnConsent, @NonNull LinearLayout rlAccCost,
      @NonNull LinearLayout rlSubcription, @NonNull TextView tvAccCost,
      @NonNull TextView tvAccCostTitle, @NonNull TextView tvAccountType,
      @NonNull TextView tvAccountTypeTitle, @NonNull TextView tvAddOnConsent,
      @NonNull TextView tvAddOnSelected, @NonNull TextView tvAddOnSelectedTitle,
      @NonNull TextView tvAfc, @NonNull TextView tvAfcTitle, @NonNull TextView tvAmtSummaryTitle,
      @NonNull TextView tvFirstCashIn, @NonNull TextView tvFirstCashInTitle,
      @NonNull TextView tvPaymentSummaryTitle, @NonNull TextView tvSubscription,
      @NonNull TextView tvSubscriptionTitle, @NonNull TextView tvTotal,
      @NonNull TextView tvTotalTitle) {
    this.rootView = rootView;
    this.cbAddOnConsent = cbAddOnConsent;
    this.clAddonSelected = clAddonSelected;
    this.llAddOnConsent = llAddOnConsent;
    this.rlAccCost = rlAccCost;
    this.rlSubcription = rlSubcription;
    this.tvAccCost = tvAccCost;
    this.tvAccCostTitle = tvAccCostTitle;
    this.tvAccountType = tvAccountType;
    this.tvAccountTypeTitle = tvAccountTypeTitle;
    this.tvAddOnConsent = tvAddOnConsent;
    this.tvAddOnSelected = tvAddOnSelected;
    this.tvAddOnSelectedTitle = tvAddOnSelectedTitle;
    this.tvAfc = tvAfc;
    this.tvAfcTitle = tvAfcTitle;
    this.tvAmtSummaryTitle = tvAmtSummaryTitle;
    this.tvFirstCashIn = tvFirstCashIn;
    this.tvFirstCashInTitle = tvFirstCashInTitle;
    this.tvPaymentSummaryTitle = tvPaymentSummaryTitle;
    this.tvSubscription = tvSubscription;
    this.tvSubscriptionTitle = tvSubscriptionTitle;
    this.tvTotal = tvTotal;
    this.tvTotalTitle = tvTotalTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSelectAccountSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so layout attributes on the root are not resolved against
    // any container and the caller must add getRoot() to a view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSelectAccountSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lets LayoutInflater build layout params for the root; the false
    // flag keeps inflate from attaching, so the root is never added twice.
    View root = inflater.inflate(R.layout.card_select_account_summary, parent, false);
    // Attachment happens here instead, which requires a non-null parent whenever attachToParent is
    // true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSelectAccountSummaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any break skips the return at the end of the block and falls through to the error path; a
    // full pass returns from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.cb_add_on_consent;
      // ViewBindings.findChildViewById searches the children of rootView rather than matching
      // rootView itself, and its generic result is cast on assignment, so a view with this id but
      // a different class throws ClassCastException instead of being treated as missing.
      CheckBox cbAddOnConsent = ViewBindings.findChildViewById(rootView, id);
      if (cbAddOnConsent == null) {
        break missingId;
      }

      id = R.id.cl_addon_selected;
      ConstraintLayout clAddonSelected = ViewBindings.findChildViewById(rootView, id);
      if (clAddonSelected == null) {
        break missingId;
      }

      id = R.id.ll_add_on_consent;
      LinearLayout llAddOnConsent = ViewBindings.findChildViewById(rootView, id);
      if (llAddOnConsent == null) {
        break missingId;
      }

      id = R.id.rl_acc_cost;
      LinearLayout rlAccCost = ViewBindings.findChildViewById(rootView, id);
      if (rlAccCost == null) {
        break missingId;
      }

      id = R.id.rl_subcription;
      LinearLayout rlSubcription = ViewBindings.findChildViewById(rootView, id);
      if (rlSubcription == null) {
        break missingId;
      }

      id = R.id.tv_acc_cost;
      TextView tvAccCost = ViewBindings.findChildViewById(rootView, id);
      if (tvAccCost == null) {
        break missingId;
      }

      id = R.id.tv_acc_cost_title;
      TextView tvAccCostTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccCostTitle == null) {
        break missingId;
      }

      id = R.id.tv_account_type;
      TextView tvAccountType = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountType == null) {
        break missingId;
      }

      id = R.id.tv_account_type_title;
      TextView tvAccountTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_add_on_consent;
      TextView tvAddOnConsent = ViewBindings.findChildViewById(rootView, id);
      if (tvAddOnConsent == null) {
        break missingId;
      }

      id = R.id.tv_add_on_selected;
      TextView tvAddOnSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvAddOnSelected == null) {
        break missingId;
      }

      id = R.id.tv_add_on_selected_title;
      TextView tvAddOnSelectedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddOnSelectedTitle == null) {
        break missingId;
      }

      id = R.id.tv_afc;
      TextView tvAfc = ViewBindings.findChildViewById(rootView, id);
      if (tvAfc == null) {
        break missingId;
      }

      id = R.id.tv_afc_title;
      TextView tvAfcTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAfcTitle == null) {
        break missingId;
      }

      id = R.id.tv_amt_summary_title;
      TextView tvAmtSummaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAmtSummaryTitle == null) {
        break missingId;
      }

      id = R.id.tv_first_cash_in;
      TextView tvFirstCashIn = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstCashIn == null) {
        break missingId;
      }

      id = R.id.tv_first_cash_in_title;
      TextView tvFirstCashInTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstCashInTitle == null) {
        break missingId;
      }

      id = R.id.tv_payment_summary_title;
      TextView tvPaymentSummaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentSummaryTitle == null) {
        break missingId;
      }

      id = R.id.tv_subscription;
      TextView tvSubscription = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscription == null) {
        break missingId;
      }

      id = R.id.tv_subscription_title;
      TextView tvSubscriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_title;
      TextView tvTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTitle == null) {
        break missingId;
      }

      // The cast assumes the bound root is a LinearLayout; binding a root of another class throws
      // ClassCastException here even after every child was found.
      return new CardSelectAccountSummaryBinding((LinearLayout) rootView, cbAddOnConsent,
          clAddonSelected, llAddOnConsent, rlAccCost, rlSubcription, tvAccCost, tvAccCostTitle,
          tvAccountType, tvAccountTypeTitle, tvAddOnConsent, tvAddOnSelected, tvAddOnSelectedTitle,
          tvAfc, tvAfcTitle, tvAmtSummaryTitle, tvFirstCashIn, tvFirstCashInTitle,
          tvPaymentSummaryTitle, tvSubscription, tvSubscriptionTitle, tvTotal, tvTotalTitle);
    }
    // Runs only after a break; getResourceName turns the numeric id into its package:type/entry
    // name so the message identifies the missing view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise of bind and, through it, of
    // both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
