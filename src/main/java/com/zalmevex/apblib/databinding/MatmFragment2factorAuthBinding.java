/*
 * Binds the matm_fragment_2factor_auth layout, a ConstraintLayout root with fourteen required
 * children. These mix platform widgets, ConstraintLayout types and custom widget classes from
 * another package. The inflate overloads build the view tree and hand its root to bind. bind
 * resolves every child in a fixed order, then either builds the binding or throws naming the first
 * absent id. The returned object only holds references; showing, hiding or wiring these views is
 * left to whoever calls it.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.aeps.feature.microatm.customviews.TondoCorpButton;
import com.garnerex.aeps.feature.microatm.customviews.TondoCorpEditText;
import com.garnerex.aeps.feature.microatm.customviews.TondoCorpTextView;

public final class MatmFragment2factorAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TondoCorpButton btnGetOtp;

  @NonNull
  public final TondoCorpButton btnProceed;

  /**
   * A second ConstraintLayout found inside the root, a separate view from rootView itself.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final TondoCorpEditText etEnterOtp;

  @NonNull
  public final TondoCorpEditText etMobileNo;

  /**
   * Group is a ConstraintLayout helper: setting its visibility applies to every view it
   * references, so one field can toggle a set of views.
   */
  @NonNull
  public final Group groupOtp;

  /**
   * Looked up by its own id, like groupOtp; the two Groups are independent and can be shown or
   * hidden separately.
   */
  @NonNull
  public final Group groupThumb;

  @NonNull
  public final ImageView ivFingerPrint;

  @NonNull
  public final CheckBox thumbCheckbox;

  @NonNull
  public final TondoCorpTextView tvMobileNoHeader;

  @NonNull
  public final TextView tvResendOtp;

  @NonNull
  public final TextView tvResendTimer;

  @NonNull
  public final TextView tvVerifyThumbCheckBoxMessage;

  @NonNull
  public final TextView tvVerifyThumbTitle;

  private MatmFragment2factorAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull TondoCorpButton btnGetOtp, @NonNull TondoCorpButton btnProceed,
      @NonNull ConstraintLayout clMain, @NonNull TondoCorpEditText etEnterOtp,
      @NonNull TondoCorpEditText etMobileNo, @NonNull Group groupOtp, @NonNull Group groupThumb,
      @NonNull ImageView ivFingerPrint, @NonNull CheckBox thumbCheckbox,
      @NonNull TondoCorpTextView tvMobileNoHeader, @NonNull TextView tvResendOtp,
      @NonNull TextView tvResendTimer, @NonNull TextView tvVerifyThumbCheckBoxMessage,
      @NonNull TextView tvVerifyThumbTitle) {
    this.rootView = rootView;
    this.btnGetOtp = btnGetOtp;
    this.btnProceed = btnProceed;
    this.clMain = clMain;
    this.etEnterOtp = etEnterOtp;
    this.etMobileNo = etMobileNo;
    this.groupOtp = groupOtp;
    this.groupThumb = groupThumb;
    this.ivFingerPrint = ivFingerPrint;
    this.thumbCheckbox = thumbCheckbox;
    this.tvMobileNoHeader = tvMobileNoHeader;
    this.tvResendOtp = tvResendOtp;
    this.tvResendTimer = tvResendTimer;
    this.tvVerifyThumbCheckBoxMessage = tvVerifyThumbCheckBoxMessage;
    this.tvVerifyThumbTitle = tvVerifyThumbTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatmFragment2factorAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params until it is attached somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatmFragment2factorAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Adding the view by hand keeps the inflated root, not
    // the parent, as the view passed to bind.
    View root = inflater.inflate(R.layout.matm_fragment_2factor_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatmFragment2factorAuthBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A break skips the constructor and falls to the error path, with id still holding the lookup
    // that failed. For example, if btn_get_otp, btn_proceed and cl_main are found but et_enter_otp
    // is absent, id is R.id.et_enter_otp at the break. The later ids are never checked, even if
    // they are also missing.
    missingId: {
      // The order of these lookups decides which id is reported when several views are missing.
      id = R.id.btn_get_otp;
      TondoCorpButton btnGetOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnGetOtp == null) {
        break missingId;
      }

      id = R.id.btn_proceed;
      TondoCorpButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.cl_main;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.et_enter_otp;
      TondoCorpEditText etEnterOtp = ViewBindings.findChildViewById(rootView, id);
      if (etEnterOtp == null) {
        break missingId;
      }

      id = R.id.et_mobile_no;
      TondoCorpEditText etMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNo == null) {
        break missingId;
      }

      id = R.id.group_otp;
      Group groupOtp = ViewBindings.findChildViewById(rootView, id);
      if (groupOtp == null) {
        break missingId;
      }

      id = R.id.group_thumb;
      Group groupThumb = ViewBindings.findChildViewById(rootView, id);
      if (groupThumb == null) {
        break missingId;
      }

      id = R.id.iv_finger_print;
      ImageView ivFingerPrint = ViewBindings.findChildViewById(rootView, id);
      if (ivFingerPrint == null) {
        break missingId;
      }

      id = R.id.thumb_checkbox;
      CheckBox thumbCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (thumbCheckbox == null) {
        break missingId;
      }

      id = R.id.tv_mobile_no_header;
      TondoCorpTextView tvMobileNoHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNoHeader == null) {
        break missingId;
      }

      id = R.id.tv_resend_otp;
      TextView tvResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvResendOtp == null) {
        break missingId;
      }

      id = R.id.tv_resend_timer;
      TextView tvResendTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvResendTimer == null) {
        break missingId;
      }

      id = R.id.tv_verify_thumb_check_box_message;
      TextView tvVerifyThumbCheckBoxMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyThumbCheckBoxMessage == null) {
        break missingId;
      }

      id = R.id.tv_verify_thumb_title;
      TextView tvVerifyThumbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyThumbTitle == null) {
        break missingId;
      }

      // The root is cast only after all fourteen children are found, so a root that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-view error.
      return new MatmFragment2factorAuthBinding((ConstraintLayout) rootView, btnGetOtp, btnProceed,
          clMain, etEnterOtp, etMobileNo, groupOtp, groupThumb, ivFingerPrint, thumbCheckbox,
          tvMobileNoHeader, tvResendOtp, tvResendTimer, tvVerifyThumbCheckBoxMessage,
          tvVerifyThumbTitle);
    }
    // getResourceName gives the package:type/entry form, so the message shows the id as named in
    // the layout rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A failed lookup surfaces as a NullPointerException carrying that name, not as a resource
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
