/*
 * Gives typed access to the views of the fragment_aft_registration layout, rooted at a ScrollView.
 * inflate builds the tree and hands its root to bind. bind walks fifteen required ids in a fixed
 * order, and for sba_account_text it wraps the found view in its own SbaDmtBannerBinding before
 * continuing. If any id is absent it throws a NullPointerException naming the first missing one,
 * so a caller either receives a complete object or none. All fields are final and set only through
 * the private constructor.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentAftRegistrationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout aadhaarNoKycLl;

  @NonNull
  public final Button aadharBttnOne;

  @NonNull
  public final TextView aadharFoundText;

  @NonNull
  public final TextView aadharMobileInputText;

  @NonNull
  public final ImageButton backBtn;

  /**
   * etKycAadhaar and etKycMobile share the type SecureInputView but are looked up separately, by
   * et_kyc_aadhaar and et_kyc_mobile. If two views shared one id, the search would return
   * whichever it reached first.
   */
  @NonNull
  public final SecureInputView etKycAadhaar;

  @NonNull
  public final SecureInputView etKycMobile;

  @NonNull
  public final TextInputLayout ilKycAadhar;

  @NonNull
  public final TextInputLayout ilKycMobile;

  @NonNull
  public final Button proceedBttnOne;

  @NonNull
  public final Button proceedBttnThree;

  @NonNull
  public final RadioButton rbAadharInfo;

  /**
   * Holds a nested binding for the view with id sba_account_text rather than the view itself, so
   * callers reach that part of the layout through SbaDmtBannerBinding's fields.
   */
  @NonNull
  public final SbaDmtBannerBinding sbaAccountText;

  @NonNull
  public final TextView tvKycAadhar;

  @NonNull
  public final Button updateMobileBttn;

  /**
   * Private; bind is the only caller, and it passes the nested binding in the sbaAccountText slot.
   */
  private FragmentAftRegistrationBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout aadhaarNoKycLl, @NonNull Button aadharBttnOne,
      @NonNull TextView aadharFoundText, @NonNull TextView aadharMobileInputText,
      @NonNull ImageButton backBtn, @NonNull SecureInputView etKycAadhaar,
      @NonNull SecureInputView etKycMobile, @NonNull TextInputLayout ilKycAadhar,
      @NonNull TextInputLayout ilKycMobile, @NonNull Button proceedBttnOne,
      @NonNull Button proceedBttnThree, @NonNull RadioButton rbAadharInfo,
      @NonNull SbaDmtBannerBinding sbaAccountText, @NonNull TextView tvKycAadhar,
      @NonNull Button updateMobileBttn) {
    this.rootView = rootView;
    this.aadhaarNoKycLl = aadhaarNoKycLl;
    this.aadharBttnOne = aadharBttnOne;
    this.aadharFoundText = aadharFoundText;
    this.aadharMobileInputText = aadharMobileInputText;
    this.backBtn = backBtn;
    this.etKycAadhaar = etKycAadhaar;
    this.etKycMobile = etKycMobile;
    this.ilKycAadhar = ilKycAadhar;
    this.ilKycMobile = ilKycMobile;
    this.proceedBttnOne = proceedBttnOne;
    this.proceedBttnThree = proceedBttnThree;
    this.rbAadharInfo = rbAadharInfo;
    this.sbaAccountText = sbaAccountText;
    this.tvKycAadhar = tvKycAadhar;
    this.updateMobileBttn = updateMobileBttn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and attach false, so the returned root has no parent, and the root's own
   * layout_ attributes get no parent to apply to.
   */
  @NonNull
  public static FragmentAftRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAftRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach fixed at false, the inflater only reads layout params from parent, which may be
    // null here.
    View root = inflater.inflate(R.layout.fragment_aft_registration, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAftRegistrationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labeled block is the single exit for every failure: each break jumps past the block with
    // id set to the view just looked up.
    missingId: {
      id = R.id.aadhaar_no_kyc_ll;
      LinearLayout aadhaarNoKycLl = ViewBindings.findChildViewById(rootView, id);
      if (aadhaarNoKycLl == null) {
        break missingId;
      }

      id = R.id.aadhar_bttn_one;
      Button aadharBttnOne = ViewBindings.findChildViewById(rootView, id);
      if (aadharBttnOne == null) {
        break missingId;
      }

      id = R.id.aadhar_found_text;
      TextView aadharFoundText = ViewBindings.findChildViewById(rootView, id);
      if (aadharFoundText == null) {
        break missingId;
      }

      id = R.id.aadhar_mobile_input_text;
      TextView aadharMobileInputText = ViewBindings.findChildViewById(rootView, id);
      if (aadharMobileInputText == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.et_kyc_aadhaar;
      SecureInputView etKycAadhaar = ViewBindings.findChildViewById(rootView, id);
      if (etKycAadhaar == null) {
        break missingId;
      }

      id = R.id.et_kyc_mobile;
      SecureInputView etKycMobile = ViewBindings.findChildViewById(rootView, id);
      if (etKycMobile == null) {
        break missingId;
      }

      id = R.id.il_kyc_aadhar;
      TextInputLayout ilKycAadhar = ViewBindings.findChildViewById(rootView, id);
      if (ilKycAadhar == null) {
        break missingId;
      }

      id = R.id.il_kyc_mobile;
      TextInputLayout ilKycMobile = ViewBindings.findChildViewById(rootView, id);
      if (ilKycMobile == null) {
        break missingId;
      }

      id = R.id.proceed_bttn_one;
      Button proceedBttnOne = ViewBindings.findChildViewById(rootView, id);
      if (proceedBttnOne == null) {
        break missingId;
      }

      id = R.id.proceed_bttn_three;
      Button proceedBttnThree = ViewBindings.findChildViewById(rootView, id);
      if (proceedBttnThree == null) {
        break missingId;
      }

      id = R.id.rb_aadhar_info;
      RadioButton rbAadharInfo = ViewBindings.findChildViewById(rootView, id);
      if (rbAadharInfo == null) {
        break missingId;
      }

      id = R.id.sba_account_text;
      // Looked up as a plain View because it is passed straight to SbaDmtBannerBinding.bind.
      // Checking for null first lets a missing include be reported under sba_account_text.
      View sbaAccountText = ViewBindings.findChildViewById(rootView, id);
      if (sbaAccountText == null) {
        break missingId;
      }
      // The nested bind runs before tv_kyc_aadhar and update_mobile_bttn are checked, so any
      // failure it throws surfaces ahead of a missing later view.
      SbaDmtBannerBinding binding_sbaAccountText = SbaDmtBannerBinding.bind(sbaAccountText);

      id = R.id.tv_kyc_aadhar;
      TextView tvKycAadhar = ViewBindings.findChildViewById(rootView, id);
      if (tvKycAadhar == null) {
        break missingId;
      }

      id = R.id.update_mobile_bttn;
      Button updateMobileBttn = ViewBindings.findChildViewById(rootView, id);
      if (updateMobileBttn == null) {
        break missingId;
      }

      // The stored sbaAccountText is binding_sbaAccountText, not the raw view found above.
      return new FragmentAftRegistrationBinding((ScrollView) rootView, aadhaarNoKycLl, aadharBttnOne,
          aadharFoundText, aadharMobileInputText, backBtn, etKycAadhaar, etKycMobile, ilKycAadhar,
          ilKycMobile, proceedBttnOne, proceedBttnThree, rbAadharInfo, binding_sbaAccountText,
          tvKycAadhar, updateMobileBttn);
    }
    // Example: with every view present except update_mobile_bttn, all fourteen earlier checks
    // pass, id is left at R.id.update_mobile_bttn, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
