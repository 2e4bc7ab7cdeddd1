/*
 * View binding that exposes the ScrollView root of its layout through getRoot and nothing else.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

public final class AdharCardDetailViewBinding implements ViewBinding {
   private ScrollView rootView;

   @Override
   public ScrollView getRoot() {
      return this.rootView;
   }
}
