/*
 * View binding for a ConstraintLayout-rooted layout; getRoot simply returns the private rootView
 * field it holds.
 */
package com.zalmevex.agilelabs.prepaid.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivitySimReverificationCafBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
