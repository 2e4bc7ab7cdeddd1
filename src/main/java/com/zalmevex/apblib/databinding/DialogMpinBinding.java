/*
 * Exposes the views of the dialog_mpin layout: a CardView holding cancel and proceed buttons, a
 * SecureInputView inside a TextInputLayout, and one more text view. Control runs from inflate to
 * bind to the private constructor. The fields are final and public, so callers read views directly
 * and the binding keeps no other state.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogMpinBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnDialogMpinCancel;

  @NonNull
  public final Button btnDialogMpinProceed;

  @NonNull
  public final SecureInputView etDialogMpin;

  @NonNull
  public final TextInputLayout inputLayoutDialogMpin;

  @NonNull
  public final TextView tvDialogMpinForgetMpin;

  /**
   * Private so that instances come only from bind, which guarantees every argument was found in
   * the tree.
   */
  private DialogMpinBinding(@NonNull CardView rootView, @NonNull Button btnDialogMpinCancel,
      @NonNull Button btnDialogMpinProceed, @NonNull SecureInputView etDialogMpin,
      @NonNull TextInputLayout inputLayoutDialogMpin, @NonNull TextView tvDialogMpinForgetMpin) {
    this.rootView = rootView;
    this.btnDialogMpinCancel = btnDialogMpinCancel;
    this.btnDialogMpinProceed = btnDialogMpinProceed;
    this.etDialogMpin = etDialogMpin;
    this.inputLayoutDialogMpin = inputLayoutDialogMpin;
    this.tvDialogMpinForgetMpin = tvDialogMpinForgetMpin;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // The root held by this binding; every view in the fields was found as a descendant of it.
    return rootView;
  }

  @NonNull
  public static DialogMpinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding afterwards gives the same tree as attaching
    // directly, but the inflater returns the root view rather than parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.dialog_mpin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMpinBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Five lookups; the input field is checked before its TextInputLayout, so a tree missing both
    // reports et_dialog_mpin.
    missingId: {
      id = R.id.btn_dialog_mpin_cancel;
      Button btnDialogMpinCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogMpinCancel == null) {
        break missingId;
      }

      id = R.id.btn_dialog_mpin_proceed;
      Button btnDialogMpinProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogMpinProceed == null) {
        break missingId;
      }

      id = R.id.et_dialog_mpin;
      SecureInputView etDialogMpin = ViewBindings.findChildViewById(rootView, id);
      if (etDialogMpin == null) {
        break missingId;
      }

      id = R.id.input_layout_dialog_mpin;
      TextInputLayout inputLayoutDialogMpin = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutDialogMpin == null) {
        break missingId;
      }

      id = R.id.tv_dialog_mpin_forget_mpin;
      TextView tvDialogMpinForgetMpin = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMpinForgetMpin == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; a root that is not a CardView fails this
      // cast.
      return new DialogMpinBinding((CardView) rootView, btnDialogMpinCancel, btnDialogMpinProceed,
          etDialogMpin, inputLayoutDialogMpin, tvDialogMpinForgetMpin);
    }
    // An unexpected layout, such as one inflated from a different resource, fails here with the
    // first missing id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
