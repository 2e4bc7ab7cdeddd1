/*
 * View binding that exposes the ConstraintLayout root of its layout through getRoot, with no child
 * view fields.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class AgentDropdownListRowBinding implements ViewBinding {
   private ConstraintLayout rootView;

   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
