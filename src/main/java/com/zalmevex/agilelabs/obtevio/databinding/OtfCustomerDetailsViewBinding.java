/*
 * Holds a ConstraintLayout as its root view, set once through the private constructor, and returns
 * it from getRoot to meet the ViewBinding contract.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class OtfCustomerDetailsViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private OtfCustomerDetailsViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
