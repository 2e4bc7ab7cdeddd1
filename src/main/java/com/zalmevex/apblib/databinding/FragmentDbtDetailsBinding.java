/*
 * Inflates the fragment_dbt_details layout on a ConstraintLayout root and binds its views into
 * final fields. These include two SecureInputView fields, each with a TextInputLayout, a Button,
 * and the TextViews btnGetOtp and btnResendOtp. Either inflate overload ends in bind, which
 * resolves the IDs in a fixed order. bind constructs the binding only when all IDs are present and
 * otherwise throws a NullPointerException naming the first missing one.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Created only through inflate or bind. The private constructor receives views that bind has
 * already null-checked.
 */
public final class FragmentDbtDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDbtCustomerProceed;

  /**
   * btnGetOtp and btnResendOtp are typed TextView, so a Button or any other TextView subclass at
   * those IDs also passes bind's cast.
   */
  @NonNull
  public final TextView btnGetOtp;

  @NonNull
  public final TextView btnResendOtp;

  @NonNull
  public final CardView cardDbtHome;

  /**
   * bind only checks that the view at this ID is a SecureInputView or subclass. Nothing about its
   * contents is inspected.
   */
  @NonNull
  public final SecureInputView etDbtCustNum;

  @NonNull
  public final SecureInputView etEnterOtp;

  /**
   * The TextInputLayout fields are resolved by lookups separate from the SecureInputView fields,
   * so every one of these IDs must exist.
   */
  @NonNull
  public final TextInputLayout inputLayoutDbtCustNum;

  @NonNull
  public final TextInputLayout inputLayoutEnterOtp;

  @NonNull
  public final TextView textDbtDetailsInfo;

  @NonNull
  public final TextView tvFragDbtTitle;

  private FragmentDbtDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDbtCustomerProceed, @NonNull TextView btnGetOtp,
      @NonNull TextView btnResendOtp, @NonNull CardView cardDbtHome,
      @NonNull SecureInputView etDbtCustNum, @NonNull SecureInputView etEnterOtp,
      @NonNull TextInputLayout inputLayoutDbtCustNum,
      @NonNull TextInputLayout inputLayoutEnterOtp, @NonNull TextView textDbtDetailsInfo,
      @NonNull TextView tvFragDbtTitle) {
    this.rootView = rootView;
    this.btnDbtCustomerProceed = btnDbtCustomerProceed;
    this.btnGetOtp = btnGetOtp;
    this.btnResendOtp = btnResendOtp;
    this.cardDbtHome = cardDbtHome;
    this.etDbtCustNum = etDbtCustNum;
    this.etEnterOtp = etEnterOtp;
    this.inputLayoutDbtCustNum = inputLayoutDbtCustNum;
    this.inputLayoutEnterOtp = inputLayoutEnterOtp;
    this.textDbtDetailsInfo = textDbtDetailsInfo;
    this.tvFragDbtTitle = tvFragDbtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDbtDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the XML root's layout_ attributes produce no LayoutParams. Add
    // getRoot() to a container with explicit params if they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDbtDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so the inflater returns the
    // layout's own root and the addView below attaches it. parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_dbt_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDbtDetailsBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the ID that was not found.
    int id;
    // Checks stop at the first null, so each failure reports one missing ID. With both
    // et_enter_otp and tv_frag_dbt_title absent, the message names et_enter_otp.
    missingId: {
      id = R.id.btn_dbt_customer_proceed;
      Button btnDbtCustomerProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnDbtCustomerProceed == null) {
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

      id = R.id.card_dbt_home;
      CardView cardDbtHome = ViewBindings.findChildViewById(rootView, id);
      if (cardDbtHome == null) {
        break missingId;
      }

      // R.id field names mirror resource names exactly, so the mixed spelling et_dbt_custNum must
      // match the layout's ID character for character.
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

      id = R.id.input_layout_dbt_custNum;
      TextInputLayout inputLayoutDbtCustNum = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutDbtCustNum == null) {
        break missingId;
      }

      id = R.id.input_layout_enter_otp;
      TextInputLayout inputLayoutEnterOtp = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEnterOtp == null) {
        break missingId;
      }

      id = R.id.text_dbt_details_info;
      TextView textDbtDetailsInfo = ViewBindings.findChildViewById(rootView, id);
      if (textDbtDetailsInfo == null) {
        break missingId;
      }

      id = R.id.tv_frag_dbt_title;
      TextView tvFragDbtTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragDbtTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the root is another type, and
      // only after all child lookups have succeeded.
      return new FragmentDbtDetailsBinding((ConstraintLayout) rootView, btnDbtCustomerProceed,
          btnGetOtp, btnResendOtp, cardDbtHome, etDbtCustNum, etEnterOtp, inputLayoutDbtCustNum,
          inputLayoutEnterOtp, textDbtDetailsInfo, tvFragDbtTitle);
    }
    // getResourceName yields text such as "<package>:id/card_dbt_home", which the message appends
    // after its fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
