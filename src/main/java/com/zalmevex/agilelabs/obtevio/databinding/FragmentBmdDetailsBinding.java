/*
 * Implements ViewBinding with one ConstraintLayout field; getRoot returns that field as the root
 * of this binding.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentBmdDetailsBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
