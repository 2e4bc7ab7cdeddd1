/*
 * View binding whose only member is a CardView root, returned by getRoot.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ActivationApefExpParentItemBinding implements ViewBinding {
   private CardView rootView;

   @Override
   public CardView getRoot() {
      return this.rootView;
   }
}
