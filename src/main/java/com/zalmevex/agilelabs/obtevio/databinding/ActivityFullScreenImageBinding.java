/*
 * View binding holding the FrameLayout root of its layout, returned by getRoot, with no child
 * views.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityFullScreenImageBinding implements ViewBinding {
   private FrameLayout rootView;

   @Override
   public FrameLayout getRoot() {
      return this.rootView;
   }
}
