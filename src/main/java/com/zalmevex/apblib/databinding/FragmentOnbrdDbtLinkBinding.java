/*
 * Holds typed references to the views of the fragment_onbrd_dbt_link layout, whose root is a
 * LinearLayout. Callers either use one of the two inflate methods, which both end in bind, or pass
 * an already inflated root straight to bind. bind looks up each of the twelve child views by id in
 * a fixed order. It builds the object only when all twelve are found; otherwise it throws a
 * NullPointerException naming the first absent id. The fields are final and set once, so one
 * instance stays tied to one view tree.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;

public final class FragmentOnbrdDbtLinkBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same view that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView etBankName;

  @NonNull
  public final LinearLayout flBankNameContainer;

  @NonNull
  public final FrameLayout fragmentFingerprintContainer;

  @NonNull
  public final TypefaceTextView tvAadhaarLabel;

  @NonNull
  public final TypefaceTextView tvAadhaarLabelValue;

  @NonNull
  public final TypefaceTextView tvApbLastBankName;

  @NonNull
  public final TypefaceTextView tvApbLink;

  @NonNull
  public final TypefaceTextView tvChooseBank;

  @NonNull
  public final TypefaceTextView tvChooseBankError;

  @NonNull
  public final TextView tvFragDbtTitle;

  @NonNull
  public final CardView viewDbtAadhaarDetails;

  @NonNull
  public final CardView viewDbtLinkApb;

  private FragmentOnbrdDbtLinkBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView etBankName, @NonNull LinearLayout flBankNameContainer,
      @NonNull FrameLayout fragmentFingerprintContainer, @NonNull TypefaceTextView tvAadhaarLabel,
      @NonNull TypefaceTextView tvAadhaarLabelValue, @NonNull TypefaceTextView tvApbLastBankName,
      @NonNull TypefaceTextView tvApbLink, @NonNull TypefaceTextView tvChooseBank,
      @NonNull TypefaceTextView tvChooseBankError, @NonNull TextView tvFragDbtTitle,
      @NonNull CardView viewDbtAadhaarDetails, @NonNull CardView viewDbtLinkApb) {
    this.rootView = rootView;
    this.etBankName = etBankName;
    this.flBankNameContainer = flBankNameContainer;
    this.fragmentFingerprintContainer = fragmentFingerprintContainer;
    this.tvAadhaarLabel = tvAadhaarLabel;
    this.tvAadhaarLabelValue = tvAadhaarLabelValue;
    this.tvApbLastBankName = tvApbLastBankName;
    this.tvApbLink = tvApbLink;
    this.tvChooseBank = tvChooseBank;
    this.tvChooseBankError = tvChooseBankError;
    this.tvFragDbtTitle = tvFragDbtTitle;
    this.viewDbtAadhaarDetails = viewDbtAadhaarDetails;
    this.viewDbtLinkApb = viewDbtLinkApb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnbrdDbtLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnbrdDbtLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout parameters for the root,
    // and attaching is done by hand below, so the inflated root rather than the parent is what
    // reaches bind.
    View root = inflater.inflate(R.layout.fragment_onbrd_dbt_link, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnbrdDbtLinkBinding bind(@NonNull View rootView) {
    // Each step stores the id before its lookup, so after any break this variable names the view
    // that was not found.
    int id;
    // The labeled block acts as an early exit: a break skips the constructor call and falls
    // through to the error at the end.
    missingId: {
      id = R.id.et_bank_name;
      // findChildViewById searches below rootView and returns its result as the declared type; a
      // view of another class under this id raises a ClassCastException here rather than yielding
      // null.
      TypefaceTextView etBankName = ViewBindings.findChildViewById(rootView, id);
      if (etBankName == null) {
        break missingId;
      }

      id = R.id.fl_bank_name_container;
      LinearLayout flBankNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (flBankNameContainer == null) {
        break missingId;
      }

      id = R.id.fragment_fingerprint_container;
      FrameLayout fragmentFingerprintContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFingerprintContainer == null) {
        break missingId;
      }

      id = R.id.tv_aadhaar_label;
      TypefaceTextView tvAadhaarLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAadhaarLabel == null) {
        break missingId;
      }

      id = R.id.tv_aadhaar_label_value;
      TypefaceTextView tvAadhaarLabelValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAadhaarLabelValue == null) {
        break missingId;
      }

      id = R.id.tv_apb_last_bank_name;
      TypefaceTextView tvApbLastBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvApbLastBankName == null) {
        break missingId;
      }

      id = R.id.tv_apb_link;
      TypefaceTextView tvApbLink = ViewBindings.findChildViewById(rootView, id);
      if (tvApbLink == null) {
        break missingId;
      }

      id = R.id.tv_choose_bank;
      TypefaceTextView tvChooseBank = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseBank == null) {
        break missingId;
      }

      id = R.id.tv_choose_bank_error;
      TypefaceTextView tvChooseBankError = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseBankError == null) {
        break missingId;
      }

      id = R.id.tv_frag_dbt_title;
      // Unlike the other labels this one is typed as a plain TextView, so any TextView subclass
      // under this id passes.
      TextView tvFragDbtTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragDbtTitle == null) {
        break missingId;
      }

      id = R.id.view_dbt_aadhaar_details;
      CardView viewDbtAadhaarDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewDbtAadhaarDetails == null) {
        break missingId;
      }

      id = R.id.view_dbt_link_apb;
      CardView viewDbtLinkApb = ViewBindings.findChildViewById(rootView, id);
      if (viewDbtLinkApb == null) {
        break missingId;
      }

      // The cast runs only after all twelve lookups succeed; a root that is not a LinearLayout
      // fails here with a ClassCastException.
      return new FragmentOnbrdDbtLinkBinding((LinearLayout) rootView, etBankName,
          flBankNameContainer, fragmentFingerprintContainer, tvAadhaarLabel, tvAadhaarLabelValue,
          tvApbLastBankName, tvApbLink, tvChooseBank, tvChooseBankError, tvFragDbtTitle,
          viewDbtAadhaarDetails, viewDbtLinkApb);
    }
    // Example: if every view except tv_apb_link is present, the search stops at the seventh step,
    // id holds R.id.tv_apb_link, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
