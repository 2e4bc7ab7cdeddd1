/*
 * Wraps an already inflated OTP generate layout, whose root must be a ConstraintLayout, and holds
 * direct references to its two text fields, two input layouts and two buttons. The static bind
 * method looks up each child by resource ID in a fixed order, stops at the first one that is
 * absent and throws, and otherwise passes the root and all six children to the private
 * constructor. The class has no inflate method, so callers must inflate the layout themselves and
 * hand its root to bind.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelab.bossdth.sdk.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding for the OTP generate layout.
 */
public final class MbossLayoutOtpGenerateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText tilLapuNumber;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextInputLayout secondInputLayout;

  @NonNull
  public final AppCompatButton bLoginWithPin;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final TextInputEditText secondInputField;

  private MbossLayoutOtpGenerateBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText tilLapuNumber,
      @NonNull TextInputLayout inputLayout,
      @NonNull TextInputLayout secondInputLayout,
      @NonNull AppCompatButton bLoginWithPin,
      @NonNull AppCompatButton secondaryButton,
      @NonNull TextInputEditText secondInputField) {
    this.rootView = rootView;
    this.tilLapuNumber = tilLapuNumber;
    this.inputLayout = inputLayout;
    this.secondInputLayout = secondInputLayout;
    this.bLoginWithPin = bLoginWithPin;
    this.secondaryButton = secondaryButton;
    this.secondInputField = secondInputField;
  }

  @NonNull
  public static MbossLayoutOtpGenerateBinding bind(@NonNull View view) {
    // id is reassigned before each lookup, so when a lookup fails it still holds that view's ID
    // and the error below names the first missing child; for example, if the first two views are
    // found but the third is absent, the message carries the third ID.
    int id = R.id.a;
    TextInputEditText tilLapuNumber = ViewBindings.findChildViewById(view, id);
    if (tilLapuNumber != null) {
      id = R.id.h;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(view, id);
      if (inputLayout != null) {
        id = R.id.j;
        TextInputLayout secondInputLayout = ViewBindings.findChildViewById(view, id);
        if (secondInputLayout != null) {
          id = R.id.A;
          AppCompatButton bLoginWithPin = ViewBindings.findChildViewById(view, id);
          if (bLoginWithPin != null) {
            id = R.id.D;
            AppCompatButton secondaryButton = ViewBindings.findChildViewById(view, id);
            if (secondaryButton != null) {
              id = R.id.v5;
              TextInputEditText secondInputField = ViewBindings.findChildViewById(view, id);
              if (secondInputField != null) {
                // The root is cast only here, after all six lookups succeed, so a root of another
                // type passes every check and then fails with ClassCastException.
                return new MbossLayoutOtpGenerateBinding(
                    (ConstraintLayout) view,
                    tilLapuNumber,
                    inputLayout,
                    secondInputLayout,
                    bLoginWithPin,
                    secondaryButton,
                    secondInputField);
              }
            }
          }
        }
      }
    }

    // Reached only when a lookup returned null, so the method throws instead of returning a
    // binding with missing views.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
