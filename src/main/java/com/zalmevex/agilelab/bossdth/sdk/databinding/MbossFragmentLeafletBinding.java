/*
 * Holds a ConstraintLayout root and returns it from getRoot, the one method the ViewBinding
 * interface requires.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MbossFragmentLeafletBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
