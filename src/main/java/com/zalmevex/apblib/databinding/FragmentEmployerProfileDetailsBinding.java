/*
 * Holds the views of the employer profile details form: name, email, mobile, application date and
 * OTP inputs, each with its TextInputLayout, plus success icons, OTP and timer labels, and a
 * submit button. Both inflate overloads end in bind, which looks up all twenty-one children by id
 * in a fixed order and builds the instance only when every lookup succeeds. If a view is missing,
 * bind throws a NullPointerException naming the first missing id, so later gaps stay unreported
 * until that one is resolved. All fields are final and set once by the private constructor.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.customview.RegularEditText;
import com.garnerex.retailer.core.customview.RegulerTextView;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentEmployerProfileDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final CardView cardNewRegister;

  /**
   * Unlike the other edit fields, this one is typed AppCompatEditText. The layout's view for this
   * id must be that class or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatEditText etEmpMobile;

  @NonNull
  public final RegularEditText etEmpoAppDate;

  @NonNull
  public final RegularEditText etEmpoEmail;

  @NonNull
  public final RegularEditText etEmpoName;

  @NonNull
  public final RegularEditText etEmpoOtp;

  @NonNull
  public final TextInputLayout inputEmpoAppDate;

  @NonNull
  public final TextInputLayout inputEmpoEmail;

  @NonNull
  public final TextInputLayout inputEmpoMobile;

  @NonNull
  public final TextInputLayout inputEmpoName;

  @NonNull
  public final TextInputLayout inputEmpoOtp;

  @NonNull
  public final AppCompatImageView ivSuccessEmail;

  @NonNull
  public final AppCompatImageView ivSuccessMobile;

  @NonNull
  public final RelativeLayout llEmail;

  @NonNull
  public final RelativeLayout llOtp;

  @NonNull
  public final RegulerTextView tvOtpLable;

  @NonNull
  public final RegulerTextView tvTimer;

  @NonNull
  public final RegulerTextView tvgetemailotp;

  /**
   * Typed AppCompatTextView while its neighbours are RegulerTextView; changing either the layout
   * or this declaration alone breaks the cast in bind.
   */
  @NonNull
  public final AppCompatTextView tvgetmobileOTP;

  @NonNull
  public final RegulerTextView tvwithoutemail;

  /**
   * Called only from bind once all twenty-one lookups have returned non-null views. The parameter
   * order is what the call in bind relies on.
   */
  private FragmentEmployerProfileDetailsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull CardView cardNewRegister,
      @NonNull AppCompatEditText etEmpMobile, @NonNull RegularEditText etEmpoAppDate,
      @NonNull RegularEditText etEmpoEmail, @NonNull RegularEditText etEmpoName,
      @NonNull RegularEditText etEmpoOtp, @NonNull TextInputLayout inputEmpoAppDate,
      @NonNull TextInputLayout inputEmpoEmail, @NonNull TextInputLayout inputEmpoMobile,
      @NonNull TextInputLayout inputEmpoName, @NonNull TextInputLayout inputEmpoOtp,
      @NonNull AppCompatImageView ivSuccessEmail, @NonNull AppCompatImageView ivSuccessMobile,
      @NonNull RelativeLayout llEmail, @NonNull RelativeLayout llOtp,
      @NonNull RegulerTextView tvOtpLable, @NonNull RegulerTextView tvTimer,
      @NonNull RegulerTextView tvgetemailotp, @NonNull AppCompatTextView tvgetmobileOTP,
      @NonNull RegulerTextView tvwithoutemail) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cardNewRegister = cardNewRegister;
    this.etEmpMobile = etEmpMobile;
    this.etEmpoAppDate = etEmpoAppDate;
    this.etEmpoEmail = etEmpoEmail;
    this.etEmpoName = etEmpoName;
    this.etEmpoOtp = etEmpoOtp;
    this.inputEmpoAppDate = inputEmpoAppDate;
    this.inputEmpoEmail = inputEmpoEmail;
    this.inputEmpoMobile = inputEmpoMobile;
    this.inputEmpoName = inputEmpoName;
    this.inputEmpoOtp = inputEmpoOtp;
    this.ivSuccessEmail = ivSuccessEmail;
    this.ivSuccessMobile = ivSuccessMobile;
    this.llEmail = llEmail;
    this.llOtp = llOtp;
    this.tvOtpLable = tvOtpLable;
    this.tvTimer = tvTimer;
    this.tvgetemailotp = tvgetemailotp;
    this.tvgetmobileOTP = tvgetmobileOTP;
    this.tvwithoutemail = tvwithoutemail;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmployerProfileDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root has no parent-derived layout params and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmployerProfileDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation rather than by the inflater. A true flag
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_employer_profile_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmployerProfileDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every step writes id before searching, so when a lookup returns null the break leaves id
    // pointing at that view. The error path then names it. The order of steps decides which id is
    // reported when several are missing.
    missingId: {
      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.card_new_register;
      CardView cardNewRegister = ViewBindings.findChildViewById(rootView, id);
      if (cardNewRegister == null) {
        break missingId;
      }

      // Each assignment casts to its declared type, so a view with the right id but the wrong
      // class throws ClassCastException here instead of reaching the error path.
      id = R.id.et_emp_mobile;
      AppCompatEditText etEmpMobile = ViewBindings.findChildViewById(rootView, id);
      if (etEmpMobile == null) {
        break missingId;
      }

      id = R.id.et_empo_app_date;
      RegularEditText etEmpoAppDate = ViewBindings.findChildViewById(rootView, id);
      if (etEmpoAppDate == null) {
        break missingId;
      }

      id = R.id.et_empo_email;
      RegularEditText etEmpoEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmpoEmail == null) {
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

      // The TextInputLayout wrappers are looked up separately from the edit texts inside them, and
      // both must exist under the root.
      id = R.id.input_empo_app_date;
      TextInputLayout inputEmpoAppDate = ViewBindings.findChildViewById(rootView, id);
      if (inputEmpoAppDate == null) {
        break missingId;
      }

      id = R.id.input_empo_email;
      TextInputLayout inputEmpoEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmpoEmail == null) {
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

      id = R.id.iv_success_email;
      AppCompatImageView ivSuccessEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccessEmail == null) {
        break missingId;
      }

      id = R.id.iv_success_mobile;
      AppCompatImageView ivSuccessMobile = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccessMobile == null) {
        break missingId;
      }

      // llEmail and llOtp are declared as RelativeLayout; the layout must use that class for these
      // ids.
      id = R.id.ll_email;
      RelativeLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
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

      id = R.id.tvgetemailotp;
      RegulerTextView tvgetemailotp = ViewBindings.findChildViewById(rootView, id);
      if (tvgetemailotp == null) {
        break missingId;
      }

      // The id constant keeps its mixed-case spelling, which must match the id declared in the
      // layout exactly.
      id = R.id.tvgetmobileOTP;
      AppCompatTextView tvgetmobileOTP = ViewBindings.findChildViewById(rootView, id);
      if (tvgetmobileOTP == null) {
        break missingId;
      }

      id = R.id.tvwithoutemail;
      RegulerTextView tvwithoutemail = ViewBindings.findChildViewById(rootView, id);
      if (tvwithoutemail == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat or this cast throws ClassCastException. Arguments
      // must stay in constructor order, since several adjacent parameters share a type and a swap
      // would compile silently.
      return new FragmentEmployerProfileDetailsBinding((LinearLayoutCompat) rootView, btnSubmit,
          cardNewRegister, etEmpMobile, etEmpoAppDate, etEmpoEmail, etEmpoName, etEmpoOtp,
          inputEmpoAppDate, inputEmpoEmail, inputEmpoMobile, inputEmpoName, inputEmpoOtp,
          ivSuccessEmail, ivSuccessMobile, llEmail, llOtp, tvOtpLable, tvTimer, tvgetemailotp,
          tvgetmobileOTP, tvwithoutemail);
    }
    // Only a break reaches this point. getResourceName turns the failing numeric id into its
    // readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
