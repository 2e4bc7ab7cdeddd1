/*
 * Keeps a LinearLayout root and returns it through getRoot, the method required by the ViewBinding
 * interface.
 */
package com.zalmevex.reverification.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class CustomerAddressDetailsLayoutReverificationBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
