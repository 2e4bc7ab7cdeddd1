/*
 * Exposes the ConstraintLayout kept in its single private field as the ViewBinding root through
 * getRoot.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MbossFragmentDealOfferCustIdBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
