/*
 * Gives typed access to the dialog_refund layout, whose root is a CardView holding a title
 * TextView and a text TextView, a SecureInputView in a TextInputLayout, and cancel and verify
 * buttons. Both inflate overloads pass the new root to bind, which finds the six children by id in
 * field order and hands them to the private constructor. The first one not found ends the search
 * with a NullPointerException naming it. All fields are final and non-null once built.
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

public final class DialogRefundBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnRefundCancel;

  @NonNull
  public final Button btnRefundVerify;

  @NonNull
  public final SecureInputView etRefundOtp;

  @NonNull
  public final TextInputLayout inputLayoutRefundOtp;

  @NonNull
  public final TextView tvDialogRefundText;

  @NonNull
  public final TextView tvDialogRefundTitle;

  private DialogRefundBinding(@NonNull CardView rootView, @NonNull Button btnRefundCancel,
      @NonNull Button btnRefundVerify, @NonNull SecureInputView etRefundOtp,
      @NonNull TextInputLayout inputLayoutRefundOtp, @NonNull TextView tvDialogRefundText,
      @NonNull TextView tvDialogRefundTitle) {
    this.rootView = rootView;
    this.btnRefundCancel = btnRefundCancel;
    this.btnRefundVerify = btnRefundVerify;
    this.etRefundOtp = etRefundOtp;
    this.inputLayoutRefundOtp = inputLayoutRefundOtp;
    this.tvDialogRefundText = tvDialogRefundText;
    this.tvDialogRefundTitle = tvDialogRefundTitle;
  }

  /**
   * Returns CardView instead of View, so card methods are reachable from the root without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when attachToParent is true; the parent, if any, only
    // shapes the root's layout params until addView runs.
    View root = inflater.inflate(R.layout.dialog_refund, parent, false);
    // This needs a non-null parent when true; with a null parent, addView throws a
    // NullPointerException before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRefundBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // For example, a layout lacking only tv_dialog_refund_title passes the first five checks and
    // leaves with that id, and the thrown message ends in id/tv_dialog_refund_title.
    missingId: {
      id = R.id.btn_refund_cancel;
      Button btnRefundCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnRefundCancel == null) {
        break missingId;
      }

      id = R.id.btn_refund_verify;
      Button btnRefundVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnRefundVerify == null) {
        break missingId;
      }

      id = R.id.et_refund_otp;
      SecureInputView etRefundOtp = ViewBindings.findChildViewById(rootView, id);
      if (etRefundOtp == null) {
        break missingId;
      }

      id = R.id.input_layout_refund_otp;
      TextInputLayout inputLayoutRefundOtp = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutRefundOtp == null) {
        break missingId;
      }

      id = R.id.tv_dialog_refund_text;
      TextView tvDialogRefundText = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogRefundText == null) {
        break missingId;
      }

      id = R.id.tv_dialog_refund_title;
      TextView tvDialogRefundTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogRefundTitle == null) {
        break missingId;
      }

      // The CardView cast is the last check, so a root of another type fails here with
      // ClassCastException after all children were found.
      return new DialogRefundBinding((CardView) rootView, btnRefundCancel, btnRefundVerify,
          etRefundOtp, inputLayoutRefundOtp, tvDialogRefundText, tvDialogRefundTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
