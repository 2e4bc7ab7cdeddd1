/*
 * Exposes a ConstraintLayout root through the ViewBinding interface; getRoot returns whatever the
 * rootView field holds.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class EachRowOtfCommissionBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
