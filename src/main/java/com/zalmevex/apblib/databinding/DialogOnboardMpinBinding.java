/*
 * Gives typed access to the views of the dialog_onboard_mpin layout: two Buttons, a
 * SecureInputView, a TextInputLayout and a message TextView, all held under a RelativeLayout root.
 * Both inflate overloads end in bind, which finds every required child first and only then calls
 * the private constructor, so an instance never exists with a view missing. Callers read the
 * public final fields, and getRoot() returns the root those fields were found under.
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

public final class DialogOnboardMpinBinding implements ViewBinding {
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
  public final TextView textViewMessage;

  /**
   * Private, so the only way to build one is through bind, which has already rejected null for
   * each argument.
   */
  private DialogOnboardMpinBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDialogOnboardMpinCancel, @NonNull Button btnDialogOnboardmpinSubmit,
      @NonNull SecureInputView etDialogOnboardmpin,
      @NonNull TextInputLayout inputLayoutDialogOnboardmpin,
      @NonNull TextView textViewMessage) {
    this.rootView = rootView;
    this.btnDialogOnboardMpinCancel = btnDialogOnboardMpinCancel;
    this.btnDialogOnboardmpinSubmit = btnDialogOnboardmpinSubmit;
    this.etDialogOnboardmpin = etDialogOnboardmpin;
    this.inputLayoutDialogOnboardmpin = inputLayoutDialogOnboardmpin;
    this.textViewMessage = textViewMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false); with no parent the inflater ignores layout_ attributes
   * on the layout's root element.
   */
  @NonNull
  public static DialogOnboardMpinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOnboardMpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so inflate returns the layout root and
    // not parent; bind needs that root, and parent only supplies layout parameters here.
    View root = inflater.inflate(R.layout.dialog_onboard_mpin, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOnboardMpinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      // Checks run in this order, so if both buttons are absent the exception reports the cancel
      // button's id.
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

      id = R.id.text_view_message;
      TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; any other View fails this cast with ClassCastException
      // even after all five lookups succeed.
      return new DialogOnboardMpinBinding((RelativeLayout) rootView, btnDialogOnboardMpinCancel,
          btnDialogOnboardmpinSubmit, etDialogOnboardmpin, inputLayoutDialogOnboardmpin,
          textViewMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
