/*
 * Implements ViewBinding by exposing one ConstraintLayout root through getRoot, with no child view
 * fields.
 */
package com.zalmevex.reverification.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutCaptureLivePhotoBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
