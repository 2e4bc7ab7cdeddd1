/*
 * Binds the MPIN and OTP verification dialog layout to typed view references. The inflate
 * overloads build the view tree from the layout resource and pass its root to bind. bind looks up
 * each required child by id and hands them to the private constructor, which stores them in final
 * fields. Binding fails at once if any child is missing or the root is not a LinearLayout, so code
 * that reads the public fields later never finds a null.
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

public final class DialogCommonMpinotpVerificationBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and reachable only through getRoot so that callers can
   * add it to a dialog or window.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnVerify;

  /**
   * Two SecureInputView fields, etMpin and etOTP, each paired by name with a TextInputLayout field
   * below.
   */
  @NonNull
  public final SecureInputView etMpin;

  @NonNull
  public final SecureInputView etOTP;

  @NonNull
  public final TextInputLayout inputMpinLayout;

  @NonNull
  public final TextInputLayout inputOTPLayout;

  /**
   * tvErrorMessage is required like every other field, so the layout must contain it even if it
   * usually stays hidden.
   */
  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvResendCode;

  @NonNull
  public final TextView tvTitle;

  private DialogCommonMpinotpVerificationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnVerify, @NonNull SecureInputView etMpin,
      @NonNull SecureInputView etOTP, @NonNull TextInputLayout inputMpinLayout,
      @NonNull TextInputLayout inputOTPLayout, @NonNull TextView tvErrorMessage,
      @NonNull TextView tvResendCode, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnVerify = btnVerify;
    this.etMpin = etMpin;
    this.etOTP = etOTP;
    this.inputMpinLayout = inputMpinLayout;
    this.inputOTPLayout = inputOTPLayout;
    this.tvErrorMessage = tvErrorMessage;
    this.tvResendCode = tvResendCode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonMpinotpVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the case with no parent and no attachment, so the root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonMpinotpVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because inflate with true returns the parent instead of
    // the layout's root. parent is still used to build the root's layout params. A true
    // attachToParent needs a non-null parent, since the root is then added to it directly.
    View root = inflater.inflate(R.layout.dialog_common_mpinotp_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonMpinotpVerificationBinding bind(@NonNull View rootView) {
    // id always holds the id last tried, so after a break it names the first missing view. For
    // example, if btnCancel is found but btnVerify is not, the message names btnVerify's resource.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below. Reaching the return
    // inside means all nine children were found.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnVerify;
      Button btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.etMpin;
      SecureInputView etMpin = ViewBindings.findChildViewById(rootView, id);
      if (etMpin == null) {
        break missingId;
      }

      id = R.id.etOTP;
      SecureInputView etOTP = ViewBindings.findChildViewById(rootView, id);
      if (etOTP == null) {
        break missingId;
      }

      id = R.id.inputMpinLayout;
      TextInputLayout inputMpinLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputMpinLayout == null) {
        break missingId;
      }

      id = R.id.inputOTPLayout;
      TextInputLayout inputOTPLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputOTPLayout == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tvResendCode;
      TextView tvResendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvResendCode == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, for example
      // when bind is called on a view from another layout.
      return new DialogCommonMpinotpVerificationBinding((LinearLayout) rootView, btnCancel,
          btnVerify, etMpin, etOTP, inputMpinLayout, inputOTPLayout, tvErrorMessage, tvResendCode,
          tvTitle);
    }
    // Turns the numeric id into its full resource name so the exception message shows which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
