/*
 * Stores a RelativeLayout root view in a final field through the private constructor and hands
 * that same view back from getRoot for ViewBinding.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RetailerHomeListItemsV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private RetailerHomeListItemsV2Binding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
