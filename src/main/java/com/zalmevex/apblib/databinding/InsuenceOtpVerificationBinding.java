/*
 * Gives typed access to the views of one inflated layout whose root is a LinearLayoutCompat. Both
 * inflate methods build the view tree and pass it to bind. bind looks up eighteen child views by
 * ID in a fixed order and stops at the first one it cannot find. If all are found, it hands them
 * to the private constructor. After that the object only holds the references, so callers never
 * search the tree again.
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

public final class InsuenceOtpVerificationBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayoutCompat only after every child lookup succeeds.
   * A root of another class therefore raises ClassCastException only when no child is missing.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Every child field is final and set once in the constructor. It keeps pointing at the same view
   * object for the life of this binding, even if the tree is rearranged later.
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
   * Private, so bind is the only way to get an instance, and it passes only references that it has
   * checked against null.
   */
  private InsuenceOtpVerificationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnOtpKYCSubmit, @NonNull Button btnProceedAuth,
      @NonNull TextView btnResendOtp, @NonNull TextView btnResendTime,
      @NonNull CardView cardHome, @NonNull CheckBox checkBox4,
      @NonNull LinearLayout checkboxLinearLayout, @NonNull TextView checkboxText,
      @NonNull EditText etCityCode, @NonNull EditText etEnterOtp, @NonNull EditText etKycVerifyOtp,
      @NonNull LinearLayout faqLinearLayout, @NonNull TextView faqText,
      @NonNull TextInputLayout inputLayoutCode, @NonNull TextInputLayout inputLayoutEnterOtp,
      @NonNull TextInputLayout inputLayoutKycVerifyOtp, @NonNull TextView tvDialogGstCaptureTitle,
      @NonNull TextView tvResendKycOtp) {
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
   * Inflating with no parent means the root's layout_* attributes become no layout parameters, and
   * the tree is left detached.
   */
  @NonNull
  public static InsuenceOtpVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsuenceOtpVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's own root, which bind expects. With
    // true it would return parent instead, and bind would search and cast the wrong view. The
    // parent, when given, still supplies layout parameters.
    View root = inflater.inflate(R.layout.insuence_otp_verification, parent, false);
    // Attaching is done by hand here. attachToParent true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches inside each child of rootView, not rootView itself.
   * Lookups run in the listed order. For example, if et_enter_otp is absent, the first nine
   * lookups succeed, the block is left, and etKycVerifyOtp onward are never searched. The
   * exception then names et_enter_otp because id still holds it.
   */
  @NonNull
  public static InsuenceOtpVerificationBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Success returns from inside this block, so control reaches the code after it only through a
    // break, that is, only when a lookup returned null.
    missingId: {
      id = R.id.btn_otp_KYC_submit;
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

      return new InsuenceOtpVerificationBinding((LinearLayoutCompat) rootView, btnOtpKYCSubmit,
          btnProceedAuth, btnResendOtp, btnResendTime, cardHome, checkBox4, checkboxLinearLayout,
          checkboxText, etCityCode, etEnterOtp, etKycVerifyOtp, faqLinearLayout, faqText,
          inputLayoutCode, inputLayoutEnterOtp, inputLayoutKycVerifyOtp, tvDialogGstCaptureTitle,
          tvResendKycOtp);
    }
    // getResourceName turns the failing numeric ID into its package:type/entry name. No partly
    // filled binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
