/*
 * Binds the dialog_pan layout, whose root is a LinearLayout rather than the RelativeLayout used by
 * the other dialog bindings here, and exposes two Buttons, the etPan SecureInputView, a
 * TextInputLayout and the tvNot TextView. As in the others, inflate leads to bind, which finds all
 * five children before the private constructor runs.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogPanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDialogCancel;

  @NonNull
  public final Button btnDialogProceed;

  @NonNull
  public final SecureInputView etPan;

  @NonNull
  public final TextInputLayout inputLayoutDialogPan;

  @NonNull
  public final TextView tvNot;

  private DialogPanBinding(@NonNull LinearLayout rootView, @NonNull Button btnDialogCancel,
      @NonNull Button btnDialogProceed, @NonNull SecureInputView etPan,
      @NonNull TextInputLayout inputLayoutDialogPan, @NonNull TextView tvNot) {
    this.rootView = rootView;
    this.btnDialogCancel = btnDialogCancel;
    this.btnDialogProceed = btnDialogProceed;
    this.etPan = etPan;
    this.inputLayoutDialogPan = inputLayoutDialogPan;
    this.tvNot = tvNot;
  }

  /**
   * Returns LinearLayout, matching the root type bind casts to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the LinearLayout root, not parent.
    View root = inflater.inflate(R.layout.dialog_pan, parent, false);
    // addView on parent means attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      // btn_dialog_cancel is also the id name used by DialogOtpVerificationBinding; the search is
      // confined to views under this rootView, so only this layout's view can be returned.
      id = R.id.btn_dialog_cancel;
      Button btnDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogCancel == null) {
        break missingId;
      }

      id = R.id.btn_dialog_proceed;
      Button btnDialogProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogProceed == null) {
        break missingId;
      }

      id = R.id.etPan;
      SecureInputView etPan = ViewBindings.findChildViewById(rootView, id);
      if (etPan == null) {
        break missingId;
      }

      id = R.id.input_layout_dialog_pan;
      TextInputLayout inputLayoutDialogPan = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutDialogPan == null) {
        break missingId;
      }

      // A missing tvNot is reported only if the four earlier lookups succeeded, since the first
      // failure ends the block.
      id = R.id.tvNot;
      TextView tvNot = ViewBindings.findChildViewById(rootView, id);
      if (tvNot == null) {
        break missingId;
      }

      // Throws ClassCastException if bind was given a root that is not a LinearLayout, e.g. a
      // RelativeLayout from another dialog layout.
      return new DialogPanBinding((LinearLayout) rootView, btnDialogCancel, btnDialogProceed, etPan,
          inputLayoutDialogPan, tvNot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
