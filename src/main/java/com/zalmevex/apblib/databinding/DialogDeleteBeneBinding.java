/*
 * Binds the beneficiary deletion dialog layout to typed references for its sixteen views, with a
 * RelativeLayout as the root. inflate builds the tree from the layout resource and calls bind.
 * bind finds each child by id in a fixed order and passes them all to the private constructor.
 * Binding ends in an exception at the first missing child, so a binding object exists only when
 * every field refers to a real view. The fields include two button rows, an OTP input with its
 * layout, a nested RelativeLayout and five text views. Callers can switch between these views
 * through the fields.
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
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogDeleteBeneBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot and never exposed as a public field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDialogDeleteBeneCancel;

  @NonNull
  public final Button btnDialogDeleteBeneCancelOtp;

  /**
   * Typed as TextView, not Button, despite its prefix, so only TextView methods are available on
   * it without a cast.
   */
  @NonNull
  public final TextView btnDialogDeleteBeneRegenrate;

  @NonNull
  public final Button btnDialogDeleteBeneVerify;

  @NonNull
  public final Button btnDialogDeleteBeneYes;

  /**
   * The OTP entry field. Like every field here it is non-null once the binding exists.
   */
  @NonNull
  public final SecureInputView etDialogDeleteBeneOtp;

  @NonNull
  public final TextInputLayout inputLayoutDialogDeleteBeneOtp;

  /**
   * Two separate LinearLayout fields, one for the buttons named without "otp" and one for those
   * named with it, so each row can be handled as one unit.
   */
  @NonNull
  public final LinearLayout llDialogDeleteBeneBtns;

  @NonNull
  public final LinearLayout llDialogDeleteBeneOtpBtns;

  /**
   * A RelativeLayout nested inside the RelativeLayout root. Both must be present for binding to
   * succeed.
   */
  @NonNull
  public final RelativeLayout rrDialogDeleteBeneOtp;

  /**
   * Account number, bank name and beneficiary name each have their own TextView, so callers can
   * fill each one separately.
   */
  @NonNull
  public final TextView tvDialogDeleteBeneAccNo;

  @NonNull
  public final TextView tvDialogDeleteBeneBankname;

  @NonNull
  public final TextView tvDialogDeleteBeneName;

  @NonNull
  public final TextView tvDialogDeleteBeneText;

  @NonNull
  public final TextView tvDialogDeleteBeneTitle;

  private DialogDeleteBeneBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDialogDeleteBeneCancel, @NonNull Button btnDialogDeleteBeneCancelOtp,
      @NonNull TextView btnDialogDeleteBeneRegenrate, @NonNull Button btnDialogDeleteBeneVerify,
      @NonNull Button btnDialogDeleteBeneYes, @NonNull SecureInputView etDialogDeleteBeneOtp,
      @NonNull TextInputLayout inputLayoutDialogDeleteBeneOtp,
      @NonNull LinearLayout llDialogDeleteBeneBtns, @NonNull LinearLayout llDialogDeleteBeneOtpBtns,
      @NonNull RelativeLayout rrDialogDeleteBeneOtp, @NonNull TextView tvDialogDeleteBeneAccNo,
      @NonNull TextView tvDialogDeleteBeneBankname, @NonNull TextView tvDialogDeleteBeneName,
      @NonNull TextView tvDialogDeleteBeneText, @NonNull TextView tvDialogDeleteBeneTitle) {
    this.rootView = rootView;
    this.btnDialogDeleteBeneCancel = btnDialogDeleteBeneCancel;
    this.btnDialogDeleteBeneCancelOtp = btnDialogDeleteBeneCancelOtp;
    this.btnDialogDeleteBeneRegenrate = btnDialogDeleteBeneRegenrate;
    this.btnDialogDeleteBeneVerify = btnDialogDeleteBeneVerify;
    this.btnDialogDeleteBeneYes = btnDialogDeleteBeneYes;
    this.etDialogDeleteBeneOtp = etDialogDeleteBeneOtp;
    this.inputLayoutDialogDeleteBeneOtp = inputLayoutDialogDeleteBeneOtp;
    this.llDialogDeleteBeneBtns = llDialogDeleteBeneBtns;
    this.llDialogDeleteBeneOtpBtns = llDialogDeleteBeneOtpBtns;
    this.rrDialogDeleteBeneOtp = rrDialogDeleteBeneOtp;
    this.tvDialogDeleteBeneAccNo = tvDialogDeleteBeneAccNo;
    this.tvDialogDeleteBeneBankname = tvDialogDeleteBeneBankname;
    this.tvDialogDeleteBeneName = tvDialogDeleteBeneName;
    this.tvDialogDeleteBeneText = tvDialogDeleteBeneText;
    this.tvDialogDeleteBeneTitle = tvDialogDeleteBeneTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteBeneBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent. The root gets no parent layout params, which suits a
    // dialog that sets its own window.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteBeneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because inflate with true returns the parent instead of
    // the layout's root. parent still supplies layout params. A true attachToParent needs a
    // non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_delete_bene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteBeneBinding bind(@NonNull View rootView) {
    // Holds the id last tried. After a break it names the view that was not found, and that name
    // goes into the exception message.
    int id;
    // Any failed lookup breaks out of this labeled block. Only a pass with all sixteen lookups
    // succeeding reaches the return.
    missingId: {
      // Lookups run in order of id name, so when several views are missing only the first in that
      // order is reported. For example, with both the cancel button and the title missing, the
      // message names the cancel button's id.
      id = R.id.btn_dialog_delete_bene_cancel;
      Button btnDialogDeleteBeneCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogDeleteBeneCancel == null) {
        break missingId;
      }

      id = R.id.btn_dialog_delete_bene_cancel_otp;
      Button btnDialogDeleteBeneCancelOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogDeleteBeneCancelOtp == null) {
        break missingId;
      }

      id = R.id.btn_dialog_delete_bene_regenrate;
      // The declared type must match the view in the layout. Here the regenerate id is read as a
      // TextView, so a Button there would still bind, since Button extends TextView.
      TextView btnDialogDeleteBeneRegenrate = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogDeleteBeneRegenrate == null) {
        break missingId;
      }

      id = R.id.btn_dialog_delete_bene_verify;
      Button btnDialogDeleteBeneVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogDeleteBeneVerify == null) {
        break missingId;
      }

      id = R.id.btn_dialog_delete_bene_yes;
      Button btnDialogDeleteBeneYes = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogDeleteBeneYes == null) {
        break missingId;
      }

      id = R.id.et_dialog_delete_bene_otp;
      // SecureInputView is found by the same id search as the standard widgets, with no special
      // handling.
      SecureInputView etDialogDeleteBeneOtp = ViewBindings.findChildViewById(rootView, id);
      if (etDialogDeleteBeneOtp == null) {
        break missingId;
      }

      id = R.id.input_layout_dialog_delete_bene_otp;
      TextInputLayout inputLayoutDialogDeleteBeneOtp = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutDialogDeleteBeneOtp == null) {
        break missingId;
      }

      id = R.id.ll_dialog_delete_bene_btns;
      LinearLayout llDialogDeleteBeneBtns = ViewBindings.findChildViewById(rootView, id);
      if (llDialogDeleteBeneBtns == null) {
        break missingId;
      }

      id = R.id.ll_dialog_delete_bene_otp_btns;
      LinearLayout llDialogDeleteBeneOtpBtns = ViewBindings.findChildViewById(rootView, id);
      if (llDialogDeleteBeneOtpBtns == null) {
        break missingId;
      }

      id = R.id.rr_dialog_delete_bene_otp;
      // The search covers the whole tree under the root, so views nested inside this
      // RelativeLayout are found as well.
      RelativeLayout rrDialogDeleteBeneOtp = ViewBindings.findChildViewById(rootView, id);
      if (rrDialogDeleteBeneOtp == null) {
        break missingId;
      }

      id = R.id.tv_dialog_delete_bene_acc_no;
      TextView tvDialogDeleteBeneAccNo = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogDeleteBeneAccNo == null) {
        break missingId;
      }

      id = R.id.tv_dialog_delete_bene_bankname;
      TextView tvDialogDeleteBeneBankname = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogDeleteBeneBankname == null) {
        break missingId;
      }

      id = R.id.tv_dialog_delete_bene_name;
      TextView tvDialogDeleteBeneName = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogDeleteBeneName == null) {
        break missingId;
      }

      id = R.id.tv_dialog_delete_bene_text;
      TextView tvDialogDeleteBeneText = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogDeleteBeneText == null) {
        break missingId;
      }

      id = R.id.tv_dialog_delete_bene_title;
      TextView tvDialogDeleteBeneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogDeleteBeneTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even after every
      // child lookup has succeeded.
      return new DialogDeleteBeneBinding((RelativeLayout) rootView, btnDialogDeleteBeneCancel,
          btnDialogDeleteBeneCancelOtp, btnDialogDeleteBeneRegenrate, btnDialogDeleteBeneVerify,
          btnDialogDeleteBeneYes, etDialogDeleteBeneOtp, inputLayoutDialogDeleteBeneOtp,
          llDialogDeleteBeneBtns, llDialogDeleteBeneOtpBtns, rrDialogDeleteBeneOtp,
          tvDialogDeleteBeneAccNo, tvDialogDeleteBeneBankname, tvDialogDeleteBeneName,
          tvDialogDeleteBeneText, tvDialogDeleteBeneTitle);
    }
    // Converts the failing id into its full resource name for the exception text. The exception
    // type is NullPointerException even though the cause is a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
