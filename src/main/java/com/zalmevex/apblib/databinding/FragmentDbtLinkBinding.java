/*
 * Binds the views of the fragment_dbt_link layout to typed fields, so callers reach them without
 * repeated lookups. Callers use one of the static inflate methods, which inflate the layout and
 * pass its root to bind, or they call bind directly on a view that is already inflated. bind looks
 * up fourteen required child views in a fixed order and passes them, with the root cast to
 * LinearLayout, to the private constructor. The first view that is missing stops the lookup with a
 * NullPointerException that names it. The resulting object only holds these references, and
 * getRoot returns the layout's root.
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
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentDbtLinkBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot. bind casts the
   * root to LinearLayout before storing it, so a root of any other type fails in bind with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView etBankName;

  @NonNull
  public final SecureInputView etDbtApbAccNo;

  @NonNull
  public final LinearLayout flBankNameContainer;

  @NonNull
  public final FrameLayout fragmentFingerprintContainer;

  @NonNull
  public final TextInputLayout inputLayoutApbAccNo;

  @NonNull
  public final TypefaceTextView tvAccountLabel;

  @NonNull
  public final TypefaceTextView tvAccountNumText;

  @NonNull
  public final TypefaceTextView tvApbLastBankName;

  @NonNull
  public final TypefaceTextView tvApbLink;

  @NonNull
  public final TypefaceTextView tvChooseBank;

  @NonNull
  public final TypefaceTextView tvFirstTimeLnk;

  @NonNull
  public final TextView tvFragDbtTitle;

  @NonNull
  public final CardView viewDbtLinkApb;

  @NonNull
  public final CardView viewDbtLinkFirst;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null; each field can be treated as non-null for the life of the binding.
   */
  private FragmentDbtLinkBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView etBankName, @NonNull SecureInputView etDbtApbAccNo,
      @NonNull LinearLayout flBankNameContainer, @NonNull FrameLayout fragmentFingerprintContainer,
      @NonNull TextInputLayout inputLayoutApbAccNo, @NonNull TypefaceTextView tvAccountLabel,
      @NonNull TypefaceTextView tvAccountNumText, @NonNull TypefaceTextView tvApbLastBankName,
      @NonNull TypefaceTextView tvApbLink, @NonNull TypefaceTextView tvChooseBank,
      @NonNull TypefaceTextView tvFirstTimeLnk, @NonNull TextView tvFragDbtTitle,
      @NonNull CardView viewDbtLinkApb, @NonNull CardView viewDbtLinkFirst) {
    this.rootView = rootView;
    this.etBankName = etBankName;
    this.etDbtApbAccNo = etDbtApbAccNo;
    this.flBankNameContainer = flBankNameContainer;
    this.fragmentFingerprintContainer = fragmentFingerprintContainer;
    this.inputLayoutApbAccNo = inputLayoutApbAccNo;
    this.tvAccountLabel = tvAccountLabel;
    this.tvAccountNumText = tvAccountNumText;
    this.tvApbLastBankName = tvApbLastBankName;
    this.tvApbLink = tvApbLink;
    this.tvChooseBank = tvChooseBank;
    this.tvFirstTimeLnk = tvFirstTimeLnk;
    this.tvFragDbtTitle = tvFragDbtTitle;
    this.viewDbtLinkApb = viewDbtLinkApb;
    this.viewDbtLinkFirst = viewDbtLinkFirst;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the narrower LinearLayout type rather than View, so callers need no cast to use
    // layout-specific methods.
    return rootView;
  }

  @NonNull
  public static FragmentDbtLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDbtLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true: parent is used only to
    // create fitting layout params, and attaching is done separately so that the call yields the
    // layout's own root rather than the parent. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_dbt_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing, the root has already been
    // added to parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentDbtLinkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup assigns id before searching, so when a lookup returns null and breaks out, id
    // still holds the view that was not found. When several views are absent, the order of checks
    // decides which one is reported.
    missingId: {
      id = R.id.et_bank_name;
      // findChildViewById returns null when nothing beneath rootView has this id; the result is
      // cast to the declared type, so a view with this id but an incompatible class throws
      // ClassCastException here instead.
      TypefaceTextView etBankName = ViewBindings.findChildViewById(rootView, id);
      if (etBankName == null) {
        break missingId;
      }

      id = R.id.et_dbt_apb_acc_no;
      SecureInputView etDbtApbAccNo = ViewBindings.findChildViewById(rootView, id);
      if (etDbtApbAccNo == null) {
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

      id = R.id.input_layout_apb_acc_no;
      TextInputLayout inputLayoutApbAccNo = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutApbAccNo == null) {
        break missingId;
      }

      id = R.id.tv_account_label;
      TypefaceTextView tvAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountLabel == null) {
        break missingId;
      }

      id = R.id.tv_account_num_text;
      TypefaceTextView tvAccountNumText = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumText == null) {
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

      id = R.id.tv_first_time_lnk;
      TypefaceTextView tvFirstTimeLnk = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstTimeLnk == null) {
        break missingId;
      }

      id = R.id.tv_frag_dbt_title;
      TextView tvFragDbtTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragDbtTitle == null) {
        break missingId;
      }

      id = R.id.view_dbt_link_apb;
      CardView viewDbtLinkApb = ViewBindings.findChildViewById(rootView, id);
      if (viewDbtLinkApb == null) {
        break missingId;
      }

      id = R.id.view_dbt_link_first;
      CardView viewDbtLinkFirst = ViewBindings.findChildViewById(rootView, id);
      if (viewDbtLinkFirst == null) {
        break missingId;
      }

      // Reached only if all fourteen lookups succeed; the cast requires the layout's root to be a
      // LinearLayout.
      return new FragmentDbtLinkBinding((LinearLayout) rootView, etBankName, etDbtApbAccNo,
          flBankNameContainer, fragmentFingerprintContainer, inputLayoutApbAccNo, tvAccountLabel,
          tvAccountNumText, tvApbLastBankName, tvApbLink, tvChooseBank, tvFirstTimeLnk,
          tvFragDbtTitle, viewDbtLinkApb, viewDbtLinkFirst);
    }
    // Example: if et_bank_name and et_dbt_apb_acc_no exist but fl_bank_name_container does not, id
    // holds that container's id, and the message ends with its name in
    // package:id/fl_bank_name_container form.
    String missingId = rootView.getResources().getResourceName(id);
    // The same exception type is thrown for every missing view, so only the message says which one
    // was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
