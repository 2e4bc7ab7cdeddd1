/*
 * Wraps a FrameLayout root view that is fixed at construction and returned unchanged from getRoot,
 * the one method the ViewBinding interface asks for.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RetailerLandingTabListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private RetailerLandingTabListBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
