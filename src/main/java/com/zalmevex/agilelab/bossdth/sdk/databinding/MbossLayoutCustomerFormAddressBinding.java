/*
 * Turns an inflated address-form layout into a holder of typed view references. Callers inflate
 * the layout themselves, since no inflate method is offered, and pass its root to bind. bind
 * resolves twenty-one child views by resource ID, and only when every one is found does it call
 * the private constructor, which stores them in public final fields. getRoot then returns that
 * same root. The binding reads no input and keeps no state beyond these references, so it must be
 * rebuilt if the view tree is replaced.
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
 * Instances come only from bind, as the constructor is private; each field is set once there and
 * never changes.
 */
public final class MbossLayoutCustomerFormAddressBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; getRoot returns it as is.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText addressLine1Input;

  @NonNull
  public final TextInputEditText etLandmark;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView tvMduResult;

  @NonNull
  public final TextInputLayout fifthInputLayout;

  @NonNull
  public final TextInputLayout sixthInputLayout;

  @NonNull
  public final TextInputLayout seventhInputLayout;

  @NonNull
  public final TextInputLayout firstInputLayout;

  @NonNull
  public final TextInputLayout secondInputLayout;

  @NonNull
  public final TextInputLayout thirdInputLayout;

  @NonNull
  public final TextInputLayout fourthInputLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final TextInputEditText etPinCode;

  @NonNull
  public final TextInputEditText etPrimaryAddress;

  /**
   * Looked up on its own, apart from rbMdu and noRadio; bind does not check that those two buttons
   * are children of this group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextInputEditText etSecondaryAddress;

  @NonNull
  public final TextInputEditText districtInput;

  @NonNull
  public final TextInputEditText stateInput;

  @NonNull
  public final RadioButton rbMdu;

  @NonNull
  public final RadioButton noRadio;

  /**
   * Arguments are matched by position, and the parameter order differs from the field declaration
   * order. Many parameters share a type, such as the seven TextInputLayouts, so swapping two of
   * them in the call from bind would still compile and silently bind the wrong views.
   */
  private MbossLayoutCustomerFormAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstLabel, @NonNull TextView secondLabel, @NonNull View divider,
      @NonNull TextInputEditText addressLine1Input, @NonNull TextInputEditText etLandmark,
      @NonNull TextInputEditText etPinCode, @NonNull TextInputEditText etPrimaryAddress,
      @NonNull TextInputEditText etSecondaryAddress, @NonNull TextInputEditText districtInput,
      @NonNull TextInputEditText stateInput, @NonNull RadioButton rbMdu,
      @NonNull RadioButton noRadio, @NonNull RadioGroup radioGroup,
      @NonNull TextInputLayout firstInputLayout, @NonNull TextInputLayout secondInputLayout,
      @NonNull TextInputLayout thirdInputLayout, @NonNull TextInputLayout fourthInputLayout,
      @NonNull TextInputLayout fifthInputLayout, @NonNull TextInputLayout sixthInputLayout,
      @NonNull TextInputLayout seventhInputLayout, @NonNull TextView tvMduResult) {
    this.rootView = rootView;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.divider = divider;
    this.addressLine1Input = addressLine1Input;
    this.etLandmark = etLandmark;
    this.etPinCode = etPinCode;
    this.etPrimaryAddress = etPrimaryAddress;
    this.etSecondaryAddress = etSecondaryAddress;
    this.districtInput = districtInput;
    this.stateInput = stateInput;
    this.rbMdu = rbMdu;
    this.noRadio = noRadio;
    this.radioGroup = radioGroup;
    this.firstInputLayout = firstInputLayout;
    this.secondInputLayout = secondInputLayout;
    this.thirdInputLayout = thirdInputLayout;
    this.fourthInputLayout = fourthInputLayout;
    this.fifthInputLayout = fifthInputLayout;
    this.sixthInputLayout = sixthInputLayout;
    this.seventhInputLayout = seventhInputLayout;
    this.tvMduResult = tvMduResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Needs rootView to be a ConstraintLayout holding every required ID below it. A missing view
   * ends in a NullPointerException that names the ID, and a view of the wrong class under an ID
   * throws ClassCastException when that lookup's result is assigned.
   */
  @NonNull
  public static MbossLayoutCustomerFormAddressBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    // The labelled block lets any failed lookup skip the return and fall through to the error
    // code, while id keeps the last ID that was tried.
    missingId: {
      id = R.id.o;
      // findChildViewById searches the root's children and their descendants but not the root
      // itself, and returns null when nothing matches.
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.s;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.x;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.G0;
      TextInputEditText addressLine1Input = ViewBindings.findChildViewById(rootView, id);
      if (addressLine1Input == null) {
        break missingId;
      }

      // Lookup order, not field order, decides which ID the error names: if etLandmark and
      // stateInput are both absent, the break happens here and the message shows this ID, never
      // the state one.
      id = R.id.N0;
      TextInputEditText etLandmark = ViewBindings.findChildViewById(rootView, id);
      if (etLandmark == null) {
        break missingId;
      }

      id = R.id.U0;
      TextInputEditText etPinCode = ViewBindings.findChildViewById(rootView, id);
      if (etPinCode == null) {
        break missingId;
      }

      id = R.id.V0;
      TextInputEditText etPrimaryAddress = ViewBindings.findChildViewById(rootView, id);
      if (etPrimaryAddress == null) {
        break missingId;
      }

      id = R.id.Y0;
      TextInputEditText etSecondaryAddress = ViewBindings.findChildViewById(rootView, id);
      if (etSecondaryAddress == null) {
        break missingId;
      }

      id = R.id.a1;
      TextInputEditText districtInput = ViewBindings.findChildViewById(rootView, id);
      if (districtInput == null) {
        break missingId;
      }

      id = R.id.c1;
      TextInputEditText stateInput = ViewBindings.findChildViewById(rootView, id);
      if (stateInput == null) {
        break missingId;
      }

      id = R.id.S3;
      RadioButton rbMdu = ViewBindings.findChildViewById(rootView, id);
      if (rbMdu == null) {
        break missingId;
      }

      id = R.id.U3;
      RadioButton noRadio = ViewBindings.findChildViewById(rootView, id);
      if (noRadio == null) {
        break missingId;
      }

      id = R.id.d4;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // The seven TextInputLayouts are checked after every edit text and radio view, so a form
      // missing both an edit text and a wrapper layout reports the edit text.
      id = R.id.m5;
      TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstInputLayout == null) {
        break missingId;
      }

      id = R.id.u5;
      TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondInputLayout == null) {
        break missingId;
      }

      id = R.id.A5;
      TextInputLayout thirdInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdInputLayout == null) {
        break missingId;
      }

      id = R.id.B5;
      TextInputLayout fourthInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthInputLayout == null) {
        break missingId;
      }

      id = R.id.E5;
      TextInputLayout fifthInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (fifthInputLayout == null) {
        break missingId;
      }

      id = R.id.F5;
      TextInputLayout sixthInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (sixthInputLayout == null) {
        break missingId;
      }

      id = R.id.H5;
      TextInputLayout seventhInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (seventhInputLayout == null) {
        break missingId;
      }

      // Last check; getting past it means all twenty-one lookups returned a view.
      id = R.id.e7;
      TextView tvMduResult = ViewBindings.findChildViewById(rootView, id);
      if (tvMduResult == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a root that is not a ConstraintLayout
      // still passes every lookup and then fails here with ClassCastException.
      return new MbossLayoutCustomerFormAddressBinding((ConstraintLayout) rootView, firstLabel,
          secondLabel, divider, addressLine1Input, etLandmark, etPinCode, etPrimaryAddress,
          etSecondaryAddress, districtInput, stateInput, rbMdu, noRadio, radioGroup, firstInputLayout,
          secondInputLayout, thirdInputLayout, fourthInputLayout, fifthInputLayout,
          sixthInputLayout, seventhInputLayout, tvMduResult);
    }
    // Reached only through a break, so id holds the first missing view's ID; getResourceName
    // expands it to the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps a null out of the @NonNull fields, so a broken layout fails at bind time
    // rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
