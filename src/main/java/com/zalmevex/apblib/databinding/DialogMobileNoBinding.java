/*
 * Wraps the dialog_mobile_no layout, rooted at a CardView, into final fields for two buttons, a
 * SecureInputView and its TextInputLayout. inflate builds the view tree and hands it to bind,
 * which checks the four ids in turn and throws on the first missing one, so a returned binding
 * never holds a null field.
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

public final class DialogMobileNoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnDialogCancel;

  @NonNull
  public final Button btnDialogProceed;

  @NonNull
  public final SecureInputView etDialogMobile;

  @NonNull
  public final TextInputLayout inputLayoutDialogMobile;

  private DialogMobileNoBinding(@NonNull CardView rootView, @NonNull Button btnDialogCancel,
      @NonNull Button btnDialogProceed, @NonNull SecureInputView etDialogMobile,
      @NonNull TextInputLayout inputLayoutDialogMobile) {
    this.rootView = rootView;
    this.btnDialogCancel = btnDialogCancel;
    this.btnDialogProceed = btnDialogProceed;
    this.etDialogMobile = etDialogMobile;
    this.inputLayoutDialogMobile = inputLayoutDialogMobile;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMobileNoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload equal to inflate(inflater, null, false), giving a detached root with no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMobileNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_mobile_no, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps the returned root as the layout's own view; with
      // attachToParent true and a null parent this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMobileNoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookup order is cancel, proceed, input, then layout; it decides which id the error names
    // when several are absent.
    missingId: {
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

      id = R.id.et_dialog_mobile;
      SecureInputView etDialogMobile = ViewBindings.findChildViewById(rootView, id);
      if (etDialogMobile == null) {
        break missingId;
      }

      id = R.id.input_layout_dialog_mobile;
      TextInputLayout inputLayoutDialogMobile = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutDialogMobile == null) {
        break missingId;
      }

      return new DialogMobileNoBinding((CardView) rootView, btnDialogCancel, btnDialogProceed,
          etDialogMobile, inputLayoutDialogMobile);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
