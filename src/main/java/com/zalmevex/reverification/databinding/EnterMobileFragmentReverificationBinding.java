/*
 * Keeps a RelativeLayout root and returns it from getRoot, implementing the single ViewBinding
 * method.
 */
package com.zalmevex.reverification.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class EnterMobileFragmentReverificationBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
