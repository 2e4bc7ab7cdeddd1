/*
 * Implements ViewBinding by returning the stored FrameLayout rootView field from getRoot, the
 * interface's only method.
 */
package com.android.postaid_jnk.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentHomesControllerBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
