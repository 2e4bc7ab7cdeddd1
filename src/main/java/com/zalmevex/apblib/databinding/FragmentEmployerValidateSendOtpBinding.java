/*
 * Holds typed references to the views of the employer validate-and-send-OTP layout: name, mobile
 * and OTP inputs with their TextInputLayout wrappers, a submit button, an image view, a
 * RelativeLayout container, two RegulerTextView labels and a plain text view. inflate creates the
 * layout and hands its root to bind, which resolves all twelve children by id in a fixed order and
 * builds the binding only if every lookup succeeds. The first lookup to return null aborts the
 * rest, and the resulting exception names that id.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.customview.RegularEditText;
import com.garnerex.retailer.core.customview.RegulerTextView;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentEmployerValidateSendOtpBinding implements ViewBinding {
  /**
   * bind casts whatever view it receives to LinearLayoutCompat, so this must be the layout's top
   * element type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  /**
   * Unlike the name and OTP fields, the mobile input is held as AppCompatEditText rather than
   * RegularEditText; the view in the layout must be assignable to this type.
   */
  @NonNull
  public final AppCompatEditText etEmpMobile;

  @NonNull
  public final RegularEditText etEmpoName;

  @NonNull
  public final RegularEditText etEmpoOtp;

  @NonNull
  public final TextInputLayout inputEmpoMobile;

  @NonNull
  public final TextInputLayout inputEmpoName;

  @NonNull
  public final TextInputLayout inputEmpoOtp;

  @NonNull
  public final AppCompatImageView ivSuccessMobile;

  @NonNull
  public final RelativeLayout llOtp;

  @NonNull
  public final RegulerTextView tvOtpLable;

  @NonNull
  public final RegulerTextView tvTimer;

  @NonNull
  public final AppCompatTextView tvgetmobileOTP;

  private FragmentEmployerValidateSendOtpBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull AppCompatEditText etEmpMobile,
      @NonNull RegularEditText etEmpoName, @NonNull RegularEditText etEmpoOtp,
      @NonNull TextInputLayout inputEmpoMobile, @NonNull TextInputLayout inputEmpoName,
      @NonNull TextInputLayout inputEmpoOtp, @NonNull AppCompatImageView ivSuccessMobile,
      @NonNull RelativeLayout llOtp, @NonNull RegulerTextView tvOtpLable,
      @NonNull RegulerTextView tvTimer, @NonNull AppCompatTextView tvgetmobileOTP) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etEmpMobile = etEmpMobile;
    this.etEmpoName = etEmpoName;
    this.etEmpoOtp = etEmpoOtp;
    this.inputEmpoMobile = inputEmpoMobile;
    this.inputEmpoName = inputEmpoName;
    this.inputEmpoOtp = inputEmpoOtp;
    this.ivSuccessMobile = ivSuccessMobile;
    this.llOtp = llOtp;
    this.tvOtpLable = tvOtpLable;
    this.tvTimer = tvTimer;
    this.tvgetmobileOTP = tvgetmobileOTP;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmployerValidateSendOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmployerValidateSendOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the inflated root even when parent is given;
    // parent then only contributes layout params.
    View root = inflater.inflate(R.layout.fragment_employer_validate_send_otp, parent, false);
    if (attachToParent) {
      // With attachToParent true and parent null, this call throws a NullPointerException, so a
      // parent is required in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmployerValidateSendOtpBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Labelled block: any break skips the constructor call and falls through to the throw, with id
    // left at the last id tried.
    missingId: {
      id = R.id.btn_submit;
      // findChildViewById returns null when no view under rootView has this id; the result is
      // assigned to the declared type, so a view of an incompatible class fails with a
      // ClassCastException instead.
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_emp_mobile;
      AppCompatEditText etEmpMobile = ViewBindings.findChildViewById(rootView, id);
      if (etEmpMobile == null) {
        break missingId;
      }

      id = R.id.et_empo_name;
      RegularEditText etEmpoName = ViewBindings.findChildViewById(rootView, id);
      if (etEmpoName == null) {
        break missingId;
      }

      id = R.id.et_empo_otp;
      RegularEditText etEmpoOtp = ViewBindings.findChildViewById(rootView, id);
      if (etEmpoOtp == null) {
        break missingId;
      }

      id = R.id.input_empo_mobile;
      TextInputLayout inputEmpoMobile = ViewBindings.findChildViewById(rootView, id);
      if (inputEmpoMobile == null) {
        break missingId;
      }

      id = R.id.input_empo_name;
      TextInputLayout inputEmpoName = ViewBindings.findChildViewById(rootView, id);
      if (inputEmpoName == null) {
        break missingId;
      }

      id = R.id.input_empo_otp;
      TextInputLayout inputEmpoOtp = ViewBindings.findChildViewById(rootView, id);
      if (inputEmpoOtp == null) {
        break missingId;
      }

      id = R.id.iv_success_mobile;
      AppCompatImageView ivSuccessMobile = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccessMobile == null) {
        break missingId;
      }

      id = R.id.ll_otp;
      RelativeLayout llOtp = ViewBindings.findChildViewById(rootView, id);
      if (llOtp == null) {
        break missingId;
      }

      id = R.id.tv_otp_lable;
      RegulerTextView tvOtpLable = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpLable == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      RegulerTextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tvgetmobileOTP;
      AppCompatTextView tvgetmobileOTP = ViewBindings.findChildViewById(rootView, id);
      if (tvgetmobileOTP == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null, which is what lets every field be
      // marked NonNull.
      return new FragmentEmployerValidateSendOtpBinding((LinearLayoutCompat) rootView, btnSubmit,
          etEmpMobile, etEmpoName, etEmpoOtp, inputEmpoMobile, inputEmpoName, inputEmpoOtp,
          ivSuccessMobile, llOtp, tvOtpLable, tvTimer, tvgetmobileOTP);
    }
    // Example: if tv_timer is missing, every earlier lookup has passed, id is R.id.tv_timer, and
    // the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
