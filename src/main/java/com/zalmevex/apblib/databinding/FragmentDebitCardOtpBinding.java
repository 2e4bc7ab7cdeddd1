/*
 * Gives typed access to the views of the fragment_debit_card_otp layout, so callers use fields
 * instead of repeated id lookups. Both inflate overloads inflate that layout and pass its root to
 * bind, which is the only route to an instance. bind looks up eighteen required views in a fixed
 * order, then either passes them all to the private constructor or throws, naming the first one
 * that is absent. The resulting object only stores references and never reassigns them, and
 * getRoot returns the view tree those references point into.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentDebitCardOtpBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, whose return type is narrowed from View to
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Every public view field is final, assigned once in the constructor, and non-null whenever an
   * instance exists, because bind builds no instance while any lookup came back empty.
   */
  @NonNull
  public final Button btnOtpKYCSubmit;

  @NonNull
  public final Button btnProceedAuth;

  @NonNull
  public final TextView btnResendOtp;

  @NonNull
  public final TextView btnResendTime;

  @NonNull
  public final CardView cardHome;

  @NonNull
  public final CheckBox checkBox4;

  @NonNull
  public final LinearLayout checkboxLinearLayout;

  @NonNull
  public final TextView checkboxText;

  @NonNull
  public final EditText etCityCode;

  @NonNull
  public final EditText etEnterOtp;

  @NonNull
  public final EditText etKycVerifyOtp;

  @NonNull
  public final LinearLayout faqLinearLayout;

  @NonNull
  public final TextView faqText;

  @NonNull
  public final TextInputLayout inputLayoutCode;

  @NonNull
  public final TextInputLayout inputLayoutEnterOtp;

  @NonNull
  public final TextInputLayout inputLayoutKycVerifyOtp;

  @NonNull
  public final TextView tvDialogGstCaptureTitle;

  @NonNull
  public final TextView tvResendKycOtp;

  /**
   * Private, so bind is the only caller; it stores what it receives without lookups or checks,
   * leaving all validation to bind.
   */
  private FragmentDebitCardOtpBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnOtpKYCSubmit, @NonNull Button btnProceedAuth,
      @NonNull TextView btnResendOtp, @NonNull TextView btnResendTime, @NonNull CardView cardHome,
      @NonNull CheckBox checkBox4, @NonNull LinearLayout checkboxLinearLayout,
      @NonNull TextView checkboxText, @NonNull EditText etCityCode, @NonNull EditText etEnterOtp,
      @NonNull EditText etKycVerifyOtp, @NonNull LinearLayout faqLinearLayout,
      @NonNull TextView faqText, @NonNull TextInputLayout inputLayoutCode,
      @NonNull TextInputLayout inputLayoutEnterOtp, @NonNull TextInputLayout inputLayoutKycVerifyOtp,
      @NonNull TextView tvDialogGstCaptureTitle, @NonNull TextView tvResendKycOtp) {
    this.rootView = rootView;
    this.btnOtpKYCSubmit = btnOtpKYCSubmit;
    this.btnProceedAuth = btnProceedAuth;
    this.btnResendOtp = btnResendOtp;
    this.btnResendTime = btnResendTime;
    this.cardHome = cardHome;
    this.checkBox4 = checkBox4;
    this.checkboxLinearLayout = checkboxLinearLayout;
    this.checkboxText = checkboxText;
    this.etCityCode = etCityCode;
    this.etEnterOtp = etEnterOtp;
    this.etKycVerifyOtp = etKycVerifyOtp;
    this.faqLinearLayout = faqLinearLayout;
    this.faqText = faqText;
    this.inputLayoutCode = inputLayoutCode;
    this.inputLayoutEnterOtp = inputLayoutEnterOtp;
    this.inputLayoutKycVerifyOtp = inputLayoutKycVerifyOtp;
    this.tvDialogGstCaptureTitle = tvDialogGstCaptureTitle;
    this.tvResendKycOtp = tvResendKycOtp;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root gets no layout params from a container and is attached nowhere, so
   * the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentDebitCardOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent is dereferenced, so it must then be non-null; with
   * false, parent may be null and only serves to supply layout params.
   */
  @NonNull
  public static FragmentDebitCardOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because inflating with true would return the parent
    // instead of the layout's root, and bind needs the layout's root.
    View root = inflater.inflate(R.layout.fragment_debit_card_otp, parent, false);
    if (attachToParent) {
      // Attaching after inflation gives the same placement as letting the inflater attach, while
      // root keeps pointing at the inflated view.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The argument must be the root of this layout: it is cast to LinearLayoutCompat once every
   * lookup succeeds, so a root of another type throws ClassCastException.
   */
  @NonNull
  public static FragmentDebitCardOtpBinding bind(@NonNull View rootView) {
    // Leaves the block with "id" set to the first required view that is missing.
    int id;
    // Every step assigns id before its lookup, so a break always leaves id on the view that was
    // not found; if et_city_code and faq_text were both missing, the error would name
    // et_city_code, since it is checked first.
    missingId: {
      id = R.id.btn_otp_KYC_submit;
      // The generic lookup result is cast on assignment, so a view carrying this id but of a class
      // other than Button fails with ClassCastException instead of reaching the break.
      Button btnOtpKYCSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnOtpKYCSubmit == null) {
        break missingId;
      }

      id = R.id.btn_proceed_auth;
      Button btnProceedAuth = ViewBindings.findChildViewById(rootView, id);
      if (btnProceedAuth == null) {
        break missingId;
      }

      id = R.id.btn_resend_otp;
      TextView btnResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnResendOtp == null) {
        break missingId;
      }

      id = R.id.btn_resend_time;
      TextView btnResendTime = ViewBindings.findChildViewById(rootView, id);
      if (btnResendTime == null) {
        break missingId;
      }

      id = R.id.card_home;
      CardView cardHome = ViewBindings.findChildViewById(rootView, id);
      if (cardHome == null) {
        break missingId;
      }

      id = R.id.checkBox4;
      CheckBox checkBox4 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox4 == null) {
        break missingId;
      }

      id = R.id.checkbox_linear_layout;
      LinearLayout checkboxLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLinearLayout == null) {
        break missingId;
      }

      id = R.id.checkboxText;
      TextView checkboxText = ViewBindings.findChildViewById(rootView, id);
      if (checkboxText == null) {
        break missingId;
      }

      id = R.id.et_city_code;
      EditText etCityCode = ViewBindings.findChildViewById(rootView, id);
      if (etCityCode == null) {
        break missingId;
      }

      id = R.id.et_enter_otp;
      EditText etEnterOtp = ViewBindings.findChildViewById(rootView, id);
      if (etEnterOtp == null) {
        break missingId;
      }

      id = R.id.et_kyc_verify_otp;
      EditText etKycVerifyOtp = ViewBindings.findChildViewById(rootView, id);
      if (etKycVerifyOtp == null) {
        break missingId;
      }

      id = R.id.faq_linear_layout;
      LinearLayout faqLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (faqLinearLayout == null) {
        break missingId;
      }

      id = R.id.faq_text;
      TextView faqText = ViewBindings.findChildViewById(rootView, id);
      if (faqText == null) {
        break missingId;
      }

      id = R.id.input_layout_code;
      TextInputLayout inputLayoutCode = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCode == null) {
        break missingId;
      }

      id = R.id.input_layout_enter_otp;
      TextInputLayout inputLayoutEnterOtp = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEnterOtp == null) {
        break missingId;
      }

      id = R.id.input_layout_kyc_verify_otp;
      TextInputLayout inputLayoutKycVerifyOtp = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutKycVerifyOtp == null) {
        break missingId;
      }

      id = R.id.tv_dialog_gst_capture_title;
      TextView tvDialogGstCaptureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogGstCaptureTitle == null) {
        break missingId;
      }

      id = R.id.tvResendKyc_otp;
      TextView tvResendKycOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvResendKycOtp == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeeded; arguments must stay in the
      // constructor's parameter order, since many neighbours share a type and a swap would still
      // compile.
      return new FragmentDebitCardOtpBinding((LinearLayoutCompat) rootView, btnOtpKYCSubmit,
          btnProceedAuth, btnResendOtp, btnResendTime, cardHome, checkBox4, checkboxLinearLayout,
          checkboxText, etCityCode, etEnterOtp, etKycVerifyOtp, faqLinearLayout, faqText,
          inputLayoutCode, inputLayoutEnterOtp, inputLayoutKycVerifyOtp, tvDialogGstCaptureTitle,
          tvResendKycOtp);
    }
    // Only a break gets here; getResourceName turns the numeric id into its package:type/entry
    // name, so a missing et_enter_otp yields a message ending in id/et_enter_otp.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise on bind, so the failure
    // surfaces at bind time rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
