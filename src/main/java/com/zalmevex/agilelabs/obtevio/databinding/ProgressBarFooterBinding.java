/*
 * Wraps a FrameLayout root view that is fixed at construction and returned unchanged from getRoot,
 * the method the ViewBinding interface requires.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ProgressBarFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ProgressBarFooterBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
