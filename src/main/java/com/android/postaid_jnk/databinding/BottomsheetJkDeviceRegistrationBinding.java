/*
 * Exposes the private ConstraintLayout root field through getRoot, satisfying the ViewBinding
 * interface, whose only method is getRoot.
 */
package com.android.postaid_jnk.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class BottomsheetJkDeviceRegistrationBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
