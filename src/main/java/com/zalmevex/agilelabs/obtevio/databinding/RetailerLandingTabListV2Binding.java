/*
 * Holds a NestedScrollView as its root view, set once through the private constructor, and returns
 * that view from getRoot for the ViewBinding contract.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class RetailerLandingTabListV2Binding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  private RetailerLandingTabListV2Binding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
