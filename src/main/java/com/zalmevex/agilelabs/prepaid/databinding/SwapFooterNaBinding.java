/*
 * View binding whose getRoot returns the RelativeLayout held in rootView as the layout's root.
 */
package com.zalmevex.agilelabs.prepaid.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class SwapFooterNaBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
