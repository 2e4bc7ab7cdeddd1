/*
 * Holds a LinearLayout root view and returns it from getRoot, which the ViewBinding interface
 * requires.
 */
package com.zalmevex.reverification.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivationJourneySelectionReverificationViewLayoutBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
