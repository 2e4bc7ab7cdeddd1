/*
 * Exposes a ConstraintLayout as the root of a view binding through getRoot, with no bind or
 * inflate factory.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DsActivityHomeBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
