/*
 * Implements ViewBinding with only a ConstraintLayout root field, returned unchanged by getRoot.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MbossLayoutHdUpgradeBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
