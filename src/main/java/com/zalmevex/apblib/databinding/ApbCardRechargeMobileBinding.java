/*
 * Gives typed access to the views of the apb_card_recharge_mobile layout, whose root is a
 * ScrollView. Callers either inflate the layout through one of the two inflate overloads or pass
 * an already inflated view to bind. Both paths end in bind, which looks up each of the 19 child
 * views by ID and only then calls the private constructor. The resulting object holds final
 * references to those views and returns the root through getRoot. A layout lacking any of the IDs
 * makes bind throw rather than return a partly filled binding.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

public final class ApbCardRechargeMobileBinding implements ViewBinding {
  /**
   * The top-level view of the layout; it stays private and is reached through getRoot, while every
   * child view below is a public final field.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnCardRecharge;

  @NonNull
  public final SecureInputView etBeneficiaryMobileNumber;

  @NonNull
  public final SecureInputView etDepositerMobileNumber;

  @NonNull
  public final SecureInputView etRechargeAmountMobile;

  @NonNull
  public final LinearLayout featureStatusGroup;

  @NonNull
  public final ImageView imgBbpsFields;

  @NonNull
  public final TextInputLayout inputLayoutRechargeAmountMobile;

  @NonNull
  public final TextInputLayout inputLayoutRechargeBeneficiaryMobile;

  @NonNull
  public final TextInputLayout inputLayoutRechargeDepositerMobile;

  @NonNull
  public final ImageView ivFeatureStatus;

  @NonNull
  public final RadioButton radioOthers;

  @NonNull
  public final RadioButton radioSelf;

  @NonNull
  public final CardView rechargeLayoutGroup;

  @NonNull
  public final RadioGroup rechargeRadioGroup;

  @NonNull
  public final SpinnerView spinnerCircle;

  @NonNull
  public final SpinnerView spinnerOperator;

  @NonNull
  public final TextView tvBrowsePlans;

  @NonNull
  public final TextView tvRechargeFeatureStatus;

  @NonNull
  public final TextView tvRechargeMobileError;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; each argument
   * is stored unchanged into its same-named field.
   */
  private ApbCardRechargeMobileBinding(@NonNull ScrollView rootView,
      @NonNull Button btnCardRecharge, @NonNull SecureInputView etBeneficiaryMobileNumber,
      @NonNull SecureInputView etDepositerMobileNumber,
      @NonNull SecureInputView etRechargeAmountMobile,
      @NonNull LinearLayout featureStatusGroup, @NonNull ImageView imgBbpsFields,
      @NonNull TextInputLayout inputLayoutRechargeAmountMobile,
      @NonNull TextInputLayout inputLayoutRechargeBeneficiaryMobile,
      @NonNull TextInputLayout inputLayoutRechargeDepositerMobile,
      @NonNull ImageView ivFeatureStatus, @NonNull RadioButton radioOthers,
      @NonNull RadioButton radioSelf, @NonNull CardView rechargeLayoutGroup,
      @NonNull RadioGroup rechargeRadioGroup, @NonNull SpinnerView spinnerCircle,
      @NonNull SpinnerView spinnerOperator, @NonNull TextView tvBrowsePlans,
      @NonNull TextView tvRechargeFeatureStatus, @NonNull TextView tvRechargeMobileError) {
    this.rootView = rootView;
    this.btnCardRecharge = btnCardRecharge;
    this.etBeneficiaryMobileNumber = etBeneficiaryMobileNumber;
    this.etDepositerMobileNumber = etDepositerMobileNumber;
    this.etRechargeAmountMobile = etRechargeAmountMobile;
    this.featureStatusGroup = featureStatusGroup;
    this.imgBbpsFields = imgBbpsFields;
    this.inputLayoutRechargeAmountMobile = inputLayoutRechargeAmountMobile;
    this.inputLayoutRechargeBeneficiaryMobile = inputLayoutRechargeBeneficiaryMobile;
    this.inputLayoutRechargeDepositerMobile = inputLayoutRechargeDepositerMobile;
    this.ivFeatureStatus = ivFeatureStatus;
    this.radioOthers = radioOthers;
    this.radioSelf = radioSelf;
    this.rechargeLayoutGroup = rechargeLayoutGroup;
    this.rechargeRadioGroup = rechargeRadioGroup;
    this.spinnerCircle = spinnerCircle;
    this.spinnerOperator = spinnerOperator;
    this.tvBrowsePlans = tvBrowsePlans;
    this.tvRechargeFeatureStatus = tvRechargeFeatureStatus;
    this.tvRechargeMobileError = tvRechargeMobileError;
  }

  /**
   * Satisfies ViewBinding with the narrower ScrollView return type, so callers get the root
   * without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with a null parent and attachToParent false, so the
   * returned root sits in no view group.
   */
  @NonNull
  public static ApbCardRechargeMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApbCardRechargeMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build LayoutParams suited to that parent
    // without adding the view yet; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.apb_card_recharge_mobile, parent, false);
    // When attachToParent is true, parent must be non-null, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attaching, so if a required ID is missing the exception comes after
    // the view has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts a view inflated from this layout elsewhere; the view must be a ScrollView, because it
   * is cast to one once all lookups pass.
   */
  @NonNull
  public static ApbCardRechargeMobileBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be reported.
    int id;
    // Every successful lookup falls through to the return inside this block, and any break skips
    // that return and lands on the error code after the block, which is the only way to reach it.
    missingId: {
      // Lookups run in a fixed order and stop at the first null, so when several views are absent
      // only the earliest one in this sequence is reported.
      id = R.id.btn_card_recharge;
      Button btnCardRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnCardRecharge == null) {
        break missingId;
      }

      id = R.id.et_beneficiary_mobile_number;
      SecureInputView etBeneficiaryMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etBeneficiaryMobileNumber == null) {
        break missingId;
      }

      id = R.id.et_depositer_mobile_number;
      SecureInputView etDepositerMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etDepositerMobileNumber == null) {
        break missingId;
      }

      id = R.id.et_recharge_amount_mobile;
      SecureInputView etRechargeAmountMobile = ViewBindings.findChildViewById(rootView, id);
      if (etRechargeAmountMobile == null) {
        break missingId;
      }

      id = R.id.feature_status_group;
      LinearLayout featureStatusGroup = ViewBindings.findChildViewById(rootView, id);
      if (featureStatusGroup == null) {
        break missingId;
      }

      id = R.id.img_bbps_fields;
      ImageView imgBbpsFields = ViewBindings.findChildViewById(rootView, id);
      if (imgBbpsFields == null) {
        break missingId;
      }

      id = R.id.input_layout_recharge_amount_mobile;
      TextInputLayout inputLayoutRechargeAmountMobile = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutRechargeAmountMobile == null) {
        break missingId;
      }

      id = R.id.input_layout_recharge_beneficiary_mobile;
      TextInputLayout inputLayoutRechargeBeneficiaryMobile = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutRechargeBeneficiaryMobile == null) {
        break missingId;
      }

      id = R.id.input_layout_recharge_depositer_mobile;
      TextInputLayout inputLayoutRechargeDepositerMobile = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutRechargeDepositerMobile == null) {
        break missingId;
      }

      id = R.id.iv_feature_status;
      ImageView ivFeatureStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivFeatureStatus == null) {
        break missingId;
      }

      id = R.id.radio_others;
      RadioButton radioOthers = ViewBindings.findChildViewById(rootView, id);
      if (radioOthers == null) {
        break missingId;
      }

      // For example, if every view up to radio_others is found but radio_self is not, id still
      // holds R.id.radio_self at the break, and the message ends in id/radio_self.
      id = R.id.radio_self;
      RadioButton radioSelf = ViewBindings.findChildViewById(rootView, id);
      if (radioSelf == null) {
        break missingId;
      }

      id = R.id.recharge_layout_group;
      CardView rechargeLayoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (rechargeLayoutGroup == null) {
        break missingId;
      }

      id = R.id.recharge_radio_group;
      RadioGroup rechargeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (rechargeRadioGroup == null) {
        break missingId;
      }

      id = R.id.spinner_circle;
      SpinnerView spinnerCircle = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCircle == null) {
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

      id = R.id.tv_rechargeFeatureStatus;
      TextView tvRechargeFeatureStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeFeatureStatus == null) {
        break missingId;
      }

      id = R.id.tv_recharge_mobile_error;
      TextView tvRechargeMobileError = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeMobileError == null) {
        break missingId;
      }

      // Reached only when all 19 lookups returned non-null, so every field of the new binding is
      // non-null as annotated; the cast throws ClassCastException if the root is some other view
      // type.
      return new ApbCardRechargeMobileBinding((ScrollView) rootView, btnCardRecharge,
          etBeneficiaryMobileNumber, etDepositerMobileNumber, etRechargeAmountMobile,
          featureStatusGroup, imgBbpsFields, inputLayoutRechargeAmountMobile,
          inputLayoutRechargeBeneficiaryMobile, inputLayoutRechargeDepositerMobile, ivFeatureStatus,
          radioOthers, radioSelf, rechargeLayoutGroup, rechargeRadioGroup, spinnerCircle,
          spinnerOperator, tvBrowsePlans, tvRechargeFeatureStatus, tvRechargeMobileError);
    }
    // getResourceName turns the integer ID into its full package:type/entry name, so the message
    // names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is signalled as a NullPointerException carrying that name instead of a null
    // return, so callers never receive a half-bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
