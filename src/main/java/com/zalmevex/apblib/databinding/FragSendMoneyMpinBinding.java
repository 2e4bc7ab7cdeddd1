/*
 * Inflates or wraps the frag_send_money_mpin layout and keeps typed references to seven of its
 * views and its LinearLayout root. The inflate overloads produce the view tree and pass it to
 * bind. bind resolves every required child by id before calling the private constructor, so a
 * returned binding never holds a null view reference.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

public final class FragSendMoneyMpinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSendmoneyVerifyMpinProceed;

  @NonNull
  public final CheckBox checkboxVerifyOtpSkip;

  @NonNull
  public final SecureInputView etSendmoneyVerifyMpin;

  @NonNull
  public final TextInputLayout inputLayoutSendmoneyVerifyMpin;

  @NonNull
  public final LinearLayout llFragVerifyMpinCheck;

  @NonNull
  public final TextView tvFragSendmoneyMpinTitle;

  @NonNull
  public final TextView tvFragVerifyOtpSkipTitle;

  /**
   * Reachable only from bind, so each argument has been null-checked before it is stored.
   */
  private FragSendMoneyMpinBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSendmoneyVerifyMpinProceed, @NonNull CheckBox checkboxVerifyOtpSkip,
      @NonNull SecureInputView etSendmoneyVerifyMpin,
      @NonNull TextInputLayout inputLayoutSendmoneyVerifyMpin,
      @NonNull LinearLayout llFragVerifyMpinCheck, @NonNull TextView tvFragSendmoneyMpinTitle,
      @NonNull TextView tvFragVerifyOtpSkipTitle) {
    this.rootView = rootView;
    this.btnSendmoneyVerifyMpinProceed = btnSendmoneyVerifyMpinProceed;
    this.checkboxVerifyOtpSkip = checkboxVerifyOtpSkip;
    this.etSendmoneyVerifyMpin = etSendmoneyVerifyMpin;
    this.inputLayoutSendmoneyVerifyMpin = inputLayoutSendmoneyVerifyMpin;
    this.llFragVerifyMpinCheck = llFragVerifyMpinCheck;
    this.tvFragSendmoneyMpinTitle = tvFragSendmoneyMpinTitle;
    this.tvFragVerifyOtpSkipTitle = tvFragVerifyOtpSkipTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSendMoneyMpinBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSendMoneyMpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only supplies layout params here. Attaching is left to the check
    // below, so the root is added at most once.
    View root = inflater.inflate(R.layout.frag_send_money_mpin, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSendMoneyMpinBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each lookup stores its id before searching, so a break carries that id out of the block. The
    // checks run in field order.
    missingId: {
      id = R.id.btn_sendmoney_verify_mpin_proceed;
      // findChildViewById looks only among the descendants of rootView and yields null when none
      // of them carries the id.
      Button btnSendmoneyVerifyMpinProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnSendmoneyVerifyMpinProceed == null) {
        break missingId;
      }

      id = R.id.checkbox_verify_otp_skip;
      CheckBox checkboxVerifyOtpSkip = ViewBindings.findChildViewById(rootView, id);
      if (checkboxVerifyOtpSkip == null) {
        break missingId;
      }

      id = R.id.et_sendmoney_verify_mpin;
      SecureInputView etSendmoneyVerifyMpin = ViewBindings.findChildViewById(rootView, id);
      if (etSendmoneyVerifyMpin == null) {
        break missingId;
      }

      id = R.id.input_layout_sendmoney_verify_mpin;
      TextInputLayout inputLayoutSendmoneyVerifyMpin = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutSendmoneyVerifyMpin == null) {
        break missingId;
      }

      id = R.id.ll_frag_verify_mpin_check;
      LinearLayout llFragVerifyMpinCheck = ViewBindings.findChildViewById(rootView, id);
      if (llFragVerifyMpinCheck == null) {
        break missingId;
      }

      id = R.id.tv_frag_sendmoney_mpin_title;
      TextView tvFragSendmoneyMpinTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragSendmoneyMpinTitle == null) {
        break missingId;
      }

      id = R.id.tv_frag_verify_otp_skip_title;
      TextView tvFragVerifyOtpSkipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragVerifyOtpSkipTitle == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or the cast throws ClassCastException even though
      // all seven children were found.
      return new FragSendMoneyMpinBinding((LinearLayout) rootView, btnSendmoneyVerifyMpinProceed,
          checkboxVerifyOtpSkip, etSendmoneyVerifyMpin, inputLayoutSendmoneyVerifyMpin,
          llFragVerifyMpinCheck, tvFragSendmoneyMpinTitle, tvFragVerifyOtpSkipTitle);
    }
    // Example: if the proceed button and the checkbox resolve but et_sendmoney_verify_mpin does
    // not, id equals R.id.et_sendmoney_verify_mpin, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
