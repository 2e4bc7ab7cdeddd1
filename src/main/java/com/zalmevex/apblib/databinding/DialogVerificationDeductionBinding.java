/*
 * Wraps the dialog_verification_deduction layout, a RelativeLayout root with a title, a text view,
 * a LinearLayout and cancel and yes buttons, in an object whose fields point straight at those
 * views. The inflate overloads create the view tree and delegate to bind. bind resolves each
 * required child by ID, in field order, before building the binding. A missing view stops binding
 * with a NullPointerException that carries the resource name, so callers never receive a partly
 * filled binding.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

/**
 * Holds no state beyond the root and five child references, all assigned once in the constructor.
 */
public final class DialogVerificationDeductionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDialogVerificationCancel;

  @NonNull
  public final Button btnDialogVerificationYes;

  @NonNull
  public final LinearLayout llDialogVerificationBtns;

  @NonNull
  public final TextView tvDialogVerificationText;

  @NonNull
  public final TextView tvDialogVerificationTitle;

  private DialogVerificationDeductionBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDialogVerificationCancel, @NonNull Button btnDialogVerificationYes,
      @NonNull LinearLayout llDialogVerificationBtns, @NonNull TextView tvDialogVerificationText,
      @NonNull TextView tvDialogVerificationTitle) {
    this.rootView = rootView;
    this.btnDialogVerificationCancel = btnDialogVerificationCancel;
    this.btnDialogVerificationYes = btnDialogVerificationYes;
    this.llDialogVerificationBtns = llDialogVerificationBtns;
    this.tvDialogVerificationText = tvDialogVerificationText;
    this.tvDialogVerificationTitle = tvDialogVerificationTitle;
  }

  /**
   * The overridden return type narrows View to RelativeLayout, which matches the cast done in
   * bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with a null parent and no attaching, leaving placement of the root to
   * the caller.
   */
  @NonNull
  public static DialogVerificationDeductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerificationDeductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here; attaching happens only through addView, and only
    // when attachToParent is set, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_verification_deduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerificationDeductionBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // findChildViewById searches below the root, so views nested at any depth are found. The
    // root's own ID is never matched.
    missingId: {
      id = R.id.btn_dialog_verification_cancel;
      Button btnDialogVerificationCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogVerificationCancel == null) {
        break missingId;
      }

      id = R.id.btn_dialog_verification_yes;
      Button btnDialogVerificationYes = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogVerificationYes == null) {
        break missingId;
      }

      // The LinearLayout is looked up by its own ID, separately from the two buttons, so each must
      // carry its ID in the layout.
      id = R.id.ll_dialog_verification_btns;
      LinearLayout llDialogVerificationBtns = ViewBindings.findChildViewById(rootView, id);
      if (llDialogVerificationBtns == null) {
        break missingId;
      }

      id = R.id.tv_dialog_verification_text;
      TextView tvDialogVerificationText = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogVerificationText == null) {
        break missingId;
      }

      id = R.id.tv_dialog_verification_title;
      TextView tvDialogVerificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogVerificationTitle == null) {
        break missingId;
      }

      return new DialogVerificationDeductionBinding((RelativeLayout) rootView,
          btnDialogVerificationCancel, btnDialogVerificationYes, llDialogVerificationBtns,
          tvDialogVerificationText, tvDialogVerificationTitle);
    }
    // id still holds the ID of the failed lookup. For example, if only the title is absent, the
    // message names tv_dialog_verification_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
