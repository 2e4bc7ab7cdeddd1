/*
 * Exposes a RelativeLayout as the root of a view binding through getRoot, with no bind or inflate
 * factory.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class DsCustomFooterViewBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
