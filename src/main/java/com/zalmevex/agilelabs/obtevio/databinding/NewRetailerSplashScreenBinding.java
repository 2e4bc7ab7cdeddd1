/*
 * Wraps a CoordinatorLayout root view that is fixed at construction and returned unchanged from
 * getRoot, the one method the ViewBinding interface asks for.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class NewRetailerSplashScreenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  private NewRetailerSplashScreenBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
