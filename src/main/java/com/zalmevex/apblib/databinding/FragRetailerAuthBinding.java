/*
 * Holds typed references to the views of the frag_retailer_auth layout, whose root is a
 * RelativeLayout, so callers reach its Aadhaar, mobile and OTP inputs and its buttons without
 * doing their own lookups. Both inflate overloads build the view tree and hand it to bind. bind
 * looks up eleven child views by id and passes them, with the root, to the private constructor; it
 * can also wrap a tree inflated elsewhere. A null lookup ends bind with a NullPointerException
 * naming the first absent id, so a returned binding never holds a null view.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Each field is final and set once by the private constructor, and bind is the only caller of that
 * constructor, so a binding's references do not change after it is returned.
 */
public final class FragRetailerAuthBinding implements ViewBinding {
  /**
   * The view given to bind, kept as a RelativeLayout; unlike the public child fields it is private
   * and reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout aadhaarNoRelLayout;

  @NonNull
  public final Button btnOtp;

  @NonNull
  public final SecureInputView etMerchantAadhaarNo;

  @NonNull
  public final SecureInputView etMobileNo;

  @NonNull
  public final SecureInputView etOtp;

  @NonNull
  public final TextInputLayout textInputLayoutAadhaarNo;

  @NonNull
  public final TextInputLayout textInputLayoutOtp;

  @NonNull
  public final TextInputLayout textInputMobileNo;

  @NonNull
  public final TextView tvResendOtp;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageButton viewAadhaar;

  private FragRetailerAuthBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout aadhaarNoRelLayout, @NonNull Button btnOtp,
      @NonNull SecureInputView etMerchantAadhaarNo, @NonNull SecureInputView etMobileNo,
      @NonNull SecureInputView etOtp, @NonNull TextInputLayout textInputLayoutAadhaarNo,
      @NonNull TextInputLayout textInputLayoutOtp, @NonNull TextInputLayout textInputMobileNo,
      @NonNull TextView tvResendOtp, @NonNull TextView tvTitle, @NonNull ImageButton viewAadhaar) {
    this.rootView = rootView;
    this.aadhaarNoRelLayout = aadhaarNoRelLayout;
    this.btnOtp = btnOtp;
    this.etMerchantAadhaarNo = etMerchantAadhaarNo;
    this.etMobileNo = etMobileNo;
    this.etOtp = etOtp;
    this.textInputLayoutAadhaarNo = textInputLayoutAadhaarNo;
    this.textInputLayoutOtp = textInputLayoutOtp;
    this.textInputMobileNo = textInputMobileNo;
    this.tvResendOtp = tvResendOtp;
    this.tvTitle = tvTitle;
    this.viewAadhaar = viewAadhaar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragRetailerAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no layout params from a container and is
    // attached nowhere, so the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragRetailerAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here with false lets the inflater derive the root's layout params from parent
    // without attaching it. Attaching is left to addView below, which throws a
    // NullPointerException if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.frag_retailer_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragRetailerAuthBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds that view's id when the block is left.
    int id;
    // Lookups run in the order written and stop at the first null, so if several views are absent
    // only the first, counted from aadhaar_no_rel_layout, is named.
    missingId: {
      id = R.id.aadhaar_no_rel_layout;
      RelativeLayout aadhaarNoRelLayout = ViewBindings.findChildViewById(rootView, id);
      if (aadhaarNoRelLayout == null) {
        break missingId;
      }

      id = R.id.btn_otp;
      Button btnOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnOtp == null) {
        break missingId;
      }

      id = R.id.et_merchant_aadhaar_no;
      SecureInputView etMerchantAadhaarNo = ViewBindings.findChildViewById(rootView, id);
      if (etMerchantAadhaarNo == null) {
        break missingId;
      }

      id = R.id.et_mobile_no;
      SecureInputView etMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNo == null) {
        break missingId;
      }

      id = R.id.et_otp;
      SecureInputView etOtp = ViewBindings.findChildViewById(rootView, id);
      if (etOtp == null) {
        break missingId;
      }

      id = R.id.text_input_layout_aadhaar_no;
      TextInputLayout textInputLayoutAadhaarNo = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutAadhaarNo == null) {
        break missingId;
      }

      id = R.id.text_input_layout_otp;
      TextInputLayout textInputLayoutOtp = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutOtp == null) {
        break missingId;
      }

      id = R.id.text_input_mobile_no;
      TextInputLayout textInputMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (textInputMobileNo == null) {
        break missingId;
      }

      id = R.id.tv_resend_otp;
      TextView tvResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvResendOtp == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewAadhaar;
      ImageButton viewAadhaar = ViewBindings.findChildViewById(rootView, id);
      if (viewAadhaar == null) {
        break missingId;
      }

      // Reached only after all eleven lookups return non-null; the cast throws ClassCastException
      // if the given root is not a RelativeLayout.
      return new FragRetailerAuthBinding((RelativeLayout) rootView, aadhaarNoRelLayout, btnOtp,
          etMerchantAadhaarNo, etMobileNo, etOtp, textInputLayoutAadhaarNo, textInputLayoutOtp,
          textInputMobileNo, tvResendOtp, tvTitle, viewAadhaar);
    }
    // Example: with btn_otp absent, the block is left with id holding btn_otp's id, and the
    // message is the fixed prefix followed by that id's full name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
