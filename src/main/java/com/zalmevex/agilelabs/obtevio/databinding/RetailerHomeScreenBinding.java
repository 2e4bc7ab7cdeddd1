/*
 * Holds a CoordinatorLayout as its root view, set once through the private constructor, and
 * returns it from getRoot to meet the ViewBinding contract.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class RetailerHomeScreenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  private RetailerHomeScreenBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
