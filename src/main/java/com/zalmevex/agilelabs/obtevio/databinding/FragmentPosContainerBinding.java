/*
 * Holds a FrameLayout as the root of this view binding and returns that field from getRoot.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentPosContainerBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
