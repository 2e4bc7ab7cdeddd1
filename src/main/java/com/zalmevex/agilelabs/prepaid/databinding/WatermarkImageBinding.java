/*
 * View binding whose getRoot returns the LinearLayout held in rootView as the layout's root.
 */
package com.zalmevex.agilelabs.prepaid.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class WatermarkImageBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
