/*
 * Gives typed, non-null access to eleven child views of the frag_raise_sr layout: a button, three
 * SecureInputView fields, three TextInputLayout fields, three SpinnerView fields and a title
 * TextView. Both inflate overloads inflate the layout and hand its root to bind, and bind can also
 * be called on a root inflated elsewhere. bind looks each view up by id and either builds the
 * binding or throws naming the first id it could not find, so a built instance never holds a null
 * field.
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
import com.zalmevex.apblib.view.SpinnerView;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

public final class FragRaiseSrBinding implements ViewBinding {
  /**
   * Root of the inflated layout; private, and returned by getRoot, which narrows the ViewBinding
   * return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSrSummit;

  @NonNull
  public final SecureInputView etSrEmail;

  @NonNull
  public final SecureInputView etSrSummary;

  @NonNull
  public final SecureInputView etSrTxID;

  @NonNull
  public final TextInputLayout inputLayoutEmailid;

  @NonNull
  public final TextInputLayout inputLayoutSummary;

  @NonNull
  public final TextInputLayout inputLayoutTxID;

  @NonNull
  public final SpinnerView spinnerCategory;

  @NonNull
  public final SpinnerView spinnerSubCategory;

  @NonNull
  public final SpinnerView spinnerType;

  @NonNull
  public final TextView tvFragRaiseSrTitle;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the constructor
   * itself checks nothing.
   */
  private FragRaiseSrBinding(@NonNull LinearLayout rootView, @NonNull Button btnSrSummit,
      @NonNull SecureInputView etSrEmail, @NonNull SecureInputView etSrSummary,
      @NonNull SecureInputView etSrTxID, @NonNull TextInputLayout inputLayoutEmailid,
      @NonNull TextInputLayout inputLayoutSummary, @NonNull TextInputLayout inputLayoutTxID,
      @NonNull SpinnerView spinnerCategory, @NonNull SpinnerView spinnerSubCategory,
      @NonNull SpinnerView spinnerType, @NonNull TextView tvFragRaiseSrTitle) {
    this.rootView = rootView;
    this.btnSrSummit = btnSrSummit;
    this.etSrEmail = etSrEmail;
    this.etSrSummary = etSrSummary;
    this.etSrTxID = etSrTxID;
    this.inputLayoutEmailid = inputLayoutEmailid;
    this.inputLayoutSummary = inputLayoutSummary;
    this.inputLayoutTxID = inputLayoutTxID;
    this.spinnerCategory = spinnerCategory;
    this.spinnerSubCategory = spinnerSubCategory;
    this.spinnerType = spinnerType;
    this.tvFragRaiseSrTitle = tvFragRaiseSrTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragRaiseSrBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container and stays
    // detached, so the caller must add getRoot to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragRaiseSrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout's own root rather than the
    // parent; the parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.frag_raise_sr, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragRaiseSrBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup fails it still holds the id that was not found.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and reaching the
    // throw; success returns from inside it.
    missingId: {
      id = R.id.btn_sr_summit;
      // findChildViewById searches below rootView; if the view with this id is not a Button the
      // cast throws ClassCastException rather than the missing-view error.
      Button btnSrSummit = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSrSummit == null) {
        break missingId;
      }

      id = R.id.et_sr_email;
      SecureInputView etSrEmail = (SecureInputView) ViewBindings.findChildViewById(rootView, id);
      if (etSrEmail == null) {
        break missingId;
      }

      id = R.id.et_sr_summary;
      SecureInputView etSrSummary = (SecureInputView) ViewBindings.findChildViewById(rootView, id);
      if (etSrSummary == null) {
        break missingId;
      }

      id = R.id.et_sr_txID;
      SecureInputView etSrTxID = (SecureInputView) ViewBindings.findChildViewById(rootView, id);
      if (etSrTxID == null) {
        break missingId;
      }

      id = R.id.input_layout_emailid;
      TextInputLayout inputLayoutEmailid = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEmailid == null) {
        break missingId;
      }

      id = R.id.input_layout_summary;
      TextInputLayout inputLayoutSummary = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutSummary == null) {
        break missingId;
      }

      id = R.id.input_layout_txID;
      TextInputLayout inputLayoutTxID = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutTxID == null) {
        break missingId;
      }

      id = R.id.spinner_category;
      SpinnerView spinnerCategory = (SpinnerView) ViewBindings.findChildViewById(rootView, id);
      if (spinnerCategory == null) {
        break missingId;
      }

      id = R.id.spinner_sub_category;
      SpinnerView spinnerSubCategory = (SpinnerView) ViewBindings.findChildViewById(rootView, id);
      if (spinnerSubCategory == null) {
        break missingId;
      }

      id = R.id.spinner_type;
      SpinnerView spinnerType = (SpinnerView) ViewBindings.findChildViewById(rootView, id);
      if (spinnerType == null) {
        break missingId;
      }

      id = R.id.tv_frag_raise_sr_title;
      TextView tvFragRaiseSrTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFragRaiseSrTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all eleven lookups
      // have passed.
      return new FragRaiseSrBinding((LinearLayout) rootView, btnSrSummit, etSrEmail, etSrSummary,
          etSrTxID, inputLayoutEmailid, inputLayoutSummary, inputLayoutTxID, spinnerCategory,
          spinnerSubCategory, spinnerType, tvFragRaiseSrTitle);
    }
    // For example, if et_sr_summary is absent, the first two lookups succeed, id is left at
    // R.id.et_sr_summary and the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
