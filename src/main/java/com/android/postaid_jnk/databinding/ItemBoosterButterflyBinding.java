/*
 * Implements ViewBinding for a list item rooted at a RelativeLayout, returning the held root field
 * from getRoot.
 */
package com.android.postaid_jnk.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemBoosterButterflyBinding implements ViewBinding {
  private RelativeLayout root;

  @Override
  public RelativeLayout getRoot() {
    return root;
  }
}
