package com.zalmevex.agilelab.bossdth.sdk.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding stub that exposes only the root view of the order summary address layout.
 */
public final class MbossLayoutOrderSummaryAddressBinding implements ViewBinding {
  /**
   * This field is never assigned in this class, so getRoot returns whatever it holds.
   */
  private ConstraintLayout rootView;

  /**
   * Returns the ConstraintLayout root of the order summary address layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
