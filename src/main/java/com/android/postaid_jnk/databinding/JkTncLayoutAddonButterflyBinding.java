/*
 * Implements ViewBinding for a layout whose root is a ConstraintLayout, returning the held root
 * field from getRoot.
 */
package com.android.postaid_jnk.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class JkTncLayoutAddonButterflyBinding implements ViewBinding {
  private ConstraintLayout root;

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
