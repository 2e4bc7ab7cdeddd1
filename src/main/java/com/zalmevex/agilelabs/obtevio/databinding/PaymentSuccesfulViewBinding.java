/*
 * Wraps a NestedScrollView root view that is fixed at construction and returned unchanged from
 * getRoot, the one method ViewBinding asks for.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class PaymentSuccesfulViewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  private PaymentSuccesfulViewBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
