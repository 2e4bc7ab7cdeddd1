/*
 * Stores a ConstraintLayout root and returns it from getRoot, the single method the ViewBinding
 * interface declares.
 */
package com.zalmevex.reverification.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class BottomsheetDeviceRegistrationReverificationBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
