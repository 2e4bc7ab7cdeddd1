/*
 * Gives typed access to the views of the frag_send_money_favlist_new layout, rooted at a
 * ConstraintLayout. Both inflate overloads build the tree and pass its root to bind. bind resolves
 * 26 ids in field order, fails on the first one that is missing, and hands the results to the
 * private constructor. One id, sba_account_text, marks an included layout: its view is bound again
 * through SbaDmtBannerBinding, so that field exposes a nested binding rather than a view. An
 * instance holds only final references, so it is valid only for the tree it was built from.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class FragSendMoneyFavlistNewBinding implements ViewBinding {
  /**
   * The view passed to bind, typed as ConstraintLayout so getRoot callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is filled in bind from the descendant under the matching R.id. Since
   * bind throws on the first missing one, every field is non-null in a constructed binding.
   */
  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final TextView balance;

  @NonNull
  public final Button beneAddBttn;

  @NonNull
  public final TextView beneCount;

  @NonNull
  public final RecyclerView beneRecyclerView;

  @NonNull
  public final TextView beneText;

  @NonNull
  public final TextView cashDepositLimit;

  @NonNull
  public final TextView cashDepositLimitLabel;

  @NonNull
  public final TextView dailyBalance;

  @NonNull
  public final Button getHigherLimitBtn;

  @NonNull
  public final SwitchMaterial globalBeneBttn;

  @NonNull
  public final TextView mobileNumber;

  @NonNull
  public final TextView name;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Holds a nested binding built from the view under R.id.sba_account_text rather than that view
   * itself, so the banner's children are reached through it.
   */
  @NonNull
  public final SbaDmtBannerBinding sbaAccountText;

  @NonNull
  public final SearchView searchBene;

  @NonNull
  public final TextView upgradeUser;

  @NonNull
  public final TextView userBalance;

  @NonNull
  public final TextView userBene;

  @NonNull
  public final TextView userDailyBalance;

  @NonNull
  public final CardView userDetailsCard;

  @NonNull
  public final TextView userMobile;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userType;

  @NonNull
  public final TextView userYearlyBalance;

  @NonNull
  public final TextView yearlyBalance;

  /**
   * Reached only from bind once all lookups have succeeded. With long runs of same-typed TextView
   * parameters, a swapped argument in bind would compile and silently bind the wrong view to a
   * field.
   */
  private FragSendMoneyFavlistNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backBtn, @NonNull TextView balance, @NonNull Button beneAddBttn,
      @NonNull TextView beneCount, @NonNull RecyclerView beneRecyclerView,
      @NonNull TextView beneText, @NonNull TextView cashDepositLimit,
      @NonNull TextView cashDepositLimitLabel, @NonNull TextView dailyBalance,
      @NonNull Button getHigherLimitBtn, @NonNull SwitchMaterial globalBeneBttn,
      @NonNull TextView mobileNumber, @NonNull TextView name,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull SbaDmtBannerBinding sbaAccountText,
      @NonNull SearchView searchBene, @NonNull TextView upgradeUser, @NonNull TextView userBalance,
      @NonNull TextView userBene, @NonNull TextView userDailyBalance,
      @NonNull CardView userDetailsCard, @NonNull TextView userMobile, @NonNull TextView userName,
      @NonNull TextView userType, @NonNull TextView userYearlyBalance,
      @NonNull TextView yearlyBalance) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.balance = balance;
    this.beneAddBttn = beneAddBttn;
    this.beneCount = beneCount;
    this.beneRecyclerView = beneRecyclerView;
    this.beneText = beneText;
    this.cashDepositLimit = cashDepositLimit;
    this.cashDepositLimitLabel = cashDepositLimitLabel;
    this.dailyBalance = dailyBalance;
    this.getHigherLimitBtn = getHigherLimitBtn;
    this.globalBeneBttn = globalBeneBttn;
    this.mobileNumber = mobileNumber;
    this.name = name;
    this.refreshLayout = refreshLayout;
    this.sbaAccountText = sbaAccountText;
    this.searchBene = searchBene;
    this.upgradeUser = upgradeUser;
    this.userBalance = userBalance;
    this.userBene = userBene;
    this.userDailyBalance = userDailyBalance;
    this.userDetailsCard = userDetailsCard;
    this.userMobile = userMobile;
    this.userName = userName;
    this.userType = userType;
    this.userYearlyBalance = userYearlyBalance;
    this.yearlyBalance = yearlyBalance;
  }

  /**
   * Returns the very view given to bind, not a rebuilt one.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means the root's layout_ attributes get no parent-built layout params, and attaching
   * getRoot is left to the caller.
   */
  @NonNull
  public static FragSendMoneyFavlistNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSendMoneyFavlistNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The parent only shapes the layout params, and the addView
    // below attaches when asked, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.frag_send_money_favlist_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws while the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Returns a binding only when all 26 ids resolve. A root that is not a ConstraintLayout makes
   * the cast at the return throw ClassCastException. A found view of the wrong type throws
   * ClassCastException at its typed assignment.
   */
  @NonNull
  public static FragSendMoneyFavlistNewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Code after this block is reached only by break, with id still holding the failed lookup. For
    // example, if search_bene is absent, the checks stop there and later ids are never examined or
    // reported.
    missingId: {
      id = R.id.back_btn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.bene_add_bttn;
      Button beneAddBttn = ViewBindings.findChildViewById(rootView, id);
      if (beneAddBttn == null) {
        break missingId;
      }

      id = R.id.bene_count;
      TextView beneCount = ViewBindings.findChildViewById(rootView, id);
      if (beneCount == null) {
        break missingId;
      }

      id = R.id.bene_recycler_view;
      RecyclerView beneRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (beneRecyclerView == null) {
        break missingId;
      }

      id = R.id.bene_text;
      TextView beneText = ViewBindings.findChildViewById(rootView, id);
      if (beneText == null) {
        break missingId;
      }

      id = R.id.cash_deposit_limit;
      TextView cashDepositLimit = ViewBindings.findChildViewById(rootView, id);
      if (cashDepositLimit == null) {
        break missingId;
      }

      id = R.id.cash_deposit_limit_label;
      TextView cashDepositLimitLabel = ViewBindings.findChildViewById(rootView, id);
      if (cashDepositLimitLabel == null) {
        break missingId;
      }

      id = R.id.daily_balance;
      TextView dailyBalance = ViewBindings.findChildViewById(rootView, id);
      if (dailyBalance == null) {
        break missingId;
      }

      id = R.id.get_higher_limit_btn;
      Button getHigherLimitBtn = ViewBindings.findChildViewById(rootView, id);
      if (getHigherLimitBtn == null) {
        break missingId;
      }

      id = R.id.global_bene_bttn;
      SwitchMaterial globalBeneBttn = ViewBindings.findChildViewById(rootView, id);
      if (globalBeneBttn == null) {
        break missingId;
      }

      id = R.id.mobile_number;
      TextView mobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumber == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The include's root is fetched as a plain View, since its concrete type belongs to the
      // banner layout. A null here means the id is not present under rootView at all.
      id = R.id.sba_account_text;
      View sbaAccountText = ViewBindings.findChildViewById(rootView, id);
      if (sbaAccountText == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any failure it raises comes ahead of
      // a later missing id in this layout and bypasses the message built below.
      SbaDmtBannerBinding binding_sbaAccountText = SbaDmtBannerBinding.bind(sbaAccountText);

      id = R.id.search_bene;
      SearchView searchBene = ViewBindings.findChildViewById(rootView, id);
      if (searchBene == null) {
        break missingId;
      }

      id = R.id.upgrade_user;
      TextView upgradeUser = ViewBindings.findChildViewById(rootView, id);
      if (upgradeUser == null) {
        break missingId;
      }

      id = R.id.user_balance;
      TextView userBalance = ViewBindings.findChildViewById(rootView, id);
      if (userBalance == null) {
        break missingId;
      }

      id = R.id.user_bene;
      TextView userBene = ViewBindings.findChildViewById(rootView, id);
      if (userBene == null) {
        break missingId;
      }

      id = R.id.user_daily_balance;
      TextView userDailyBalance = ViewBindings.findChildViewById(rootView, id);
      if (userDailyBalance == null) {
        break missingId;
      }

      id = R.id.user_details_card;
      CardView userDetailsCard = ViewBindings.findChildViewById(rootView, id);
      if (userDetailsCard == null) {
        break missingId;
      }

      id = R.id.user_mobile;
      TextView userMobile = ViewBindings.findChildViewById(rootView, id);
      if (userMobile == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_type;
      TextView userType = ViewBindings.findChildViewById(rootView, id);
      if (userType == null) {
        break missingId;
      }

      id = R.id.user_yearly_balance;
      TextView userYearlyBalance = ViewBindings.findChildViewById(rootView, id);
      if (userYearlyBalance == null) {
        break missingId;
      }

      id = R.id.yearly_balance;
      TextView yearlyBalance = ViewBindings.findChildViewById(rootView, id);
      if (yearlyBalance == null) {
        break missingId;
      }

      // The nested banner binding is passed where the other arguments are views, matching the type
      // of the sbaAccountText field.
      return new FragSendMoneyFavlistNewBinding((ConstraintLayout) rootView, backBtn, balance,
          beneAddBttn, beneCount, beneRecyclerView, beneText, cashDepositLimit,
          cashDepositLimitLabel, dailyBalance, getHigherLimitBtn, globalBeneBttn, mobileNumber,
          name, refreshLayout, binding_sbaAccountText, searchBene, upgradeUser, userBalance,
          userBene, userDailyBalance, userDetailsCard, userMobile, userName, userType,
          userYearlyBalance, yearlyBalance);
    }
    // getResourceName gives the package:type/entry form, so for example a missing last view
    // reports an entry of yearly_balance instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
