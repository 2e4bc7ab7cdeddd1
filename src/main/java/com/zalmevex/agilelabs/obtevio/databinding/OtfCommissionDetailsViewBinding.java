/*
 * Wraps a ConstraintLayout root view that is fixed at construction and returned unchanged from
 * getRoot, the one method the ViewBinding interface asks for.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class OtfCommissionDetailsViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private OtfCommissionDetailsViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
