/*
 * View binding that exposes the LinearLayout root of its layout through getRoot and nothing else.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class AadharPosAgentInformationViewBinding implements ViewBinding {
   private LinearLayout rootView;

   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }
}
