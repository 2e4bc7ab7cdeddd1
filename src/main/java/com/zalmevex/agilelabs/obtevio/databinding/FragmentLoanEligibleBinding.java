/*
 * Holds a SwipeRefreshLayout as the root of this view binding and returns that same field from
 * getRoot.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentLoanEligibleBinding implements ViewBinding {
  private SwipeRefreshLayout rootView;

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }
}
