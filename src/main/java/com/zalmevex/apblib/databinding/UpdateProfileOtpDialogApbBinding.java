/*
 * Provides typed access to the six required views of the update_profile_otp_dialog_apb layout
 * under a LinearLayout root: two Buttons, a SecureInputView, its TextInputLayout, a RelativeLayout
 * and a TextView. inflate builds the view tree, and then bind fetches all six children by id and
 * passes them to the private constructor. If any is missing, no binding is created, and a
 * NullPointerException names the absent id.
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

public final class UpdateProfileOtpDialogApbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btVerify;

  @NonNull
  public final SecureInputView etEsignOtp;

  /**
   * The input layout and the field inside it are separate required lookups, so removing either id
   * from the layout makes bind throw.
   */
  @NonNull
  public final TextInputLayout inputLayoutEsignOtp;

  @NonNull
  public final RelativeLayout rrEsignOtp;

  @NonNull
  public final TextView tvEsignOtpResend;

  private UpdateProfileOtpDialogApbBinding(@NonNull LinearLayout rootView,
      @NonNull Button btCancel, @NonNull Button btVerify, @NonNull SecureInputView etEsignOtp,
      @NonNull TextInputLayout inputLayoutEsignOtp, @NonNull RelativeLayout rrEsignOtp,
      @NonNull TextView tvEsignOtpResend) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btVerify = btVerify;
    this.etEsignOtp = etEsignOtp;
    this.inputLayoutEsignOtp = inputLayoutEsignOtp;
    this.rrEsignOtp = rrEsignOtp;
    this.tvEsignOtpResend = tvEsignOtpResend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateProfileOtpDialogApbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateProfileOtpDialogApbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the attachToParent branch below does it with addView, which
    // fails on a null parent.
    View root = inflater.inflate(R.layout.update_profile_otp_dialog_apb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateProfileOtpDialogApbBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Checked in field order, so a layout missing both btVerify and tv_esign_otp_resend reports
    // btVerify, the first to return null.
    missingId: {
      id = R.id.btCancel;
      Button btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.btVerify;
      Button btVerify = ViewBindings.findChildViewById(rootView, id);
      if (btVerify == null) {
        break missingId;
      }

      id = R.id.et_esign_otp;
      // Assigned as SecureInputView, so a view of another class under et_esign_otp throws
      // ClassCastException rather than breaking out of the block.
      SecureInputView etEsignOtp = ViewBindings.findChildViewById(rootView, id);
      if (etEsignOtp == null) {
        break missingId;
      }

      id = R.id.input_layout_esign_otp;
      TextInputLayout inputLayoutEsignOtp = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEsignOtp == null) {
        break missingId;
      }

      id = R.id.rr_esign_otp;
      RelativeLayout rrEsignOtp = ViewBindings.findChildViewById(rootView, id);
      if (rrEsignOtp == null) {
        break missingId;
      }

      id = R.id.tv_esign_otp_resend;
      TextView tvEsignOtpResend = ViewBindings.findChildViewById(rootView, id);
      if (tvEsignOtpResend == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException for any other root type.
      return new UpdateProfileOtpDialogApbBinding((LinearLayout) rootView, btCancel, btVerify,
          etEsignOtp, inputLayoutEsignOtp, rrEsignOtp, tvEsignOtpResend);
    }
    // Only reached through a break, so id holds the resource id of the first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
