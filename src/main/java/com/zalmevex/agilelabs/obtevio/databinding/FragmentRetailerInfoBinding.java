/*
 * Holds a NestedScrollView as the root of this view binding and returns that same field from
 * getRoot.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class FragmentRetailerInfoBinding implements ViewBinding {
  private NestedScrollView rootView;

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
