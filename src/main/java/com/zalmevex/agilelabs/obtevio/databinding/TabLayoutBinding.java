/*
 * Implements ViewBinding whose whole root is a single ImageView, returned by getRoot; no children
 * or factory methods are declared.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TabLayoutBinding implements ViewBinding {
  @NonNull
  private ImageView rootView;

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }
}
