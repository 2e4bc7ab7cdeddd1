/*
 * Gives typed access to the views of the frag_send_money_favlist layout, whose top view is a
 * RelativeLayout. Both inflate overloads build the view tree and pass its root to bind. bind looks
 * up 18 descendant views by id and hands them, with the root, to the private constructor. A caller
 * can also call bind directly on a tree that was inflated elsewhere. An instance holds only final
 * references into that tree, so it is tied to the views it was built from and to nothing else.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class FragSendMoneyFavlistBinding implements ViewBinding {
  /**
   * The view passed to bind. getRoot exposes it under the ViewBinding contract, typed as
   * RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below holds the descendant of the root found under the matching R.id in
   * bind. Because bind stops at the first missing id, none of them is null in a constructed
   * binding.
   */
  @NonNull
  public final Button btnFragSendmoneyFavAddBene;

  @NonNull
  public final ImageView ivDropdown;

  @NonNull
  public final LinearLayout llBottomLayout;

  @NonNull
  public final LinearLayout llKycCustomer;

  @NonNull
  public final LinearLayout llKycRequire;

  @NonNull
  public final LinearLayout llSpinnerView;

  @NonNull
  public final RecyclerView rvSendmoneyFav;

  @NonNull
  public final Spinner spBeneficiaryAvailableLimit;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final TextView tvClickHere;

  @NonNull
  public final TextView tvFragNoAdditionLeft;

  @NonNull
  public final TextView tvFragNoAdditionLeftData;

  @NonNull
  public final TextView tvFragSendmoneyFavBtmline;

  @NonNull
  public final TextView tvFragSendmoneyFavLimit;

  @NonNull
  public final TextView tvFragSendmoneyFavLimitTitle;

  @NonNull
  public final TextView tvFragSendmoneyFavTitle;

  @NonNull
  public final TextView tvKycCustomer;

  @NonNull
  public final TextView tvUpdateKyc;

  /**
   * Private, so the only way in is bind, which calls it after every lookup has succeeded. Most
   * parameters are TextViews in a row, so swapping two arguments in bind would still compile but
   * would wire the wrong views to the fields.
   */
  private FragSendMoneyFavlistBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnFragSendmoneyFavAddBene, @NonNull ImageView ivDropdown,
      @NonNull LinearLayout llBottomLayout, @NonNull LinearLayout llKycCustomer,
      @NonNull LinearLayout llKycRequire, @NonNull LinearLayout llSpinnerView,
      @NonNull RecyclerView rvSendmoneyFav, @NonNull Spinner spBeneficiaryAvailableLimit,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull TextView tvClickHere,
      @NonNull TextView tvFragNoAdditionLeft, @NonNull TextView tvFragNoAdditionLeftData,
      @NonNull TextView tvFragSendmoneyFavBtmline, @NonNull TextView tvFragSendmoneyFavLimit,
      @NonNull TextView tvFragSendmoneyFavLimitTitle, @NonNull TextView tvFragSendmoneyFavTitle,
      @NonNull TextView tvKycCustomer, @NonNull TextView tvUpdateKyc) {
    this.rootView = rootView;
    this.btnFragSendmoneyFavAddBene = btnFragSendmoneyFavAddBene;
    this.ivDropdown = ivDropdown;
    this.llBottomLayout = llBottomLayout;
    this.llKycCustomer = llKycCustomer;
    this.llKycRequire = llKycRequire;
    this.llSpinnerView = llSpinnerView;
    this.rvSendmoneyFav = rvSendmoneyFav;
    this.spBeneficiaryAvailableLimit = spBeneficiaryAvailableLimit;
    this.swipeToRefresh = swipeToRefresh;
    this.tvClickHere = tvClickHere;
    this.tvFragNoAdditionLeft = tvFragNoAdditionLeft;
    this.tvFragNoAdditionLeftData = tvFragNoAdditionLeftData;
    this.tvFragSendmoneyFavBtmline = tvFragSendmoneyFavBtmline;
    this.tvFragSendmoneyFavLimit = tvFragSendmoneyFavLimit;
    this.tvFragSendmoneyFavLimitTitle = tvFragSendmoneyFavLimitTitle;
    this.tvFragSendmoneyFavTitle = tvFragSendmoneyFavTitle;
    this.tvKycCustomer = tvKycCustomer;
    this.tvUpdateKyc = tvUpdateKyc;
  }

  /**
   * Returns the view that was given to bind, so adding it to a container or reading it later works
   * on the inflated tree itself.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes get no parent-built layout params, and the
   * caller must add getRoot to a container itself.
   */
  @NonNull
  public static FragSendMoneyFavlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSendMoneyFavlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true. Passing parent still
    // lets the root's layout params be built for that parent's type, and the explicit addView
    // below does the attaching. A true flag with a null parent makes that addView call throw, so
    // parent is required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.frag_send_money_favlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception comes after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Returns a binding only when all 18 ids are found. If rootView is not a RelativeLayout, the
   * cast at the return throws ClassCastException. A view that is found but is not the declared
   * type fails with ClassCastException at its typed assignment from the generic lookup.
   */
  @NonNull
  public static FragSendMoneyFavlistBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // The labeled block ends only by return or by break, so the code after it runs only with id
    // still holding the lookup that failed. For example, an absent spinner stops the checks at
    // R.id.sp_Beneficiary_Available_Limit, and only that first missing id is reported even if
    // later ones are absent too.
    missingId: {
      id = R.id.btn_frag_sendmoney_fav_add_bene;
      Button btnFragSendmoneyFavAddBene = ViewBindings.findChildViewById(rootView, id);
      if (btnFragSendmoneyFavAddBene == null) {
        break missingId;
      }

      id = R.id.iv_dropdown;
      ImageView ivDropdown = ViewBindings.findChildViewById(rootView, id);
      if (ivDropdown == null) {
        break missingId;
      }

      id = R.id.ll_BottomLayout;
      LinearLayout llBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBottomLayout == null) {
        break missingId;
      }

      id = R.id.ll_kyc_customer;
      LinearLayout llKycCustomer = ViewBindings.findChildViewById(rootView, id);
      if (llKycCustomer == null) {
        break missingId;
      }

      id = R.id.ll_kyc_require;
      LinearLayout llKycRequire = ViewBindings.findChildViewById(rootView, id);
      if (llKycRequire == null) {
        break missingId;
      }

      id = R.id.ll_spinner_view;
      LinearLayout llSpinnerView = ViewBindings.findChildViewById(rootView, id);
      if (llSpinnerView == null) {
        break missingId;
      }

      id = R.id.rv_sendmoney_fav;
      RecyclerView rvSendmoneyFav = ViewBindings.findChildViewById(rootView, id);
      if (rvSendmoneyFav == null) {
        break missingId;
      }

      id = R.id.sp_Beneficiary_Available_Limit;
      Spinner spBeneficiaryAvailableLimit = ViewBindings.findChildViewById(rootView, id);
      if (spBeneficiaryAvailableLimit == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.tv_click_here;
      TextView tvClickHere = ViewBindings.findChildViewById(rootView, id);
      if (tvClickHere == null) {
        break missingId;
      }

      id = R.id.tv_frag_no_addition_left;
      TextView tvFragNoAdditionLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvFragNoAdditionLeft == null) {
        break missingId;
      }

      id = R.id.tv_frag_no_addition_left_data;
      TextView tvFragNoAdditionLeftData = ViewBindings.findChildViewById(rootView, id);
      if (tvFragNoAdditionLeftData == null) {
        break missingId;
      }

      id = R.id.tv_frag_sendmoney_fav_btmline;
      TextView tvFragSendmoneyFavBtmline = ViewBindings.findChildViewById(rootView, id);
      if (tvFragSendmoneyFavBtmline == null) {
        break missingId;
      }

      id = R.id.tv_frag_sendmoney_fav_limit;
      TextView tvFragSendmoneyFavLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvFragSendmoneyFavLimit == null) {
        break missingId;
      }

      id = R.id.tv_frag_sendmoney_fav_limit_title;
      TextView tvFragSendmoneyFavLimitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragSendmoneyFavLimitTitle == null) {
        break missingId;
      }

      id = R.id.tv_frag_sendmoney_fav_title;
      TextView tvFragSendmoneyFavTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragSendmoneyFavTitle == null) {
        break missingId;
      }

      id = R.id.tv_kyc_customer;
      TextView tvKycCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvKycCustomer == null) {
        break missingId;
      }

      id = R.id.tv_update_kyc;
      TextView tvUpdateKyc = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateKyc == null) {
        break missingId;
      }

      return new FragSendMoneyFavlistBinding((RelativeLayout) rootView, btnFragSendmoneyFavAddBene,
          ivDropdown, llBottomLayout, llKycCustomer, llKycRequire, llSpinnerView, rvSendmoneyFav,
          spBeneficiaryAvailableLimit, swipeToRefresh, tvClickHere, tvFragNoAdditionLeft,
          tvFragNoAdditionLeftData, tvFragSendmoneyFavBtmline, tvFragSendmoneyFavLimit,
          tvFragSendmoneyFavLimitTitle, tvFragSendmoneyFavTitle, tvKycCustomer, tvUpdateKyc);
    }
    // getResourceName gives the full package:type/entry name, so a failing last lookup reports an
    // entry of tv_update_kyc rather than a bare integer. The NullPointerException is unchecked, so
    // callers need no throws clause.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
