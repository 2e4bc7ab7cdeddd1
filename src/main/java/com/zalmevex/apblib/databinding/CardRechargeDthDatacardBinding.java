/*
 * Binds the card_recharge_dth_datacard layout, a ScrollView root holding a CardView, a recharge
 * button, three SecureInputView fields, three TextInputLayouts, a SpinnerView, two LinearLayouts,
 * two ImageViews and five TextViews. Both inflate overloads build the tree and delegate to bind,
 * which looks up the eighteen child ids in turn and throws on the first one it cannot find. The
 * returned holder only stores references to the resolved views in public final fields; it adds no
 * listeners and keeps no other state.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.SpinnerView;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * A ViewBinding whose only constructor is private, so every instance passes through bind and holds
 * a complete set of non-null views.
 */
public final class CardRechargeDthDatacardBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the inflated root to ScrollView before storing it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnRechargeDth;

  /**
   * This field uses the same id name, et_depositer_mobile_number, as a field in the deposit
   * binding; R.id holds one value per name and bind searches only under its own root, so the two
   * layouts don't clash.
   */
  @NonNull
  public final SecureInputView etDepositerMobileNumber;

  @NonNull
  public final SecureInputView etDthIdName;

  @NonNull
  public final SecureInputView etRechargeAmountDth;

  /**
   * Both LinearLayout fields are looked up like the rest, so each must exist in the layout even
   * though it only groups other views.
   */
  @NonNull
  public final LinearLayout featureStatusGroup;

  @NonNull
  public final ImageView imgRechargeDthBbps;

  @NonNull
  public final TextInputLayout inputLayoutRechargeAmountDth;

  @NonNull
  public final TextInputLayout inputLayoutRechargeDepositerMobile;

  @NonNull
  public final TextInputLayout inputLayoutRechargeDthId;

  @NonNull
  public final ImageView ivFeatureStatus;

  @NonNull
  public final LinearLayout llRechargesDthConvenience;

  @NonNull
  public final CardView rechargeLayoutGroup;

  /**
   * Typed as this module's SpinnerView; the lookup checks only for null, so the layout must place
   * that class under spinner_operator or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final SpinnerView spinnerOperator;

  @NonNull
  public final TextView tvBrowsePlans;

  @NonNull
  public final TextView tvRechargeConvenienceText;

  @NonNull
  public final TextView tvRechargeDthConvenienceAmount;

  @NonNull
  public final TextView tvRechargeDthError;

  @NonNull
  public final TextView tvRechargeFeatureStatus;

  /**
   * Called only from bind after all lookups succeed; the parameter order is the string order of
   * the field names, the same order bind uses.
   */
  private CardRechargeDthDatacardBinding(@NonNull ScrollView rootView,
      @NonNull Button btnRechargeDth, @NonNull SecureInputView etDepositerMobileNumber,
      @NonNull SecureInputView etDthIdName, @NonNull SecureInputView etRechargeAmountDth,
      @NonNull LinearLayout featureStatusGroup, @NonNull ImageView imgRechargeDthBbps,
      @NonNull TextInputLayout inputLayoutRechargeAmountDth,
      @NonNull TextInputLayout inputLayoutRechargeDepositerMobile,
      @NonNull TextInputLayout inputLayoutRechargeDthId, @NonNull ImageView ivFeatureStatus,
      @NonNull LinearLayout llRechargesDthConvenience, @NonNull CardView rechargeLayoutGroup,
      @NonNull SpinnerView spinnerOperator, @NonNull TextView tvBrowsePlans,
      @NonNull TextView tvRechargeConvenienceText, @NonNull TextView tvRechargeDthConvenienceAmount,
      @NonNull TextView tvRechargeDthError, @NonNull TextView tvRechargeFeatureStatus) {
    this.rootView = rootView;
    this.btnRechargeDth = btnRechargeDth;
    this.etDepositerMobileNumber = etDepositerMobileNumber;
    this.etDthIdName = etDthIdName;
    this.etRechargeAmountDth = etRechargeAmountDth;
    this.featureStatusGroup = featureStatusGroup;
    this.imgRechargeDthBbps = imgRechargeDthBbps;
    this.inputLayoutRechargeAmountDth = inputLayoutRechargeAmountDth;
    this.inputLayoutRechargeDepositerMobile = inputLayoutRechargeDepositerMobile;
    this.inputLayoutRechargeDthId = inputLayoutRechargeDthId;
    this.ivFeatureStatus = ivFeatureStatus;
    this.llRechargesDthConvenience = llRechargesDthConvenience;
    this.rechargeLayoutGroup = rechargeLayoutGroup;
    this.spinnerOperator = spinnerOperator;
    this.tvBrowsePlans = tvBrowsePlans;
    this.tvRechargeConvenienceText = tvRechargeConvenienceText;
    this.tvRechargeDthConvenienceAmount = tvRechargeDthConvenienceAmount;
    this.tvRechargeDthError = tvRechargeDthError;
    this.tvRechargeFeatureStatus = tvRechargeFeatureStatus;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView given to bind, not the CardView stored in rechargeLayoutGroup.
    return rootView;
  }

  @NonNull
  public static CardRechargeDthDatacardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches getRoot() and the root has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardRechargeDthDatacardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the layout root, which bind expects;
    // parent serves only for layout params here.
    View root = inflater.inflate(R.layout.card_recharge_dth_datacard, parent, false);
    // attachToParent true requires a non-null parent; the view is added before bind checks it, so
    // a bind failure leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardRechargeDthDatacardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id` for the error below.
    int id;
    // Labeled block: a failed lookup jumps past the return with `id` still holding the id that
    // failed.
    missingId: {
      // Checks stop at the first null, so when several views are absent only the earliest in this
      // order is reported.
      id = R.id.btn_recharge_dth;
      Button btnRechargeDth = ViewBindings.findChildViewById(rootView, id);
      if (btnRechargeDth == null) {
        break missingId;
      }

      id = R.id.et_depositer_mobile_number;
      SecureInputView etDepositerMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etDepositerMobileNumber == null) {
        break missingId;
      }

      id = R.id.et_dth_id_name;
      SecureInputView etDthIdName = ViewBindings.findChildViewById(rootView, id);
      if (etDthIdName == null) {
        break missingId;
      }

      id = R.id.et_recharge_amount_dth;
      SecureInputView etRechargeAmountDth = ViewBindings.findChildViewById(rootView, id);
      if (etRechargeAmountDth == null) {
        break missingId;
      }

      id = R.id.feature_status_group;
      LinearLayout featureStatusGroup = ViewBindings.findChildViewById(rootView, id);
      if (featureStatusGroup == null) {
        break missingId;
      }

      id = R.id.img_recharge_dth_bbps;
      ImageView imgRechargeDthBbps = ViewBindings.findChildViewById(rootView, id);
      if (imgRechargeDthBbps == null) {
        break missingId;
      }

      id = R.id.input_layout_recharge_amount_dth;
      TextInputLayout inputLayoutRechargeAmountDth = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutRechargeAmountDth == null) {
        break missingId;
      }

      id = R.id.input_layout_recharge_depositer_mobile;
      TextInputLayout inputLayoutRechargeDepositerMobile = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutRechargeDepositerMobile == null) {
        break missingId;
      }

      id = R.id.input_layout_recharge_dth_id;
      TextInputLayout inputLayoutRechargeDthId = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutRechargeDthId == null) {
        break missingId;
      }

      id = R.id.iv_feature_status;
      ImageView ivFeatureStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivFeatureStatus == null) {
        break missingId;
      }

      id = R.id.ll_recharges_dth_convenience;
      LinearLayout llRechargesDthConvenience = ViewBindings.findChildViewById(rootView, id);
      if (llRechargesDthConvenience == null) {
        break missingId;
      }

      // Searched among descendants, so this CardView is a child of the ScrollView root and not the
      // root itself.
      id = R.id.recharge_layout_group;
      CardView rechargeLayoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (rechargeLayoutGroup == null) {
        break missingId;
      }

      id = R.id.spinner_operator;
      SpinnerView spinnerOperator = ViewBindings.findChildViewById(rootView, id);
      if (spinnerOperator == null) {
        break missingId;
      }

      id = R.id.tv_browse_plans;
      TextView tvBrowsePlans = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowsePlans == null) {
        break missingId;
      }

      id = R.id.tv_recharge_convenience_text;
      TextView tvRechargeConvenienceText = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeConvenienceText == null) {
        break missingId;
      }

      id = R.id.tv_recharge_dth_convenience_amount;
      TextView tvRechargeDthConvenienceAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeDthConvenienceAmount == null) {
        break missingId;
      }

      id = R.id.tv_recharge_dth_error;
      TextView tvRechargeDthError = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeDthError == null) {
        break missingId;
      }

      id = R.id.tv_rechargeFeatureStatus;
      TextView tvRechargeFeatureStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeFeatureStatus == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the root cast comes last, so a
      // non-ScrollView root with all children present throws ClassCastException here.
      return new CardRechargeDthDatacardBinding((ScrollView) rootView, btnRechargeDth,
          etDepositerMobileNumber, etDthIdName, etRechargeAmountDth, featureStatusGroup,
          imgRechargeDthBbps, inputLayoutRechargeAmountDth, inputLayoutRechargeDepositerMobile,
          inputLayoutRechargeDthId, ivFeatureStatus, llRechargesDthConvenience, rechargeLayoutGroup,
          spinnerOperator, tvBrowsePlans, tvRechargeConvenienceText, tvRechargeDthConvenienceAmount,
          tvRechargeDthError, tvRechargeFeatureStatus);
    }
    // Converts the failing id to its full resource name for the message; an id absent from these
    // resources makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as NullPointerException, matching the other bindings in this
    // package.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
