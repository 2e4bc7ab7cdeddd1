/*
 * Gives typed access to the dialog_pmjjby_mpin layout: a SecureInputView inside its
 * TextInputLayout, a prompt TextView, and cancel and submit buttons under a RelativeLayout root.
 * Callers get an instance from inflate or bind, and both paths run bind. bind checks the five
 * children in order and either passes them to the private constructor or throws a
 * NullPointerException naming the first absent id. The fields are final, so the binding stays tied
 * to the tree it was made from.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogPmjjbyMpinBinding implements ViewBinding {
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
  public final TextView tvPromptMessage;

  /**
   * Private, so every instance comes from bind with all five views non-null.
   */
  private DialogPmjjbyMpinBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDialogOnboardMpinCancel, @NonNull Button btnDialogOnboardmpinSubmit,
      @NonNull SecureInputView etDialogOnboardmpin,
      @NonNull TextInputLayout inputLayoutDialogOnboardmpin, @NonNull TextView tvPromptMessage) {
    this.rootView = rootView;
    this.btnDialogOnboardMpinCancel = btnDialogOnboardMpinCancel;
    this.btnDialogOnboardmpinSubmit = btnDialogOnboardmpinSubmit;
    this.etDialogOnboardmpin = etDialogOnboardmpin;
    this.inputLayoutDialogOnboardmpin = inputLayoutDialogOnboardmpin;
    this.tvPromptMessage = tvPromptMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPmjjbyMpinBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so no ViewGroup is touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPmjjbyMpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pmjjby_mpin, parent, false);
    // A true flag with a null parent reaches addView on null and throws, so callers that attach
    // must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPmjjbyMpinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The checks run in field order: if both et_dialog_onboardmpin and tvPromptMessage are absent,
    // id still holds et_dialog_onboardmpin when the block is left, and that is the name reported.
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

      // The id tvPromptMessage is also looked up by DialogRetailerMpinBinding, but each lookup
      // searches only below its own rootView, so neither dialog reaches the other's view.
      id = R.id.tvPromptMessage;
      TextView tvPromptMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvPromptMessage == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, and any other root type throws
      // ClassCastException.
      return new DialogPmjjbyMpinBinding((RelativeLayout) rootView, btnDialogOnboardMpinCancel,
          btnDialogOnboardmpinSubmit, etDialogOnboardmpin, inputLayoutDialogOnboardmpin,
          tvPromptMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
