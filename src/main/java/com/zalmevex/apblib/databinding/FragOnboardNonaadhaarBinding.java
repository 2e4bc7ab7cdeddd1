/*
 * Holds typed references to the views of the frag_onboard_nonaadhaar layout, whose root is a
 * LinearLayout, so a screen can reach them without repeated id lookups. Callers either inflate the
 * layout through one of the two inflate methods, both of which end in bind, or call bind on a view
 * they already inflated. bind looks up each required child by id in a fixed order and passes them
 * all to the private constructor. The first id that is not found stops the lookup and raises a
 * NullPointerException naming that id. Once built, the object only holds the references it was
 * given.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Every field is final and set once by the private constructor, which only bind calls, so an
 * instance exists only when all seventeen child views were found under the root.
 */
public final class FragOnboardNonaadhaarBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout rather than a
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFragOnboardNonaadhaarSubmit;

  @NonNull
  public final Button btnNonaadhaar100;

  @NonNull
  public final Button btnNonaadhaar1000;

  @NonNull
  public final Button btnNonaadhaar200;

  @NonNull
  public final Button btnNonaadhaar500;

  @NonNull
  public final Button btnNonaadhaarOther;

  @NonNull
  public final SecureInputView etOnboardNonaadhaarAmount;

  @NonNull
  public final SecureInputView etOnboardNonaadhaarCustomerDob;

  @NonNull
  public final SecureInputView etOnboardNonaadhaarCustomerF;

  @NonNull
  public final SecureInputView etOnboardNonaadhaarCustomerL;

  @NonNull
  public final SecureInputView etOnboardNonaadhaarCustomerM;

  /**
   * These five layouts are looked up by their own ids, apart from the five SecureInputView fields,
   * so bind fails if either member of a pair lacks its id.
   */
  @NonNull
  public final TextInputLayout inputLayoutOnboardNonaadhaarAmount;

  @NonNull
  public final TextInputLayout inputLayoutOnboardNonaadhaarCustomerDob;

  @NonNull
  public final TextInputLayout inputLayoutOnboardNonaadhaarCustomerF;

  @NonNull
  public final TextInputLayout inputLayoutOnboardNonaadhaarCustomerL;

  @NonNull
  public final TextInputLayout inputLayoutOnboardNonaadhaarCustomerM;

  @NonNull
  public final TextView tvFragNonaadhaarTitle;

  private FragOnboardNonaadhaarBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnFragOnboardNonaadhaarSubmit, @NonNull Button btnNonaadhaar100,
      @NonNull Button btnNonaadhaar1000, @NonNull Button btnNonaadhaar200,
      @NonNull Button btnNonaadhaar500, @NonNull Button btnNonaadhaarOther,
      @NonNull SecureInputView etOnboardNonaadhaarAmount,
      @NonNull SecureInputView etOnboardNonaadhaarCustomerDob,
      @NonNull SecureInputView etOnboardNonaadhaarCustomerF,
      @NonNull SecureInputView etOnboardNonaadhaarCustomerL,
      @NonNull SecureInputView etOnboardNonaadhaarCustomerM,
      @NonNull TextInputLayout inputLayoutOnboardNonaadhaarAmount,
      @NonNull TextInputLayout inputLayoutOnboardNonaadhaarCustomerDob,
      @NonNull TextInputLayout inputLayoutOnboardNonaadhaarCustomerF,
      @NonNull TextInputLayout inputLayoutOnboardNonaadhaarCustomerL,
      @NonNull TextInputLayout inputLayoutOnboardNonaadhaarCustomerM,
      @NonNull TextView tvFragNonaadhaarTitle) {
    this.rootView = rootView;
    this.btnFragOnboardNonaadhaarSubmit = btnFragOnboardNonaadhaarSubmit;
    this.btnNonaadhaar100 = btnNonaadhaar100;
    this.btnNonaadhaar1000 = btnNonaadhaar1000;
    this.btnNonaadhaar200 = btnNonaadhaar200;
    this.btnNonaadhaar500 = btnNonaadhaar500;
    this.btnNonaadhaarOther = btnNonaadhaarOther;
    this.etOnboardNonaadhaarAmount = etOnboardNonaadhaarAmount;
    this.etOnboardNonaadhaarCustomerDob = etOnboardNonaadhaarCustomerDob;
    this.etOnboardNonaadhaarCustomerF = etOnboardNonaadhaarCustomerF;
    this.etOnboardNonaadhaarCustomerL = etOnboardNonaadhaarCustomerL;
    this.etOnboardNonaadhaarCustomerM = etOnboardNonaadhaarCustomerM;
    this.inputLayoutOnboardNonaadhaarAmount = inputLayoutOnboardNonaadhaarAmount;
    this.inputLayoutOnboardNonaadhaarCustomerDob = inputLayoutOnboardNonaadhaarCustomerDob;
    this.inputLayoutOnboardNonaadhaarCustomerF = inputLayoutOnboardNonaadhaarCustomerF;
    this.inputLayoutOnboardNonaadhaarCustomerL = inputLayoutOnboardNonaadhaarCustomerL;
    this.inputLayoutOnboardNonaadhaarCustomerM = inputLayoutOnboardNonaadhaarCustomerM;
    this.tvFragNonaadhaarTitle = tvFragNonaadhaarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragOnboardNonaadhaarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated view gets no parent layout params and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragOnboardNonaadhaarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the root's layout params are resolved against it, but attach is
    // always false here; attaching, when asked for, happens by the explicit addView below.
    View root = inflater.inflate(R.layout.frag_onboard_nonaadhaar, parent, false);
    // If attachToParent is true the parent must be non-null, otherwise parent.addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the returned object refers to the same view that was added
    // to the parent.
    return bind(root);
  }

  @NonNull
  public static FragOnboardNonaadhaarBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id of the
    // lookup that failed, for the error message.
    int id;
    // Each null check breaks out of this block to the throw below; the return inside is reached
    // only when every lookup succeeded.
    missingId: {
      id = R.id.btn_frag_onboard_nonaadhaar_submit;
      // findChildViewById returns null when the id is not present among the root's children, which
      // the check below turns into a break.
      Button btnFragOnboardNonaadhaarSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnFragOnboardNonaadhaarSubmit == null) {
        break missingId;
      }

      id = R.id.btn_nonaadhaar_100;
      Button btnNonaadhaar100 = ViewBindings.findChildViewById(rootView, id);
      if (btnNonaadhaar100 == null) {
        break missingId;
      }

      id = R.id.btn_nonaadhaar_1000;
      Button btnNonaadhaar1000 = ViewBindings.findChildViewById(rootView, id);
      if (btnNonaadhaar1000 == null) {
        break missingId;
      }

      id = R.id.btn_nonaadhaar_200;
      Button btnNonaadhaar200 = ViewBindings.findChildViewById(rootView, id);
      if (btnNonaadhaar200 == null) {
        break missingId;
      }

      id = R.id.btn_nonaadhaar_500;
      Button btnNonaadhaar500 = ViewBindings.findChildViewById(rootView, id);
      if (btnNonaadhaar500 == null) {
        break missingId;
      }

      id = R.id.btn_nonaadhaar_other;
      Button btnNonaadhaarOther = ViewBindings.findChildViewById(rootView, id);
      if (btnNonaadhaarOther == null) {
        break missingId;
      }

      id = R.id.et_onboard_nonaadhaar_amount;
      SecureInputView etOnboardNonaadhaarAmount = ViewBindings.findChildViewById(rootView, id);
      if (etOnboardNonaadhaarAmount == null) {
        break missingId;
      }

      id = R.id.et_onboard_nonaadhaar_customer_dob;
      SecureInputView etOnboardNonaadhaarCustomerDob = ViewBindings.findChildViewById(rootView, id);
      if (etOnboardNonaadhaarCustomerDob == null) {
        break missingId;
      }

      id = R.id.et_onboard_nonaadhaar_customer_f;
      SecureInputView etOnboardNonaadhaarCustomerF = ViewBindings.findChildViewById(rootView, id);
      if (etOnboardNonaadhaarCustomerF == null) {
        break missingId;
      }

      id = R.id.et_onboard_nonaadhaar_customer_l;
      SecureInputView etOnboardNonaadhaarCustomerL = ViewBindings.findChildViewById(rootView, id);
      if (etOnboardNonaadhaarCustomerL == null) {
        break missingId;
      }

      id = R.id.et_onboard_nonaadhaar_customer_m;
      SecureInputView etOnboardNonaadhaarCustomerM = ViewBindings.findChildViewById(rootView, id);
      if (etOnboardNonaadhaarCustomerM == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_nonaadhaar_amount;
      TextInputLayout inputLayoutOnboardNonaadhaarAmount = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutOnboardNonaadhaarAmount == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_nonaadhaar_customer_dob;
      TextInputLayout inputLayoutOnboardNonaadhaarCustomerDob = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutOnboardNonaadhaarCustomerDob == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_nonaadhaar_customer_f;
      TextInputLayout inputLayoutOnboardNonaadhaarCustomerF = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutOnboardNonaadhaarCustomerF == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_nonaadhaar_customer_l;
      TextInputLayout inputLayoutOnboardNonaadhaarCustomerL = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutOnboardNonaadhaarCustomerL == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_nonaadhaar_customer_m;
      TextInputLayout inputLayoutOnboardNonaadhaarCustomerM = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutOnboardNonaadhaarCustomerM == null) {
        break missingId;
      }

      id = R.id.tv_frag_nonaadhaar_title;
      TextView tvFragNonaadhaarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragNonaadhaarTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a different root type would throw a
      // ClassCastException here instead of the missing-id error.
      return new FragOnboardNonaadhaarBinding((LinearLayout) rootView, btnFragOnboardNonaadhaarSubmit,
          btnNonaadhaar100, btnNonaadhaar1000, btnNonaadhaar200, btnNonaadhaar500,
          btnNonaadhaarOther, etOnboardNonaadhaarAmount, etOnboardNonaadhaarCustomerDob,
          etOnboardNonaadhaarCustomerF, etOnboardNonaadhaarCustomerL, etOnboardNonaadhaarCustomerM,
          inputLayoutOnboardNonaadhaarAmount, inputLayoutOnboardNonaadhaarCustomerDob,
          inputLayoutOnboardNonaadhaarCustomerF, inputLayoutOnboardNonaadhaarCustomerL,
          inputLayoutOnboardNonaadhaarCustomerM, tvFragNonaadhaarTitle);
    }
    // For example, if the first five buttons are found but btn_nonaadhaar_other is not, the
    // lookups after it are skipped, id still holds R.id.btn_nonaadhaar_other, and getResourceName
    // turns it into that resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never receive a
    // partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
