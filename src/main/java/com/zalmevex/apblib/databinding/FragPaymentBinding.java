/*
 * Binds the frag_payment layout, whose root is a LinearLayout, to fifteen typed fields: buttons,
 * text fields, their TextInputLayout wrappers, labels, a card and an icon. inflate builds the tree
 * detached, adds it to a parent only on request, and calls bind. bind looks up every id in a fixed
 * order and throws naming the first absent one. The constructor is private, so bind is the only
 * way to get an instance, and all fields are final.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

public final class FragPaymentBinding implements ViewBinding {
  /**
   * Narrowed to LinearLayout in bind; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnMipCompleteTx;

  @NonNull
  public final Button btnMipOtpGenerate;

  @NonNull
  public final CardView cardDashboardItem;

  @NonNull
  public final SecureInputView etMipAmount;

  @NonNull
  public final AutoCompleteTextView etMipNumber;

  @NonNull
  public final SecureInputView etMipOtp;

  @NonNull
  public final ImageView homeIcon;

  @NonNull
  public final TextInputLayout inputLayoutMipAmount;

  @NonNull
  public final TextInputLayout inputLayoutMipNumber;

  @NonNull
  public final TextInputLayout inputLayoutMipOtp;

  @NonNull
  public final RelativeLayout rrMipOtp;

  @NonNull
  public final TextView tvDashboardItem;

  @NonNull
  public final TextView tvFragPaymentTitle;

  @NonNull
  public final TextView tvMipError;

  @NonNull
  public final TextView tvMipResentOtp;

  /**
   * Receives only non-null views, because bind returns early on the first null lookup, before this
   * call.
   */
  private FragPaymentBinding(@NonNull LinearLayout rootView, @NonNull Button btnMipCompleteTx,
      @NonNull Button btnMipOtpGenerate, @NonNull CardView cardDashboardItem,
      @NonNull SecureInputView etMipAmount, @NonNull AutoCompleteTextView etMipNumber,
      @NonNull SecureInputView etMipOtp, @NonNull ImageView homeIcon,
      @NonNull TextInputLayout inputLayoutMipAmount, @NonNull TextInputLayout inputLayoutMipNumber,
      @NonNull TextInputLayout inputLayoutMipOtp, @NonNull RelativeLayout rrMipOtp,
      @NonNull TextView tvDashboardItem, @NonNull TextView tvFragPaymentTitle,
      @NonNull TextView tvMipError, @NonNull TextView tvMipResentOtp) {
    this.rootView = rootView;
    this.btnMipCompleteTx = btnMipCompleteTx;
    this.btnMipOtpGenerate = btnMipOtpGenerate;
    this.cardDashboardItem = cardDashboardItem;
    this.etMipAmount = etMipAmount;
    this.etMipNumber = etMipNumber;
    this.etMipOtp = etMipOtp;
    this.homeIcon = homeIcon;
    this.inputLayoutMipAmount = inputLayoutMipAmount;
    this.inputLayoutMipNumber = inputLayoutMipNumber;
    this.inputLayoutMipOtp = inputLayoutMipOtp;
    this.rrMipOtp = rrMipOtp;
    this.tvDashboardItem = tvDashboardItem;
    this.tvFragPaymentTitle = tvFragPaymentTitle;
    this.tvMipError = tvMipError;
    this.tvMipResentOtp = tvMipResentOtp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means the root's XML layout attributes are not turned into LayoutParams, and the
   * view comes back unattached.
   */
  @NonNull
  public static FragPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the method returns the inflated root; parent still
    // decides the LayoutParams type for it.
    View root = inflater.inflate(R.layout.frag_payment, parent, false);
    // A true attachToParent with a null parent fails at this dereference, so the two must be given
    // together.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fifteen steps each set id, look up the view and break on null. Their order fixes which id is
   * reported when several are missing.
   */
  @NonNull
  public static FragPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_mip_complete_tx;
      Button btnMipCompleteTx = ViewBindings.findChildViewById(rootView, id);
      if (btnMipCompleteTx == null) {
        break missingId;
      }

      id = R.id.btn_mip_otp_generate;
      Button btnMipOtpGenerate = ViewBindings.findChildViewById(rootView, id);
      if (btnMipOtpGenerate == null) {
        break missingId;
      }

      id = R.id.card_dashboard_item;
      CardView cardDashboardItem = ViewBindings.findChildViewById(rootView, id);
      if (cardDashboardItem == null) {
        break missingId;
      }

      id = R.id.et_mip_amount;
      // The lookup result is cast to the field's type, so an et_mip_amount view of an unrelated
      // class raises ClassCastException here rather than the missing-id error. The same holds for
      // et_mip_otp.
      SecureInputView etMipAmount = ViewBindings.findChildViewById(rootView, id);
      if (etMipAmount == null) {
        break missingId;
      }

      id = R.id.et_mip_number;
      AutoCompleteTextView etMipNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMipNumber == null) {
        break missingId;
      }

      id = R.id.et_mip_otp;
      SecureInputView etMipOtp = ViewBindings.findChildViewById(rootView, id);
      if (etMipOtp == null) {
        break missingId;
      }

      id = R.id.home_icon;
      ImageView homeIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeIcon == null) {
        break missingId;
      }

      // Suppose only input_layout_mip_amount and tv_mip_error are missing. The block breaks here
      // first, so the message names input_layout_mip_amount and tv_mip_error is never looked up.
      id = R.id.input_layout_mip_amount;
      TextInputLayout inputLayoutMipAmount = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutMipAmount == null) {
        break missingId;
      }

      id = R.id.input_layout_mip_number;
      TextInputLayout inputLayoutMipNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutMipNumber == null) {
        break missingId;
      }

      id = R.id.input_layout_mip_otp;
      TextInputLayout inputLayoutMipOtp = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutMipOtp == null) {
        break missingId;
      }

      id = R.id.rr_mip_otp;
      RelativeLayout rrMipOtp = ViewBindings.findChildViewById(rootView, id);
      if (rrMipOtp == null) {
        break missingId;
      }

      id = R.id.tv_dashboard_item;
      TextView tvDashboardItem = ViewBindings.findChildViewById(rootView, id);
      if (tvDashboardItem == null) {
        break missingId;
      }

      id = R.id.tv_frag_payment_title;
      TextView tvFragPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragPaymentTitle == null) {
        break missingId;
      }

      id = R.id.tv_mip_error;
      TextView tvMipError = ViewBindings.findChildViewById(rootView, id);
      if (tvMipError == null) {
        break missingId;
      }

      id = R.id.tv_mip_resent_otp;
      TextView tvMipResentOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvMipResentOtp == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only now, after all fifteen ids resolved; a root of
      // another class fails with ClassCastException.
      return new FragPaymentBinding((LinearLayout) rootView, btnMipCompleteTx, btnMipOtpGenerate,
          cardDashboardItem, etMipAmount, etMipNumber, etMipOtp, homeIcon, inputLayoutMipAmount,
          inputLayoutMipNumber, inputLayoutMipOtp, rrMipOtp, tvDashboardItem, tvFragPaymentTitle,
          tvMipError, tvMipResentOtp);
    }
    // getResourceName maps the saved integer id to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers meet a missing view at bind time instead of through a null field
    // later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
