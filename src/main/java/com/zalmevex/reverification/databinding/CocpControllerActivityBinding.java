/*
 * Keeps a ConstraintLayout root and returns it from getRoot, so the class satisfies the
 * ViewBinding interface.
 */
package com.zalmevex.reverification.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CocpControllerActivityBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
