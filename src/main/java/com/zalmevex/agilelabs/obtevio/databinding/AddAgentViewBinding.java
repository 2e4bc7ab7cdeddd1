/*
 * View binding whose only member is the LinearLayout root, returned by getRoot.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class AddAgentViewBinding implements ViewBinding {
   private LinearLayout rootView;

   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }
}
