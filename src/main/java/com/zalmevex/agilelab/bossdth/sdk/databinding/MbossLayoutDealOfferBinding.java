package com.zalmevex.agilelab.bossdth.sdk.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Has no bind or inflate method here, so rootView stays null and getRoot returns null.
 */
public final class MbossLayoutDealOfferBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
