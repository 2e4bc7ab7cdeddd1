/*
 * Gives typed access to the views of the frag_customer_registration layout: one submit Button,
 * seven SecureInputView fields, seven TextInputLayout views, a ScrollView and a title TextView.
 * Callers reach it through inflate, which inflates the layout and hands the root to bind, or
 * through bind directly when they already hold an inflated root. bind looks up every id in a fixed
 * order, and only when all are found does it call the private constructor, which stores the
 * references in final fields. Nothing is looked up again after construction, so the fields keep
 * pointing at the views found at bind time.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances only come out of bind, since the constructor is private, so every public field is
 * non-null once an instance exists.
 */
public final class FragCustomerRegistrationBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to LinearLayout, so a layout with
   * a root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSendmoneyCustomerRegSubmit;

  /**
   * Bound from R.id.et_sendmoney_customer_addresss, and the field name follows that id's spelling.
   */
  @NonNull
  public final SecureInputView etSendmoneyCustomerAddresss;

  @NonNull
  public final SecureInputView etSendmoneyCustomerCity;

  @NonNull
  public final SecureInputView etSendmoneyCustomerDob;

  @NonNull
  public final SecureInputView etSendmoneyCustomerFName;

  @NonNull
  public final SecureInputView etSendmoneyCustomerLName;

  @NonNull
  public final SecureInputView etSendmoneyCustomerState;

  @NonNull
  public final SecureInputView etSendmoneyPinCode;

  /**
   * The TextInputLayout views are looked up by their own ids, apart from the SecureInputView
   * fields, so each field pair is two independent lookups that can each fail.
   */
  @NonNull
  public final TextInputLayout inputLayoutSendmoneyCustomerAddress;

  @NonNull
  public final TextInputLayout inputLayoutSendmoneyCustomerCity;

  @NonNull
  public final TextInputLayout inputLayoutSendmoneyCustomerDob;

  @NonNull
  public final TextInputLayout inputLayoutSendmoneyCustomerFName;

  @NonNull
  public final TextInputLayout inputLayoutSendmoneyCustomerLName;

  @NonNull
  public final TextInputLayout inputLayoutSendmoneyCustomerPinCode;

  @NonNull
  public final TextInputLayout inputLayoutSendmoneyCustomerState;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final TextView tvFragSendmoneyCustomerRegTitle;

  /**
   * Takes the views bind has already resolved, in the order bind passes them. It does no checks of
   * its own and relies on bind having rejected nulls.
   */
  private FragCustomerRegistrationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSendmoneyCustomerRegSubmit,
      @NonNull SecureInputView etSendmoneyCustomerAddresss,
      @NonNull SecureInputView etSendmoneyCustomerCity,
      @NonNull SecureInputView etSendmoneyCustomerDob,
      @NonNull SecureInputView etSendmoneyCustomerFName,
      @NonNull SecureInputView etSendmoneyCustomerLName,
      @NonNull SecureInputView etSendmoneyCustomerState,
      @NonNull SecureInputView etSendmoneyPinCode,
      @NonNull TextInputLayout inputLayoutSendmoneyCustomerAddress,
      @NonNull TextInputLayout inputLayoutSendmoneyCustomerCity,
      @NonNull TextInputLayout inputLayoutSendmoneyCustomerDob,
      @NonNull TextInputLayout inputLayoutSendmoneyCustomerFName,
      @NonNull TextInputLayout inputLayoutSendmoneyCustomerLName,
      @NonNull TextInputLayout inputLayoutSendmoneyCustomerPinCode,
      @NonNull TextInputLayout inputLayoutSendmoneyCustomerState,
      @NonNull ScrollView scrollContainer, @NonNull TextView tvFragSendmoneyCustomerRegTitle) {
    this.rootView = rootView;
    this.btnSendmoneyCustomerRegSubmit = btnSendmoneyCustomerRegSubmit;
    this.etSendmoneyCustomerAddresss = etSendmoneyCustomerAddresss;
    this.etSendmoneyCustomerCity = etSendmoneyCustomerCity;
    this.etSendmoneyCustomerDob = etSendmoneyCustomerDob;
    this.etSendmoneyCustomerFName = etSendmoneyCustomerFName;
    this.etSendmoneyCustomerLName = etSendmoneyCustomerLName;
    this.etSendmoneyCustomerState = etSendmoneyCustomerState;
    this.etSendmoneyPinCode = etSendmoneyPinCode;
    this.inputLayoutSendmoneyCustomerAddress = inputLayoutSendmoneyCustomerAddress;
    this.inputLayoutSendmoneyCustomerCity = inputLayoutSendmoneyCustomerCity;
    this.inputLayoutSendmoneyCustomerDob = inputLayoutSendmoneyCustomerDob;
    this.inputLayoutSendmoneyCustomerFName = inputLayoutSendmoneyCustomerFName;
    this.inputLayoutSendmoneyCustomerLName = inputLayoutSendmoneyCustomerLName;
    this.inputLayoutSendmoneyCustomerPinCode = inputLayoutSendmoneyCustomerPinCode;
    this.inputLayoutSendmoneyCustomerState = inputLayoutSendmoneyCustomerState;
    this.scrollContainer = scrollContainer;
    this.tvFragSendmoneyCustomerRegTitle = tvFragSendmoneyCustomerRegTitle;
  }

  /**
   * Returns the exact view object bind received, cast to LinearLayout, with no new lookup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout parameters on the XML root cannot be resolved against a
   * parent.
   */
  @NonNull
  public static FragCustomerRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static FragCustomerRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root itself rather than the
    // parent. The parent is still passed so that the root's layout parameters are generated from
    // it.
    View root = inflater.inflate(R.layout.frag_customer_registration, parent, false);
    if (attachToParent) {
      // Adding after inflation, instead of letting the inflater attach, keeps root pointing at the
      // inflated view that bind needs.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws after the view may already sit inside
    // parent.
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry the layout's ids, not only one made by inflate. It
   * fails with a NullPointerException on the first id it cannot find under rootView.
   */
  @NonNull
  public static FragCustomerRegistrationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call straight to the
    // error report, with id still holding the id that failed.
    missingId: {
      // The lookups run in this order, so when several views are missing, the one reported is the
      // earliest in this sequence, starting with the submit button.
      id = R.id.btn_sendmoney_customer_reg_submit;
      Button btnSendmoneyCustomerRegSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSendmoneyCustomerRegSubmit == null) {
        break missingId;
      }

      id = R.id.et_sendmoney_customer_addresss;
      SecureInputView etSendmoneyCustomerAddresss = ViewBindings.findChildViewById(rootView, id);
      if (etSendmoneyCustomerAddresss == null) {
        break missingId;
      }

      id = R.id.et_sendmoney_customer_city;
      SecureInputView etSendmoneyCustomerCity = ViewBindings.findChildViewById(rootView, id);
      if (etSendmoneyCustomerCity == null) {
        break missingId;
      }

      id = R.id.et_sendmoney_customer_dob;
      SecureInputView etSendmoneyCustomerDob = ViewBindings.findChildViewById(rootView, id);
      if (etSendmoneyCustomerDob == null) {
        break missingId;
      }

      id = R.id.et_sendmoney_customer_fName;
      SecureInputView etSendmoneyCustomerFName = ViewBindings.findChildViewById(rootView, id);
      if (etSendmoneyCustomerFName == null) {
        break missingId;
      }

      id = R.id.et_sendmoney_customer_lName;
      SecureInputView etSendmoneyCustomerLName = ViewBindings.findChildViewById(rootView, id);
      if (etSendmoneyCustomerLName == null) {
        break missingId;
      }

      id = R.id.et_sendmoney_customer_state;
      SecureInputView etSendmoneyCustomerState = ViewBindings.findChildViewById(rootView, id);
      if (etSendmoneyCustomerState == null) {
        break missingId;
      }

      id = R.id.et_sendmoney_pin_code;
      SecureInputView etSendmoneyPinCode = ViewBindings.findChildViewById(rootView, id);
      if (etSendmoneyPinCode == null) {
        break missingId;
      }

      id = R.id.input_layout_sendmoney_customer_address;
      TextInputLayout inputLayoutSendmoneyCustomerAddress = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutSendmoneyCustomerAddress == null) {
        break missingId;
      }

      id = R.id.input_layout_sendmoney_customer_city;
      TextInputLayout inputLayoutSendmoneyCustomerCity = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutSendmoneyCustomerCity == null) {
        break missingId;
      }

      id = R.id.input_layout_sendmoney_customer_dob;
      TextInputLayout inputLayoutSendmoneyCustomerDob = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutSendmoneyCustomerDob == null) {
        break missingId;
      }

      id = R.id.input_layout_sendmoney_customer_fName;
      TextInputLayout inputLayoutSendmoneyCustomerFName = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutSendmoneyCustomerFName == null) {
        break missingId;
      }

      id = R.id.input_layout_sendmoney_customer_lName;
      TextInputLayout inputLayoutSendmoneyCustomerLName = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutSendmoneyCustomerLName == null) {
        break missingId;
      }

      id = R.id.input_layout_sendmoney_customer_pin_code;
      TextInputLayout inputLayoutSendmoneyCustomerPinCode = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutSendmoneyCustomerPinCode == null) {
        break missingId;
      }

      id = R.id.input_layout_sendmoney_customer_state;
      TextInputLayout inputLayoutSendmoneyCustomerState = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutSendmoneyCustomerState == null) {
        break missingId;
      }

      // The ScrollView is looked up like any other child, and nothing here checks how the other
      // views nest inside it.
      id = R.id.scroll_container;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.tv_frag_sendmoney_customer_reg_title;
      TextView tvFragSendmoneyCustomerRegTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragSendmoneyCustomerRegTitle == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null. The cast assumes the root is a
      // LinearLayout.
      return new FragCustomerRegistrationBinding((LinearLayout) rootView,
          btnSendmoneyCustomerRegSubmit, etSendmoneyCustomerAddresss, etSendmoneyCustomerCity,
          etSendmoneyCustomerDob, etSendmoneyCustomerFName, etSendmoneyCustomerLName,
          etSendmoneyCustomerState, etSendmoneyPinCode, inputLayoutSendmoneyCustomerAddress,
          inputLayoutSendmoneyCustomerCity, inputLayoutSendmoneyCustomerDob,
          inputLayoutSendmoneyCustomerFName, inputLayoutSendmoneyCustomerLName,
          inputLayoutSendmoneyCustomerPinCode, inputLayoutSendmoneyCustomerState, scrollContainer,
          tvFragSendmoneyCustomerRegTitle);
    }
    // getResourceName turns the int id into its full name, of the form package:id/entry. Example:
    // if the address field is found but the city field is not, id holds
    // R.id.et_sendmoney_customer_city, and the message is "Missing required view with ID: "
    // followed by a name ending in id/et_sendmoney_customer_city.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
