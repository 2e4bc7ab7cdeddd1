/*
 * Gives typed references to the six required children of the dialog_shop_ins_mpin layout under a
 * RelativeLayout root: two Buttons, a SecureInputView, a TextInputLayout, a ProgressBar and a
 * TextView. inflate creates the tree and passes it to bind. bind looks each child up by id and
 * builds the instance through the private constructor only when all six were found; otherwise it
 * throws, naming the first missing id. Callers therefore never see a partly bound dialog.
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

public final class DialogShopInsMpinBinding implements ViewBinding {
  /**
   * getRoot returns this as a RelativeLayout, matching the cast in bind.
   */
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

  /**
   * Only bind calls this, with six non-null views it has already checked.
   */
  private DialogShopInsMpinBinding(@NonNull RelativeLayout rootView,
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShopInsMpinBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached to nothing;
    // the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShopInsMpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding afterwards means bind always receives the
    // layout's own root, not the parent.
    View root = inflater.inflate(R.layout.dialog_shop_ins_mpin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShopInsMpinBinding bind(@NonNull View rootView) {
    // Looks up each child in order; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // Each lookup searches all descendants of the root, so a view is found whatever container it
      // sits in; the order here decides only which id is reported when several are missing.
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

      // SecureInputView is cast at this assignment; a view with this id of another type throws
      // ClassCastException instead of counting as missing.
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

      // The root must be a RelativeLayout for this cast to succeed.
      return new DialogShopInsMpinBinding((RelativeLayout) rootView, btnDialogOnboardMpinCancel,
          btnDialogOnboardmpinSubmit, etDialogOnboardmpin, inputLayoutDialogOnboardmpin,
          progressDialog, tvPromptMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
