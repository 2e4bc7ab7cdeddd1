/*
 * Binds the dialog_verify_dist layout to typed fields: a RelativeLayout root, cancel and submit
 * buttons, the custom input view etDialogOnboarddistNo inside a TextInputLayout, and a prompt
 * TextView. The inflate overloads create the tree and always finish in bind. bind fetches each
 * child in a fixed order and returns the binding only when all five are present. Otherwise it
 * throws, naming the first absent ID.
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

/**
 * The five public fields plus the root are final, so a binding never changes which views it refers
 * to.
 */
public final class DialogVerifyDistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDialogOnboardDistCancel;

  @NonNull
  public final Button btnDialogOnboardDistSubmit;

  @NonNull
  public final SecureInputView etDialogOnboarddistNo;

  @NonNull
  public final TextInputLayout inputLayoutDialogOnboarddistNo;

  @NonNull
  public final TextView tvPromptMessage;

  /**
   * Private, so bind is the only path that creates an instance and its null checks always run
   * first.
   */
  private DialogVerifyDistBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDialogOnboardDistCancel, @NonNull Button btnDialogOnboardDistSubmit,
      @NonNull SecureInputView etDialogOnboarddistNo,
      @NonNull TextInputLayout inputLayoutDialogOnboarddistNo, @NonNull TextView tvPromptMessage) {
    this.rootView = rootView;
    this.btnDialogOnboardDistCancel = btnDialogOnboardDistCancel;
    this.btnDialogOnboardDistSubmit = btnDialogOnboardDistSubmit;
    this.etDialogOnboarddistNo = etDialogOnboarddistNo;
    this.inputLayoutDialogOnboarddistNo = inputLayoutDialogOnboarddistNo;
    this.tvPromptMessage = tvPromptMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching; the returned root has no parent yet.
   */
  @NonNull
  public static DialogVerifyDistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerifyDistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params without adding the root.
    // The explicit addView attaches it when asked, and a null parent there throws.
    View root = inflater.inflate(R.layout.dialog_verify_dist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerifyDistBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each lookup writes its ID into id before searching, so after a break, id identifies exactly
    // the view that was not found.
    missingId: {
      id = R.id.btn_dialog_onboard_dist_cancel;
      Button btnDialogOnboardDistCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogOnboardDistCancel == null) {
        break missingId;
      }

      id = R.id.btn_dialog_onboard_dist_submit;
      Button btnDialogOnboardDistSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogOnboardDistSubmit == null) {
        break missingId;
      }

      id = R.id.et_dialog_onboarddist_no;
      SecureInputView etDialogOnboarddistNo = ViewBindings.findChildViewById(rootView, id);
      if (etDialogOnboarddistNo == null) {
        break missingId;
      }

      id = R.id.input_layout_dialog_onboarddist_no;
      TextInputLayout inputLayoutDialogOnboarddistNo = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutDialogOnboarddistNo == null) {
        break missingId;
      }

      // This layout uses the camelCase ID tvPromptMessage rather than the underscore style of the
      // other IDs here.
      id = R.id.tvPromptMessage;
      TextView tvPromptMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvPromptMessage == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout makes this cast throw ClassCastException.
      return new DialogVerifyDistBinding((RelativeLayout) rootView, btnDialogOnboardDistCancel,
          btnDialogOnboardDistSubmit, etDialogOnboarddistNo, inputLayoutDialogOnboarddistNo,
          tvPromptMessage);
    }
    // The exception message joins a fixed prefix with the ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
