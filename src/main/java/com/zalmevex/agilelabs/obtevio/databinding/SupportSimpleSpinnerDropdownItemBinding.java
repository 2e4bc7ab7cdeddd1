/*
 * Implements ViewBinding whose root is the custom RetailerTypefaceView itself rather than a layout
 * container, returned by getRoot; no other views or factory methods are declared.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.agilelabs.obtevio.utils.customview.RetailerTypefaceView;

public final class SupportSimpleSpinnerDropdownItemBinding implements ViewBinding {
  @NonNull
  private RetailerTypefaceView rootView;

  @Override
  @NonNull
  public RetailerTypefaceView getRoot() {
    return rootView;
  }
}
