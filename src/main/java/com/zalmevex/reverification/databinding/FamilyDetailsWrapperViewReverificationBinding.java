/*
 * Keeps a RelativeLayout root and exposes it via getRoot, the method the ViewBinding interface
 * requires.
 */
package com.zalmevex.reverification.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class FamilyDetailsWrapperViewReverificationBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
