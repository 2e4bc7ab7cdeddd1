/*
 * View binding holding only the RelativeLayout root of its layout, which getRoot returns.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class AgentAadhaarAuthViewBinding implements ViewBinding {
   private RelativeLayout rootView;

   @Override
   public RelativeLayout getRoot() {
      return this.rootView;
   }
}
