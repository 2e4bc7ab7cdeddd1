/*
 * Gives typed access to the views of the customer-details layout. Either inflate overload builds
 * the layout and passes its root to bind. bind looks up each required child by id and calls the
 * private constructor only if every lookup succeeds, so no instance holds a null field. If a view
 * is absent, bind stops at the first one and throws an exception naming that view's resource. The
 * root must be a ConstraintLayout, because bind casts it.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.aeps.feature.microatm.customviews.TondoCorpTextView;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentCustomerDetailsBinding implements ViewBinding {
  /**
   * The view passed to bind, returned by getRoot; every other view held here is looked up beneath
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnVerify;

  @NonNull
  public final TondoCorpTextView custAadharLabel;

  @NonNull
  public final TondoCorpTextView custAadharValue;

  @NonNull
  public final TondoCorpTextView custCardLabel;

  @NonNull
  public final TondoCorpTextView custCardValue;

  @NonNull
  public final TondoCorpTextView custNameLabel;

  @NonNull
  public final TondoCorpTextView custNameValue;

  @NonNull
  public final ConstraintLayout customerDetailsLayout;

  @NonNull
  public final ConstraintLayout customerMobileLayout;

  @NonNull
  public final SecureInputView etMobileNumber;

  @NonNull
  public final TextInputLayout mobileTextInputLayout;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentCustomerDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNext, @NonNull Button btnVerify, @NonNull TondoCorpTextView custAadharLabel,
      @NonNull TondoCorpTextView custAadharValue, @NonNull TondoCorpTextView custCardLabel,
      @NonNull TondoCorpTextView custCardValue, @NonNull TondoCorpTextView custNameLabel,
      @NonNull TondoCorpTextView custNameValue, @NonNull ConstraintLayout customerDetailsLayout,
      @NonNull ConstraintLayout customerMobileLayout, @NonNull SecureInputView etMobileNumber,
      @NonNull TextInputLayout mobileTextInputLayout) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnVerify = btnVerify;
    this.custAadharLabel = custAadharLabel;
    this.custAadharValue = custAadharValue;
    this.custCardLabel = custCardLabel;
    this.custCardValue = custCardValue;
    this.custNameLabel = custNameLabel;
    this.custNameValue = custNameValue;
    this.customerDetailsLayout = customerDetailsLayout;
    this.customerMobileLayout = customerMobileLayout;
    this.etMobileNumber = etMobileNumber;
    this.mobileTextInputLayout = mobileTextInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no layout parameters from a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than the parent, so bind
    // searches the right view; a given parent still supplies layout parameters, and attaching is
    // done explicitly below.
    View root = inflater.inflate(R.layout.fragment_customer_details, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so if a lookup fails the root stays attached to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // A failed lookup breaks out of this block, skipping the constructor call, with id still
    // holding the absent view's id. Only the first absent view in this order is reported: if
    // btn_verify and et_mobile_number are both absent, the message names btn_verify.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_verify;
      Button btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.cust_aadhar_label;
      TondoCorpTextView custAadharLabel = ViewBindings.findChildViewById(rootView, id);
      if (custAadharLabel == null) {
        break missingId;
      }

      id = R.id.cust_aadhar_value;
      TondoCorpTextView custAadharValue = ViewBindings.findChildViewById(rootView, id);
      if (custAadharValue == null) {
        break missingId;
      }

      id = R.id.cust_card_label;
      TondoCorpTextView custCardLabel = ViewBindings.findChildViewById(rootView, id);
      if (custCardLabel == null) {
        break missingId;
      }

      id = R.id.cust_card_value;
      TondoCorpTextView custCardValue = ViewBindings.findChildViewById(rootView, id);
      if (custCardValue == null) {
        break missingId;
      }

      id = R.id.cust_name_label;
      TondoCorpTextView custNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (custNameLabel == null) {
        break missingId;
      }

      id = R.id.cust_name_value;
      TondoCorpTextView custNameValue = ViewBindings.findChildViewById(rootView, id);
      if (custNameValue == null) {
        break missingId;
      }

      id = R.id.customer_details_layout;
      ConstraintLayout customerDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerDetailsLayout == null) {
        break missingId;
      }

      id = R.id.customer_mobile_layout;
      ConstraintLayout customerMobileLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerMobileLayout == null) {
        break missingId;
      }

      id = R.id.et_mobile_number;
      SecureInputView etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.mobile_text_input_layout;
      TextInputLayout mobileTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileTextInputLayout == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null. The cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new FragmentCustomerDetailsBinding((ConstraintLayout) rootView, btnNext, btnVerify,
          custAadharLabel, custAadharValue, custCardLabel, custCardValue, custNameLabel,
          custNameValue, customerDetailsLayout, customerMobileLayout, etMobileNumber,
          mobileTextInputLayout);
    }
    // Reached only through a break, so id holds a real lookup id; it is turned into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any of these ids produces this exception instead of a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
