/*
 * Gives typed, named access to the views of the dialog_vehicle_ins_mpin layout: a RelativeLayout
 * root holding a cancel and a submit button, the custom input view etDialogOnboardmpin with its
 * TextInputLayout, a ProgressBar and a prompt TextView. Callers either inflate the layout through
 * one of the two inflate overloads or pass an already inflated root to bind. Both paths end in
 * bind, which looks up every child by ID. It either returns a binding with every field set or
 * throws, naming the first ID it could not find. The fields are final and set once, so a binding
 * always refers to the views of one inflated tree.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Every public field is non-null once constructed, because bind checks each lookup before it calls
 * the private constructor.
 */
public final class DialogVehicleInsMpinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDialogOnboardMpinCancel;

  @NonNull
  public final Button btnDialogOnboardmpinSubmit;

  @NonNull
  public final SecureInputView etDialogOnboardmpin;

  @NonNull
  public final TextInputLayout inputLayoutDialogOnboardmpin;

  @NonNull
  public final ProgressBar progressDialog;

  @NonNull
  public final TextView tvPromptMessage;

  private DialogVehicleInsMpinBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDialogOnboardMpinCancel, @NonNull Button btnDialogOnboardmpinSubmit,
      @NonNull SecureInputView etDialogOnboardmpin,
      @NonNull TextInputLayout inputLayoutDialogOnboardmpin, @NonNull ProgressBar progressDialog,
      @NonNull TextView tvPromptMessage) {
    this.rootView = rootView;
    this.btnDialogOnboardMpinCancel = btnDialogOnboardMpinCancel;
    this.btnDialogOnboardmpinSubmit = btnDialogOnboardmpinSubmit;
    this.etDialogOnboardmpin = etDialogOnboardmpin;
    this.inputLayoutDialogOnboardmpin = inputLayoutDialogOnboardmpin;
    this.progressDialog = progressDialog;
    this.tvPromptMessage = tvPromptMessage;
  }

  /**
   * Returns the root typed as RelativeLayout rather than plain View, so callers can use it without
   * a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and stays detached until the
   * caller adds it somewhere.
   */
  @NonNull
  public static DialogVehicleInsMpinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVehicleInsMpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root. The
    // false flag keeps the inflater from attaching it, and the addView below does that instead.
    // When attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.dialog_vehicle_ins_mpin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVehicleInsMpinBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_dialog_onboard_mpin_cancel;
      Button btnDialogOnboardMpinCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogOnboardMpinCancel == null) {
        break missingId;
      }

      id = R.id.btn_dialog_onboardmpin_submit;
      Button btnDialogOnboardmpinSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogOnboardmpinSubmit == null) {
        break missingId;
      }

      id = R.id.et_dialog_onboardmpin;
      SecureInputView etDialogOnboardmpin = ViewBindings.findChildViewById(rootView, id);
      if (etDialogOnboardmpin == null) {
        break missingId;
      }

      id = R.id.input_layout_dialog_onboardmpin;
      TextInputLayout inputLayoutDialogOnboardmpin = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutDialogOnboardmpin == null) {
        break missingId;
      }

      id = R.id.progress_dialog;
      ProgressBar progressDialog = ViewBindings.findChildViewById(rootView, id);
      if (progressDialog == null) {
        break missingId;
      }

      id = R.id.tvPromptMessage;
      TextView tvPromptMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvPromptMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a RelativeLayout.
      return new DialogVehicleInsMpinBinding((RelativeLayout) rootView, btnDialogOnboardMpinCancel,
          btnDialogOnboardmpinSubmit, etDialogOnboardmpin, inputLayoutDialogOnboardmpin,
          progressDialog, tvPromptMessage);
    }
    // getResourceName turns the numeric ID left in id into its full resource name, so the message
    // is readable. Checks run in field order, so if both buttons are missing, the cancel button's
    // ID is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
