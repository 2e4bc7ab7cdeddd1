/*
 * Holds typed references to the views of the frag_retailer_send_otp layout, whose root is a
 * ConstraintLayout, covering customer-number and OTP inputs and several text and button controls.
 * Both inflate overloads produce the view tree and pass it to bind. bind looks up thirteen child
 * views by id and hands them, with the root, to the private constructor. bind may also be given a
 * tree inflated elsewhere, as long as it holds every required id. If any lookup returns null, bind
 * throws a NullPointerException naming the first absent id instead of returning a partly filled
 * binding.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Immutable once built: the private constructor is called only from bind, and each field is final,
 * so all references stay as bind found them.
 */
public final class FragRetailerSendOtpBinding implements ViewBinding {
  /**
   * The root handed to bind, kept as a ConstraintLayout; getRoot is the only way to reach it from
   * outside the class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCustomerProceed;

  @NonNull
  public final TextView btnGetOtp;

  @NonNull
  public final TextView btnResendOtp;

  @NonNull
  public final TextView btnTimerResendOtp;

  @NonNull
  public final CardView cardOnbrd;

  @NonNull
  public final SecureInputView etDbtCustNum;

  @NonNull
  public final SecureInputView etEnterOtp;

  @NonNull
  public final TextInputLayout inputLayoutCustNum;

  @NonNull
  public final TextInputLayout inputLayoutEnterOtp;

  @NonNull
  public final TextView tvOtpivr;

  @NonNull
  public final TextView tvOtpivrcall;

  @NonNull
  public final TextView tvRetOnbrdTitle;

  /**
   * Required like every other view here: bind fails if the layout lacks the xxx id.
   */
  @NonNull
  public final LinearLayout xxx;

  private FragRetailerSendOtpBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCustomerProceed, @NonNull TextView btnGetOtp,
      @NonNull TextView btnResendOtp, @NonNull TextView btnTimerResendOtp,
      @NonNull CardView cardOnbrd, @NonNull SecureInputView etDbtCustNum,
      @NonNull SecureInputView etEnterOtp, @NonNull TextInputLayout inputLayoutCustNum,
      @NonNull TextInputLayout inputLayoutEnterOtp, @NonNull TextView tvOtpivr,
      @NonNull TextView tvOtpivrcall, @NonNull TextView tvRetOnbrdTitle,
      @NonNull LinearLayout xxx) {
    this.rootView = rootView;
    this.btnCustomerProceed = btnCustomerProceed;
    this.btnGetOtp = btnGetOtp;
    this.btnResendOtp = btnResendOtp;
    this.btnTimerResendOtp = btnTimerResendOtp;
    this.cardOnbrd = cardOnbrd;
    this.etDbtCustNum = etDbtCustNum;
    this.etEnterOtp = etEnterOtp;
    this.inputLayoutCustNum = inputLayoutCustNum;
    this.inputLayoutEnterOtp = inputLayoutEnterOtp;
    this.tvOtpivr = tvOtpivr;
    this.tvOtpivrcall = tvOtpivrcall;
    this.tvRetOnbrdTitle = tvRetOnbrdTitle;
    this.xxx = xxx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragRetailerSendOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root carries no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragRetailerSendOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only supplies layout params for the root. The
    // addView below does the attaching, and it needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.frag_retailer_send_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragRetailerSendOtpBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds that view's id when the block is left.
    int id;
    // Each step sets id before its lookup, so a break leaves the block with the id of the view
    // just found missing, and later lookups are skipped.
    missingId: {
      id = R.id.btn_customer_proceed;
      Button btnCustomerProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomerProceed == null) {
        break missingId;
      }

      id = R.id.btn_get_otp;
      TextView btnGetOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnGetOtp == null) {
        break missingId;
      }

      id = R.id.btn_resend_otp;
      TextView btnResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnResendOtp == null) {
        break missingId;
      }

      id = R.id.btn_timer_resend_otp;
      TextView btnTimerResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnTimerResendOtp == null) {
        break missingId;
      }

      id = R.id.card_onbrd;
      CardView cardOnbrd = ViewBindings.findChildViewById(rootView, id);
      if (cardOnbrd == null) {
        break missingId;
      }

      id = R.id.et_dbt_custNum;
      SecureInputView etDbtCustNum = ViewBindings.findChildViewById(rootView, id);
      if (etDbtCustNum == null) {
        break missingId;
      }

      id = R.id.et_enter_otp;
      SecureInputView etEnterOtp = ViewBindings.findChildViewById(rootView, id);
      if (etEnterOtp == null) {
        break missingId;
      }

      id = R.id.input_layout_custNum;
      TextInputLayout inputLayoutCustNum = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCustNum == null) {
        break missingId;
      }

      id = R.id.input_layout_enter_otp;
      TextInputLayout inputLayoutEnterOtp = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEnterOtp == null) {
        break missingId;
      }

      id = R.id.tv_otpivr;
      TextView tvOtpivr = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpivr == null) {
        break missingId;
      }

      id = R.id.tv_otpivrcall;
      TextView tvOtpivrcall = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpivrcall == null) {
        break missingId;
      }

      id = R.id.tv_ret_onbrd_title;
      TextView tvRetOnbrdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRetOnbrdTitle == null) {
        break missingId;
      }

      id = R.id.xxx;
      LinearLayout xxx = ViewBindings.findChildViewById(rootView, id);
      if (xxx == null) {
        break missingId;
      }

      // Runs only once all thirteen views are found; a root that is not a ConstraintLayout fails
      // here with ClassCastException, after the lookups have run.
      return new FragRetailerSendOtpBinding((ConstraintLayout) rootView, btnCustomerProceed,
          btnGetOtp, btnResendOtp, btnTimerResendOtp, cardOnbrd, etDbtCustNum, etEnterOtp,
          inputLayoutCustNum, inputLayoutEnterOtp, tvOtpivr, tvOtpivrcall, tvRetOnbrdTitle, xxx);
    }
    // Example: if card_onbrd is absent but the four ids before it are found, id holds card_onbrd's
    // id here. The message then names card_onbrd rather than any later absent view such as
    // tv_otpivr.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
