/*
 * ViewBinding with a LinearLayout root and no child fields; getRoot simply returns the stored
 * rootView.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentDigitalStoreTransactionsBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
