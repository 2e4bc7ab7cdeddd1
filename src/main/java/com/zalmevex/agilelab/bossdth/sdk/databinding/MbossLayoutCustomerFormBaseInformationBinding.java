/*
 * Wraps a personal-details form layout in typed view references. bind takes an already inflated
 * root, looks up seventeen child views by resource ID, and passes them to the private constructor
 * only when all are present. Otherwise it throws a NullPointerException naming the first missing
 * ID. No inflate method exists here, so inflation is the caller's job, and getRoot returns the
 * root handed to bind.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelab.bossdth.sdk.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Only bind can create instances; all fields are final and fixed at construction.
 */
public final class MbossLayoutCustomerFormBaseInformationBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, held as ConstraintLayout so getRoot can return the
   * narrower type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout firstInputLayout;

  @NonNull
  public final TextInputLayout secondInputLayout;

  @NonNull
  public final TextInputLayout thirdInputLayout;

  @NonNull
  public final TextInputLayout fourthInputLayout;

  @NonNull
  public final TextInputLayout fifthInputLayout;

  @NonNull
  public final TextInputLayout sixthInputLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final TextInputEditText etPrimaryMobile;

  @NonNull
  public final TextInputEditText etDob;

  @NonNull
  public final TextInputEditText etLastName;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etSecondaryMobile;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextInputEditText etFirstName;

  @NonNull
  public final RadioButton yesRadio;

  @NonNull
  public final RadioButton noRadio;

  /**
   * Parameters are positional, so bind must pass views in exactly this order, which differs from
   * the field declarations. The six TextInputLayouts and six edit texts share types, so a mix-up
   * compiles without error.
   */
  private MbossLayoutCustomerFormBaseInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull View divider, @NonNull TextInputEditText etDob,
      @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etFirstName,
      @NonNull TextInputEditText etLastName, @NonNull TextInputEditText etPrimaryMobile,
      @NonNull TextInputEditText etSecondaryMobile, @NonNull RadioButton yesRadio,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton noRadio,
      @NonNull TextInputLayout firstInputLayout, @NonNull TextInputLayout secondInputLayout,
      @NonNull TextInputLayout thirdInputLayout, @NonNull TextInputLayout fourthInputLayout,
      @NonNull TextInputLayout fifthInputLayout, @NonNull TextInputLayout sixthInputLayout) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.divider = divider;
    this.etDob = etDob;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etPrimaryMobile = etPrimaryMobile;
    this.etSecondaryMobile = etSecondaryMobile;
    this.yesRadio = yesRadio;
    this.radioGroup = radioGroup;
    this.noRadio = noRadio;
    this.firstInputLayout = firstInputLayout;
    this.secondInputLayout = secondInputLayout;
    this.thirdInputLayout = thirdInputLayout;
    this.fourthInputLayout = fourthInputLayout;
    this.fifthInputLayout = fifthInputLayout;
    this.sixthInputLayout = sixthInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout whose descendants carry all seventeen IDs. A view of the
   * wrong class under an ID throws ClassCastException at its assignment rather than the
   * missing-view error.
   */
  @NonNull
  public static MbossLayoutCustomerFormBaseInformationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // This ID constant also feeds firstLabel in the address binding. Lookups stay within the
      // given root, so the two forms do not clash as long as each is bound to its own root.
      id = R.id.o;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Shares its ID constant with the address binding's divider, with the same per-root scoping.
      id = R.id.x;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.K0;
      TextInputEditText etDob = ViewBindings.findChildViewById(rootView, id);
      if (etDob == null) {
        break missingId;
      }

      id = R.id.L0;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.M0;
      TextInputEditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.P0;
      TextInputEditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.W0;
      TextInputEditText etPrimaryMobile = ViewBindings.findChildViewById(rootView, id);
      if (etPrimaryMobile == null) {
        break missingId;
      }

      id = R.id.b1;
      TextInputEditText etSecondaryMobile = ViewBindings.findChildViewById(rootView, id);
      if (etSecondaryMobile == null) {
        break missingId;
      }

      // Lookup order puts radioGroup between the two buttons: with yesRadio present but radioGroup
      // and noRadio both missing, the error names radioGroup's ID.
      id = R.id.I3;
      RadioButton yesRadio = ViewBindings.findChildViewById(rootView, id);
      if (yesRadio == null) {
        break missingId;
      }

      id = R.id.J3;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.L3;
      RadioButton noRadio = ViewBindings.findChildViewById(rootView, id);
      if (noRadio == null) {
        break missingId;
      }

      // The six wrapper layouts come last; a missing one is reported only once every edit text and
      // radio view has been found.
      id = R.id.r5;
      TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstInputLayout == null) {
        break missingId;
      }

      id = R.id.s5;
      TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondInputLayout == null) {
        break missingId;
      }

      id = R.id.t5;
      TextInputLayout thirdInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdInputLayout == null) {
        break missingId;
      }

      id = R.id.w5;
      TextInputLayout fourthInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthInputLayout == null) {
        break missingId;
      }

      id = R.id.C5;
      TextInputLayout fifthInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (fifthInputLayout == null) {
        break missingId;
      }

      id = R.id.G5;
      TextInputLayout sixthInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (sixthInputLayout == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only here, after every lookup has succeeded.
      return new MbossLayoutCustomerFormBaseInformationBinding((ConstraintLayout) rootView,
          titleText, divider, etDob, etEmail, etFirstName, etLastName, etPrimaryMobile,
          etSecondaryMobile, yesRadio, radioGroup, noRadio, firstInputLayout, secondInputLayout,
          thirdInputLayout, fourthInputLayout, fifthInputLayout, sixthInputLayout);
    }
    // id still holds the ID whose lookup broke out of the block; getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
