/*
 * Minimal ViewBinding whose only member, rootView, is a ConstraintLayout that getRoot returns to
 * callers unchanged.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentCreatePasswordV2Binding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
