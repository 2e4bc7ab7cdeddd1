/*
 * View binding whose root is a single TextView, returned by getRoot, with no child views.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class AadharCustomSpinnerItemBinding implements ViewBinding {
   private TextView rootView;

   @Override
   public TextView getRoot() {
      return this.rootView;
   }
}
