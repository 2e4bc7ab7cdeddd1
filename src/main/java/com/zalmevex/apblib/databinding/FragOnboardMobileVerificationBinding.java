/*
 * Binds the frag_onboard_mobile_verification layout to typed fields so callers reach its fourteen
 * child views without repeated lookups. Both inflate overloads lead into bind, which resolves
 * every child ID under the root and only then calls the private constructor. As a result, an
 * instance holds non-null references in all of its fields. A missing child ends bind with a
 * NullPointerException naming the resource, and a root that is not a RelativeLayout fails at the
 * final cast. The fields are final, and nothing here attaches listeners or changes view state.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

public final class FragOnboardMobileVerificationBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as the RelativeLayout
   * that bind casts the root to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOnboardSubmit;

  @NonNull
  public final CardView cvMobileVerificationIndian;

  @NonNull
  public final SecureInputView et1CustomerMobile;

  @NonNull
  public final SecureInputView etOnboardOtp;

  @NonNull
  public final TextInputLayout inputLayoutMobileOldCustomerMobile;

  @NonNull
  public final TextInputLayout inputLayoutOnboardOtp;

  @NonNull
  public final RadioButton radioMobileVerificationNo;

  @NonNull
  public final RadioButton radioMobileVerificationYes;

  @NonNull
  public final RadioGroup rgMobileVerification;

  @NonNull
  public final RelativeLayout rlOnboardOtp;

  @NonNull
  public final TextView tvFragMobileOldTitle;

  @NonNull
  public final TextView tvMobileVerificationConsent;

  @NonNull
  public final TextView tvOnboardResendOtp;

  @NonNull
  public final TextView tvOnboardSendOtp;

  /**
   * Private so that instances come only from bind, after each reference has been checked for null;
   * the arguments are stored as given with no further checks.
   */
  private FragOnboardMobileVerificationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnOnboardSubmit, @NonNull CardView cvMobileVerificationIndian,
      @NonNull SecureInputView et1CustomerMobile, @NonNull SecureInputView etOnboardOtp,
      @NonNull TextInputLayout inputLayoutMobileOldCustomerMobile,
      @NonNull TextInputLayout inputLayoutOnboardOtp, @NonNull RadioButton radioMobileVerificationNo,
      @NonNull RadioButton radioMobileVerificationYes, @NonNull RadioGroup rgMobileVerification,
      @NonNull RelativeLayout rlOnboardOtp, @NonNull TextView tvFragMobileOldTitle,
      @NonNull TextView tvMobileVerificationConsent, @NonNull TextView tvOnboardResendOtp,
      @NonNull TextView tvOnboardSendOtp) {
    this.rootView = rootView;
    this.btnOnboardSubmit = btnOnboardSubmit;
    this.cvMobileVerificationIndian = cvMobileVerificationIndian;
    this.et1CustomerMobile = et1CustomerMobile;
    this.etOnboardOtp = etOnboardOtp;
    this.inputLayoutMobileOldCustomerMobile = inputLayoutMobileOldCustomerMobile;
    this.inputLayoutOnboardOtp = inputLayoutOnboardOtp;
    this.radioMobileVerificationNo = radioMobileVerificationNo;
    this.radioMobileVerificationYes = radioMobileVerificationYes;
    this.rgMobileVerification = rgMobileVerification;
    this.rlOnboardOtp = rlOnboardOtp;
    this.tvFragMobileOldTitle = tvFragMobileOldTitle;
    this.tvMobileVerificationConsent = tvMobileVerificationConsent;
    this.tvOnboardResendOtp = tvOnboardResendOtp;
    this.tvOnboardSendOtp = tvOnboardSendOtp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no layout params from a parent and is
   * left detached, so the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragOnboardMobileVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root receives layout params suited to it.
   * Attachment is always false there, because with attachment true the inflater returns the parent
   * rather than the layout root, and bind would then search the wrong view. A true attachToParent
   * needs a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static FragOnboardMobileVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_onboard_mobile_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a child is missing the root is already inside parent
    // when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy matches this layout. rootView must be a RelativeLayout, or
   * the cast in the return throws ClassCastException after every lookup has succeeded.
   */
  @NonNull
  public static FragOnboardMobileVerificationBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Each failed check breaks out of this labelled block with id still holding the ID just tried,
    // skipping the return so control falls to the throw below. For example, if btn_onboard_submit
    // is found but cv_mobile_verification_indian is not, id equals
    // R.id.cv_mobile_verification_indian at the break and the message names that resource.
    missingId: {
      id = R.id.btn_onboard_submit;
      Button btnOnboardSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnOnboardSubmit == null) {
        break missingId;
      }

      id = R.id.cv_mobile_verification_indian;
      CardView cvMobileVerificationIndian = ViewBindings.findChildViewById(rootView, id);
      if (cvMobileVerificationIndian == null) {
        break missingId;
      }

      id = R.id.et_1_customer_mobile;
      SecureInputView et1CustomerMobile = ViewBindings.findChildViewById(rootView, id);
      if (et1CustomerMobile == null) {
        break missingId;
      }

      id = R.id.et_onboard_otp;
      SecureInputView etOnboardOtp = ViewBindings.findChildViewById(rootView, id);
      if (etOnboardOtp == null) {
        break missingId;
      }

      id = R.id.input_layout_mobile_old_customer_mobile;
      TextInputLayout inputLayoutMobileOldCustomerMobile = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutMobileOldCustomerMobile == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_otp;
      TextInputLayout inputLayoutOnboardOtp = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutOnboardOtp == null) {
        break missingId;
      }

      id = R.id.radio_mobile_verification_no;
      RadioButton radioMobileVerificationNo = ViewBindings.findChildViewById(rootView, id);
      if (radioMobileVerificationNo == null) {
        break missingId;
      }

      id = R.id.radio_mobile_verification_yes;
      RadioButton radioMobileVerificationYes = ViewBindings.findChildViewById(rootView, id);
      if (radioMobileVerificationYes == null) {
        break missingId;
      }

      id = R.id.rg_mobile_verification;
      RadioGroup rgMobileVerification = ViewBindings.findChildViewById(rootView, id);
      if (rgMobileVerification == null) {
        break missingId;
      }

      id = R.id.rl_onboard_otp;
      RelativeLayout rlOnboardOtp = ViewBindings.findChildViewById(rootView, id);
      if (rlOnboardOtp == null) {
        break missingId;
      }

      id = R.id.tv_frag_mobile_old_title;
      TextView tvFragMobileOldTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragMobileOldTitle == null) {
        break missingId;
      }

      id = R.id.tv_mobile_verification_consent;
      TextView tvMobileVerificationConsent = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileVerificationConsent == null) {
        break missingId;
      }

      id = R.id.tv_onboard_resend_otp;
      TextView tvOnboardResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardResendOtp == null) {
        break missingId;
      }

      id = R.id.tv_onboard_send_otp;
      TextView tvOnboardSendOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardSendOtp == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null, which is what keeps the
      // constructor's NonNull fields true.
      return new FragOnboardMobileVerificationBinding((RelativeLayout) rootView, btnOnboardSubmit,
          cvMobileVerificationIndian, et1CustomerMobile, etOnboardOtp,
          inputLayoutMobileOldCustomerMobile, inputLayoutOnboardOtp, radioMobileVerificationNo,
          radioMobileVerificationYes, rgMobileVerification, rlOnboardOtp, tvFragMobileOldTitle,
          tvMobileVerificationConsent, tvOnboardResendOtp, tvOnboardSendOtp);
    }
    // Runs only after a break, since the success path returns inside the block; it turns the
    // numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
