/*
 * Wraps the views of the fragment_bank_details layout in one object, so callers reach each widget
 * through a typed final field instead of repeated ID lookups. Callers either inflate the layout
 * through one of the two inflate methods or hand an already inflated root to bind. Both inflate
 * paths end in bind, which looks up all thirty child views in a fixed order and only then calls
 * the private constructor. A binding therefore exists only when every expected view was found, and
 * it keeps no state besides those view references.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances cannot change after construction, because every field is final and is set once in the
 * constructor.
 */
@SuppressWarnings("javadoc")
public final class FragmentBankDetailsBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; its ConstraintLayout type comes from the cast at
   * the end of bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final TextInputEditText etAccHolderName;

  @NonNull
  public final TextInputEditText etAccNumber;

  @NonNull
  public final TextInputEditText etIfscCode;

  @NonNull
  public final TextInputEditText etOtherBankAccNumber;

  @NonNull
  public final AppCompatImageView icApbLogo;

  @NonNull
  public final AppCompatImageView icOtherBankLogo;

  @NonNull
  public final AppCompatImageView icProfile;

  @NonNull
  public final AppCompatTextView lblAccountNo;

  @NonNull
  public final AppCompatTextView lblBank;

  @NonNull
  public final AppCompatTextView lblOtherBank;

  /**
   * Typed as plain View, so bind accepts any view class under this ID without a cast failure.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AppCompatRadioButton rbApbBank;

  @NonNull
  public final AppCompatRadioButton rbOtherBank;

  @NonNull
  public final RecyclerView recyclerConsent;

  @NonNull
  public final TextInputLayout tilAccHolderName;

  @NonNull
  public final TextInputLayout tilAccNumber;

  @NonNull
  public final TextInputLayout tilIfscCode;

  @NonNull
  public final TextInputLayout tilOtherBankAccNumber;

  @NonNull
  public final AppCompatTextView txtConsentError;

  @NonNull
  public final AppCompatTextView txtIfscError;

  @NonNull
  public final AppCompatTextView txtName;

  @NonNull
  public final AppCompatTextView txtNote;

  @NonNull
  public final ConstraintLayout viewApbDetail;

  @NonNull
  public final LinearLayout viewApbFields;

  @NonNull
  public final ConstraintLayout viewOtherBankDetail;

  @NonNull
  public final LinearLayout viewOtherBankFields;

  @NonNull
  public final ConstraintLayout viewProfile;

  @NonNull
  public final NestedScrollView viewScroll;

  @NonNull
  public final ConstraintLayout viewTc;

  /**
   * Private so that bind is the only way to build a binding; arguments come in field order and are
   * stored without checks because bind has already ruled out null for each.
   */
  private FragmentBankDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull TextInputEditText etAccHolderName,
      @NonNull TextInputEditText etAccNumber, @NonNull TextInputEditText etIfscCode,
      @NonNull TextInputEditText etOtherBankAccNumber, @NonNull AppCompatImageView icApbLogo,
      @NonNull AppCompatImageView icOtherBankLogo, @NonNull AppCompatImageView icProfile,
      @NonNull AppCompatTextView lblAccountNo, @NonNull AppCompatTextView lblBank,
      @NonNull AppCompatTextView lblOtherBank, @NonNull View line,
      @NonNull AppCompatRadioButton rbApbBank, @NonNull AppCompatRadioButton rbOtherBank,
      @NonNull RecyclerView recyclerConsent, @NonNull TextInputLayout tilAccHolderName,
      @NonNull TextInputLayout tilAccNumber, @NonNull TextInputLayout tilIfscCode,
      @NonNull TextInputLayout tilOtherBankAccNumber, @NonNull AppCompatTextView txtConsentError,
      @NonNull AppCompatTextView txtIfscError, @NonNull AppCompatTextView txtName,
      @NonNull AppCompatTextView txtNote, @NonNull ConstraintLayout viewApbDetail,
      @NonNull LinearLayout viewApbFields, @NonNull ConstraintLayout viewOtherBankDetail,
      @NonNull LinearLayout viewOtherBankFields, @NonNull ConstraintLayout viewProfile,
      @NonNull NestedScrollView viewScroll, @NonNull ConstraintLayout viewTc) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etAccHolderName = etAccHolderName;
    this.etAccNumber = etAccNumber;
    this.etIfscCode = etIfscCode;
    this.etOtherBankAccNumber = etOtherBankAccNumber;
    this.icApbLogo = icApbLogo;
    this.icOtherBankLogo = icOtherBankLogo;
    this.icProfile = icProfile;
    this.lblAccountNo = lblAccountNo;
    this.lblBank = lblBank;
    this.lblOtherBank = lblOtherBank;
    this.line = line;
    this.rbApbBank = rbApbBank;
    this.rbOtherBank = rbOtherBank;
    this.recyclerConsent = recyclerConsent;
    this.tilAccHolderName = tilAccHolderName;
    this.tilAccNumber = tilAccNumber;
    this.tilIfscCode = tilIfscCode;
    this.tilOtherBankAccNumber = tilOtherBankAccNumber;
    this.txtConsentError = txtConsentError;
    this.txtIfscError = txtIfscError;
    this.txtName = txtName;
    this.txtNote = txtNote;
    this.viewApbDetail = viewApbDetail;
    this.viewApbFields = viewApbFields;
    this.viewOtherBankDetail = viewOtherBankDetail;
    this.viewOtherBankFields = viewOtherBankFields;
    this.viewProfile = viewProfile;
    this.viewScroll = viewScroll;
    this.viewTc = viewTc;
  }

  /**
   * Returns the view bind received, so for inflate(inflater, parent, true) it is the inflated
   * child that was added to parent, not parent itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; without a parent the inflater has no ViewGroup to
   * build the root's layout params from, so the caller places the root later.
   */
  @NonNull
  public static FragmentBankDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, or the addView call
   * throws NullPointerException.
   */
  @NonNull
  public static FragmentBankDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root for it, while the fixed false keeps the
    // return value the new root; with true it would return parent, and bind would search and cast
    // the wrong view.
    View root = inflater.inflate(R.layout.fragment_bank_details, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if a view turns out to be missing, the exception is
      // thrown with the root already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, including one inflated elsewhere. It throws NullPointerException naming the
   * first absent ID, and ClassCastException if a found view or the root is not of the declared
   * type.
   */
  @NonNull
  public static FragmentBankDetailsBinding bind(@NonNull View rootView) {
    // Written before every lookup so that, once the block is left by break, id still holds the ID
    // whose lookup failed.
    int id;
    // Labeled block used as a single failure exit: its last statement returns, so control only
    // falls out after a break caused by a null lookup.
    missingId: {
      // findChildViewById returns null when no view with this ID is found; its generic result is
      // cast to the variable's type at the assignment.
      id = R.id.btnNext;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.etAccHolderName;
      TextInputEditText etAccHolderName = ViewBindings.findChildViewById(rootView, id);
      if (etAccHolderName == null) {
        break missingId;
      }

      id = R.id.etAccNumber;
      TextInputEditText etAccNumber = ViewBindings.findChildViewById(rootView, id);
      if (etAccNumber == null) {
        break missingId;
      }

      id = R.id.etIfscCode;
      TextInputEditText etIfscCode = ViewBindings.findChildViewById(rootView, id);
      if (etIfscCode == null) {
        break missingId;
      }

      id = R.id.etOtherBankAccNumber;
      TextInputEditText etOtherBankAccNumber = ViewBindings.findChildViewById(rootView, id);
      if (etOtherBankAccNumber == null) {
        break missingId;
      }

      id = R.id.icApbLogo;
      AppCompatImageView icApbLogo = ViewBindings.findChildViewById(rootView, id);
      if (icApbLogo == null) {
        break missingId;
      }

      id = R.id.icOtherBankLogo;
      AppCompatImageView icOtherBankLogo = ViewBindings.findChildViewById(rootView, id);
      if (icOtherBankLogo == null) {
        break missingId;
      }

      id = R.id.icProfile;
      AppCompatImageView icProfile = ViewBindings.findChildViewById(rootView, id);
      if (icProfile == null) {
        break missingId;
      }

      id = R.id.lblAccountNo;
      AppCompatTextView lblAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (lblAccountNo == null) {
        break missingId;
      }

      id = R.id.lblBank;
      AppCompatTextView lblBank = ViewBindings.findChildViewById(rootView, id);
      if (lblBank == null) {
        break missingId;
      }

      id = R.id.lblOtherBank;
      AppCompatTextView lblOtherBank = ViewBindings.findChildViewById(rootView, id);
      if (lblOtherBank == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rbApbBank;
      AppCompatRadioButton rbApbBank = ViewBindings.findChildViewById(rootView, id);
      if (rbApbBank == null) {
        break missingId;
      }

      id = R.id.rbOtherBank;
      AppCompatRadioButton rbOtherBank = ViewBindings.findChildViewById(rootView, id);
      if (rbOtherBank == null) {
        break missingId;
      }

      id = R.id.recyclerConsent;
      RecyclerView recyclerConsent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerConsent == null) {
        break missingId;
      }

      id = R.id.tilAccHolderName;
      TextInputLayout tilAccHolderName = ViewBindings.findChildViewById(rootView, id);
      if (tilAccHolderName == null) {
        break missingId;
      }

      id = R.id.tilAccNumber;
      TextInputLayout tilAccNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilAccNumber == null) {
        break missingId;
      }

      id = R.id.tilIfscCode;
      TextInputLayout tilIfscCode = ViewBindings.findChildViewById(rootView, id);
      if (tilIfscCode == null) {
        break missingId;
      }

      id = R.id.tilOtherBankAccNumber;
      TextInputLayout tilOtherBankAccNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilOtherBankAccNumber == null) {
        break missingId;
      }

      id = R.id.txtConsentError;
      AppCompatTextView txtConsentError = ViewBindings.findChildViewById(rootView, id);
      if (txtConsentError == null) {
        break missingId;
      }

      id = R.id.txtIfscError;
      AppCompatTextView txtIfscError = ViewBindings.findChildViewById(rootView, id);
      if (txtIfscError == null) {
        break missingId;
      }

      id = R.id.txtName;
      AppCompatTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtNote;
      AppCompatTextView txtNote = ViewBindings.findChildViewById(rootView, id);
      if (txtNote == null) {
        break missingId;
      }

      // Container views are looked up like leaf widgets, and the order only decides which ID gets
      // reported: if both txtNote and viewTc are absent, the break at txtNote fires first, so the
      // message names txtNote.
      id = R.id.viewApbDetail;
      ConstraintLayout viewApbDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewApbDetail == null) {
        break missingId;
      }

      id = R.id.viewApbFields;
      LinearLayout viewApbFields = ViewBindings.findChildViewById(rootView, id);
      if (viewApbFields == null) {
        break missingId;
      }

      id = R.id.viewOtherBankDetail;
      ConstraintLayout viewOtherBankDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewOtherBankDetail == null) {
        break missingId;
      }

      id = R.id.viewOtherBankFields;
      LinearLayout viewOtherBankFields = ViewBindings.findChildViewById(rootView, id);
      if (viewOtherBankFields == null) {
        break missingId;
      }

      id = R.id.viewProfile;
      ConstraintLayout viewProfile = ViewBindings.findChildViewById(rootView, id);
      if (viewProfile == null) {
        break missingId;
      }

      id = R.id.viewScroll;
      NestedScrollView viewScroll = ViewBindings.findChildViewById(rootView, id);
      if (viewScroll == null) {
        break missingId;
      }

      id = R.id.viewTc;
      ConstraintLayout viewTc = ViewBindings.findChildViewById(rootView, id);
      if (viewTc == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root class throws
      // ClassCastException here, after all thirty lookups have already succeeded.
      return new FragmentBankDetailsBinding((ConstraintLayout) rootView, btnNext, etAccHolderName,
          etAccNumber, etIfscCode, etOtherBankAccNumber, icApbLogo, icOtherBankLogo, icProfile,
          lblAccountNo, lblBank, lblOtherBank, line, rbApbBank, rbOtherBank, recyclerConsent,
          tilAccHolderName, tilAccNumber, tilIfscCode, tilOtherBankAccNumber, txtConsentError,
          txtIfscError, txtName, txtNote, viewApbDetail, viewApbFields, viewOtherBankDetail,
          viewOtherBankFields, viewProfile, viewScroll, viewTc);
    }
    // getResourceName turns the integer id into its full package:type/entry name for the message,
    // and throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null to honour the @NonNull return; no object is constructed, so
    // the caller never receives a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
