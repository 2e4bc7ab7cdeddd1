/*
 * Holds a NestedScrollView as its root view, set once through the private constructor, and returns
 * that view from getRoot to meet the ViewBinding contract.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class NotificationItemViewLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  private NotificationItemViewLayoutBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
