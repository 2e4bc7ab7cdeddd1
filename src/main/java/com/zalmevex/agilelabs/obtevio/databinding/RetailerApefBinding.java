/*
 * Holds a FrameLayout as its root view, set once by the private constructor, and returns it from
 * getRoot to satisfy ViewBinding.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RetailerApefBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private RetailerApefBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
