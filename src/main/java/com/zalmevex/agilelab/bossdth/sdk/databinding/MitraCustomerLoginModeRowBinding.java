/*
 * Implements ViewBinding by returning the rootView field from getRoot; no child views, inflate or
 * bind exist here.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MitraCustomerLoginModeRowBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
