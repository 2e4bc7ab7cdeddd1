/*
 * Holds a SwipeRefreshLayout as its root view, set once through the private constructor, and
 * returns that view from getRoot to meet the ViewBinding contract.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class RetailerAccountDetailsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  private RetailerAccountDetailsBinding(@NonNull SwipeRefreshLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }
}
