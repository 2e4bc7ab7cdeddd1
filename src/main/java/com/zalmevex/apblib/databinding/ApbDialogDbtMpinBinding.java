/*
 * Gives typed access to the five child views of the apb_dialog_dbt_mpin layout, whose root is a
 * RelativeLayout. The inflate overloads build the view hierarchy and hand it to bind, which
 * resolves each child by ID and only then builds the binding through the private constructor, so a
 * returned object has every field set.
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

public final class ApbDialogDbtMpinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDialogDbtMpinCancel;

  @NonNull
  public final Button btnDialogDbtMpinSubmit;

  @NonNull
  public final SecureInputView etDialogDbt;

  @NonNull
  public final TextInputLayout inputLayoutDialogDbt;

  @NonNull
  public final TextView tvPromptMessage;

  /**
   * Private so that bind is the single place that creates instances, after every lookup has
   * passed.
   */
  private ApbDialogDbtMpinBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDialogDbtMpinCancel, @NonNull Button btnDialogDbtMpinSubmit,
      @NonNull SecureInputView etDialogDbt, @NonNull TextInputLayout inputLayoutDialogDbt,
      @NonNull TextView tvPromptMessage) {
    this.rootView = rootView;
    this.btnDialogDbtMpinCancel = btnDialogDbtMpinCancel;
    this.btnDialogDbtMpinSubmit = btnDialogDbtMpinSubmit;
    this.etDialogDbt = etDialogDbt;
    this.inputLayoutDialogDbt = inputLayoutDialogDbt;
    this.tvPromptMessage = tvPromptMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApbDialogDbtMpinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApbDialogDbtMpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout parameters; adding the view happens below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.apb_dialog_dbt_mpin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApbDialogDbtMpinBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be reported.
    int id;
    // Each break jumps past the return to the error code, with id still holding the ID whose
    // lookup returned null.
    missingId: {
      id = R.id.btn_dialog_dbt_mpin_cancel;
      Button btnDialogDbtMpinCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogDbtMpinCancel == null) {
        break missingId;
      }

      id = R.id.btn_dialog_dbt_mpin_submit;
      Button btnDialogDbtMpinSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogDbtMpinSubmit == null) {
        break missingId;
      }

      id = R.id.et_dialog_dbt;
      SecureInputView etDialogDbt = ViewBindings.findChildViewById(rootView, id);
      if (etDialogDbt == null) {
        break missingId;
      }

      id = R.id.input_layout_dialog_dbt;
      TextInputLayout inputLayoutDialogDbt = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutDialogDbt == null) {
        break missingId;
      }

      id = R.id.tvPromptMessage;
      TextView tvPromptMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvPromptMessage == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view with a different root type throws
      // ClassCastException even when all five children exist.
      return new ApbDialogDbtMpinBinding((RelativeLayout) rootView, btnDialogDbtMpinCancel,
          btnDialogDbtMpinSubmit, etDialogDbt, inputLayoutDialogDbt, tvPromptMessage);
    }
    // For example, if only et_dialog_dbt is missing, the two button lookups pass, id becomes
    // R.id.et_dialog_dbt, and its resource name is placed in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
