/*
 * Binds the dialog_input layout: inflate builds the views and passes the root to bind, which looks
 * up the btnDialogInputCancel and btnDialogInputProceed buttons, one SecureInputView and a
 * TextInputLayout under the CardView root, then wraps them in a binding. The first lookup that
 * returns null stops binding with a NullPointerException naming that view's id, so callers never
 * see a binding with an absent view.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogInputBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnDialogInputCancel;

  @NonNull
  public final Button btnDialogInputProceed;

  /**
   * etDialogInput and inputLayoutDialogInput are found by separate ids, so both ids must stay in
   * the layout.
   */
  @NonNull
  public final SecureInputView etDialogInput;

  @NonNull
  public final TextInputLayout inputLayoutDialogInput;

  private DialogInputBinding(@NonNull CardView rootView, @NonNull Button btnDialogInputCancel,
      @NonNull Button btnDialogInputProceed, @NonNull SecureInputView etDialogInput,
      @NonNull TextInputLayout inputLayoutDialogInput) {
    this.rootView = rootView;
    this.btnDialogInputCancel = btnDialogInputCancel;
    this.btnDialogInputProceed = btnDialogInputProceed;
    this.etDialogInput = etDialogInput;
    this.inputLayoutDialogInput = inputLayoutDialogInput;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the inflated CardView root instead of parent while still
    // letting parent shape its layout params; a null parent with attachToParent true makes the
    // addView call throw.
    View root = inflater.inflate(R.layout.dialog_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.btn_dialog_input_cancel;
      Button btnDialogInputCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogInputCancel == null) {
        break missingId;
      }

      id = R.id.btn_dialog_input_proceed;
      Button btnDialogInputProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogInputProceed == null) {
        break missingId;
      }

      // With both buttons present, a missing et_dialog_input breaks here and the message ends with
      // id/et_dialog_input.
      id = R.id.et_dialog_input;
      SecureInputView etDialogInput = ViewBindings.findChildViewById(rootView, id);
      if (etDialogInput == null) {
        break missingId;
      }

      id = R.id.input_layout_dialog_input;
      TextInputLayout inputLayoutDialogInput = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutDialogInput == null) {
        break missingId;
      }

      // The root must be a CardView or this cast throws ClassCastException.
      return new DialogInputBinding((CardView) rootView, btnDialogInputCancel,
          btnDialogInputProceed, etDialogInput, inputLayoutDialogInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
