/*
 * Stores a ConstraintLayout root view in a final field through the private constructor and hands
 * that same view back from getRoot for ViewBinding use.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PaymentSelectionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private PaymentSelectionItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
