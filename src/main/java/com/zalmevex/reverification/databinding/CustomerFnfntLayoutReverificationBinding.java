/*
 * Holds a LinearLayout root and returns it from getRoot, fulfilling the ViewBinding interface.
 */
package com.zalmevex.reverification.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class CustomerFnfntLayoutReverificationBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
