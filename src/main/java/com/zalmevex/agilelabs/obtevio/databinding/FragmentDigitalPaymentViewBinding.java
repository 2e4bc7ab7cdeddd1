/*
 * Wraps a NestedScrollView root for ViewBinding, with getRoot returning the rootView field and
 * nothing else.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class FragmentDigitalPaymentViewBinding implements ViewBinding {
  private NestedScrollView rootView;

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }
}
