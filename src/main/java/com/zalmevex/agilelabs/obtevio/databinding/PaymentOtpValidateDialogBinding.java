/*
 * Keeps one ConstraintLayout as the root view, assigned only in the private constructor, and
 * exposes it through getRoot as this ViewBinding's root view.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PaymentOtpValidateDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private PaymentOtpValidateDialogBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
