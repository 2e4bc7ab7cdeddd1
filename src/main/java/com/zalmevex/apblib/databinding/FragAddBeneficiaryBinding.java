/*
 * Holds typed references to the views of the frag_add_beneficiary layout, so callers can reach
 * them without looking each one up. Both inflate overloads build the layout and hand its root to
 * bind. bind looks up each required child by ID, in a fixed order, and calls the private
 * constructor only when all of them are found. Callers therefore get either a fully filled binding
 * or a NullPointerException naming the first ID that could not be found. Every field is final and
 * set once, so a binding stays tied to the one view tree it was built from.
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

public final class FragAddBeneficiaryBinding implements ViewBinding {
  /**
   * The layout root that getRoot returns. bind casts the view it is given to LinearLayout, so a
   * root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSendmoneyAddBeneNext;

  /**
   * Each SecureInputView and TextInputLayout below is found by its own ID in bind. None is derived
   * from another, so a renamed ID in the layout breaks only its own lookup.
   */
  @NonNull
  public final SecureInputView etAddBeneficiaryName;

  @NonNull
  public final SecureInputView etBeneficiaryAadharNumber;

  @NonNull
  public final SecureInputView etBeneficiaryAddresss;

  @NonNull
  public final SecureInputView etContactNumber;

  @NonNull
  public final TextInputLayout inputLayoutAddBeneName;

  @NonNull
  public final TextInputLayout inputLayoutBeneAadharNumber;

  @NonNull
  public final TextInputLayout inputLayoutBeneAddress;

  @NonNull
  public final TextInputLayout inputLayoutBeneContactNumber;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final TextView tvAvailableLimit;

  @NonNull
  public final TextView tvFragSendmoneyAddBeneficiary;

  /**
   * The constructor is private, so bindings come only from bind, which has already checked every
   * argument for null before calling it.
   */
  private FragAddBeneficiaryBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSendmoneyAddBeneNext, @NonNull SecureInputView etAddBeneficiaryName,
      @NonNull SecureInputView etBeneficiaryAadharNumber,
      @NonNull SecureInputView etBeneficiaryAddresss, @NonNull SecureInputView etContactNumber,
      @NonNull TextInputLayout inputLayoutAddBeneName,
      @NonNull TextInputLayout inputLayoutBeneAadharNumber,
      @NonNull TextInputLayout inputLayoutBeneAddress,
      @NonNull TextInputLayout inputLayoutBeneContactNumber, @NonNull ScrollView scrollContainer,
      @NonNull TextView tvAvailableLimit, @NonNull TextView tvFragSendmoneyAddBeneficiary) {
    this.rootView = rootView;
    this.btnSendmoneyAddBeneNext = btnSendmoneyAddBeneNext;
    this.etAddBeneficiaryName = etAddBeneficiaryName;
    this.etBeneficiaryAadharNumber = etBeneficiaryAadharNumber;
    this.etBeneficiaryAddresss = etBeneficiaryAddresss;
    this.etContactNumber = etContactNumber;
    this.inputLayoutAddBeneName = inputLayoutAddBeneName;
    this.inputLayoutBeneAadharNumber = inputLayoutBeneAadharNumber;
    this.inputLayoutBeneAddress = inputLayoutBeneAddress;
    this.inputLayoutBeneContactNumber = inputLayoutBeneContactNumber;
    this.scrollContainer = scrollContainer;
    this.tvAvailableLimit = tvAvailableLimit;
    this.tvFragSendmoneyAddBeneficiary = tvFragSendmoneyAddBeneficiary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAddBeneficiaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAddBeneficiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, and that
    // root is what bind must receive. Parent still supplies layout params. Attaching is done by
    // hand below, so passing attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_add_beneficiary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order written, so the error names the earliest missing ID in that order.
   * For example, if both et_contact_number and tv_available_limit were absent, the message would
   * cite et_contact_number.
   */
  @NonNull
  public static FragAddBeneficiaryBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its ID kept in id.
    int id;
    missingId: {
      id = R.id.btn_sendmoney_add_bene_next;
      // findChildViewById searches the views under rootView, not rootView itself. A null result
      // means no view with this ID exists in that tree.
      Button btnSendmoneyAddBeneNext = ViewBindings.findChildViewById(rootView, id);
      if (btnSendmoneyAddBeneNext == null) {
        break missingId;
      }

      id = R.id.et_add_beneficiary_name;
      SecureInputView etAddBeneficiaryName = ViewBindings.findChildViewById(rootView, id);
      if (etAddBeneficiaryName == null) {
        break missingId;
      }

      id = R.id.et_beneficiary_aadhar_number;
      SecureInputView etBeneficiaryAadharNumber = ViewBindings.findChildViewById(rootView, id);
      if (etBeneficiaryAadharNumber == null) {
        break missingId;
      }

      id = R.id.et_beneficiary_addresss;
      SecureInputView etBeneficiaryAddresss = ViewBindings.findChildViewById(rootView, id);
      if (etBeneficiaryAddresss == null) {
        break missingId;
      }

      id = R.id.et_contact_number;
      SecureInputView etContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (etContactNumber == null) {
        break missingId;
      }

      id = R.id.input_layout_add_bene_name;
      TextInputLayout inputLayoutAddBeneName = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutAddBeneName == null) {
        break missingId;
      }

      id = R.id.input_layout_bene_aadhar_number;
      TextInputLayout inputLayoutBeneAadharNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutBeneAadharNumber == null) {
        break missingId;
      }

      id = R.id.input_layout_bene_address;
      TextInputLayout inputLayoutBeneAddress = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutBeneAddress == null) {
        break missingId;
      }

      id = R.id.input_layout_bene_contact_number;
      TextInputLayout inputLayoutBeneContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutBeneContactNumber == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.tv_available_limit;
      TextView tvAvailableLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableLimit == null) {
        break missingId;
      }

      id = R.id.tv_frag_sendmoney_add_beneficiary;
      TextView tvFragSendmoneyAddBeneficiary = ViewBindings.findChildViewById(rootView, id);
      if (tvFragSendmoneyAddBeneficiary == null) {
        break missingId;
      }

      // Reached only when all twelve lookups have succeeded. The cast relies on the rootView type
      // rule noted on the rootView field.
      return new FragAddBeneficiaryBinding((LinearLayout) rootView, btnSendmoneyAddBeneNext,
          etAddBeneficiaryName, etBeneficiaryAadharNumber, etBeneficiaryAddresss, etContactNumber,
          inputLayoutAddBeneName, inputLayoutBeneAadharNumber, inputLayoutBeneAddress,
          inputLayoutBeneContactNumber, scrollContainer, tvAvailableLimit,
          tvFragSendmoneyAddBeneficiary);
    }
    // Turns the saved numeric ID into its resource name, in the form package:type/entry, so the
    // message is readable. For example, a missing scroll_container yields a name ending in
    // id/scroll_container.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never hold a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
