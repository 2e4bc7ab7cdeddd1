/*
 * Holds a NestedScrollView as its root view, set once through the private constructor, and returns
 * it from getRoot for the ViewBinding contract.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class PosAddVerifyAgentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  private PosAddVerifyAgentBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
