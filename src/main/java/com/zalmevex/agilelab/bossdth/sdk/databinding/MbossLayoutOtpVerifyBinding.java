/*
 * Binds an inflated OTP verify layout by finding eleven required children under a ConstraintLayout
 * root: a form container, a title and four other text views, submit and resend buttons, a
 * PinEntryEditTextView, and a progress container with its ProgressBar. bind checks each child in
 * turn and throws on the first absent one. When all are present, it builds an instance whose
 * public final fields give callers direct access without repeated lookups. getRoot returns the
 * same root view that was passed to bind. There is no inflate method, so the view must be inflated
 * elsewhere before bind is called.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelab.bossdth.sdk.R;
import com.zalmevex.agilelab.bossdth.sdk.view._custom.PinEntryEditTextView;

/**
 * View binding for the OTP verify layout.
 */
public final class MbossLayoutOtpVerifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout formLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final AppCompatButton resendButton;

  @NonNull
  public final PinEntryEditTextView pinEntryView;

  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final ProgressBar pbTimeout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView timeoutTv;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final TextView footerText;

  /**
   * Every reference is stored once and never reassigned, so the binding reflects the view tree as
   * it stood when bind ran, and views replaced later are not seen through these fields.
   */
  private MbossLayoutOtpVerifyBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout formLayout,
      @NonNull TextView titleText,
      @NonNull AppCompatButton submitButton,
      @NonNull AppCompatButton resendButton,
      @NonNull PinEntryEditTextView pinEntryView,
      @NonNull ConstraintLayout progressLayout,
      @NonNull ProgressBar pbTimeout,
      @NonNull TextView messageText,
      @NonNull TextView timeoutTv,
      @NonNull TextView helpText,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.formLayout = formLayout;
    this.titleText = titleText;
    this.submitButton = submitButton;
    this.resendButton = resendButton;
    this.pinEntryView = pinEntryView;
    this.progressLayout = progressLayout;
    this.pbTimeout = pbTimeout;
    this.messageText = messageText;
    this.timeoutTv = timeoutTv;
    this.helpText = helpText;
    this.footerText = footerText;
  }

  @NonNull
  public static MbossLayoutOtpVerifyBinding bind(@NonNull View view) {
    // Lookups run in field order, and each one is nested inside the previous success, so at most
    // one lookup can fail and id then names the absent view. ViewBindings.findChildViewById
    // searches below the root, so the root's own ID never satisfies a lookup.
    int id = R.id.f;
    ConstraintLayout formLayout = ViewBindings.findChildViewById(view, id);
    if (formLayout != null) {
      id = R.id.v;
      TextView titleText = ViewBindings.findChildViewById(view, id);
      if (titleText != null) {
        id = R.id.H;
        AppCompatButton submitButton = ViewBindings.findChildViewById(view, id);
        if (submitButton != null) {
          id = R.id.M;
          AppCompatButton resendButton = ViewBindings.findChildViewById(view, id);
          if (resendButton != null) {
            id = R.id.T0;
            PinEntryEditTextView pinEntryView = ViewBindings.findChildViewById(view, id);
            if (pinEntryView != null) {
              id = R.id.t2;
              ConstraintLayout progressLayout = ViewBindings.findChildViewById(view, id);
              if (progressLayout != null) {
                id = R.id.z3;
                ProgressBar pbTimeout = ViewBindings.findChildViewById(view, id);
                if (pbTimeout != null) {
                  id = R.id.K5;
                  TextView messageText = ViewBindings.findChildViewById(view, id);
                  if (messageText != null) {
                    id = R.id.K6;
                    TextView timeoutTv = ViewBindings.findChildViewById(view, id);
                    if (timeoutTv != null) {
                      id = R.id.L6;
                      TextView helpText = ViewBindings.findChildViewById(view, id);
                      if (helpText != null) {
                        id = R.id.W6;
                        TextView footerText = ViewBindings.findChildViewById(view, id);
                        if (footerText != null) {
                          // The root is cast to ConstraintLayout only after all eleven children
                          // are found, so a wrong root type surfaces as ClassCastException rather
                          // than as the missing-view error.
                          return new MbossLayoutOtpVerifyBinding(
                              (ConstraintLayout) view,
                              formLayout,
                              titleText,
                              submitButton,
                              resendButton,
                              pinEntryView,
                              progressLayout,
                              pbTimeout,
                              messageText,
                              timeoutTv,
                              helpText,
                              footerText);
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }

    // getResourceName turns the failing integer ID into its full package:type/entry name for the
    // message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
