/*
 * Implements ViewBinding with a ConstraintLayout root and no child view fields; getRoot returns
 * the private rootView field exactly as stored.
 */
package com.zalmevex.reverification.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ReverificationControllerActivityReverificationBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
