/*
 * Implements ViewBinding around a single ImageView field, which getRoot returns as this binding's
 * root view.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

public final class FragmentBannerImageBinding implements ViewBinding {
  private ImageView rootView;

  @Override
  public ImageView getRoot() {
    return rootView;
  }
}
