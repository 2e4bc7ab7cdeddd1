/*
 * Implements ViewBinding for a header layout rooted at a RelativeLayout, returning the root field
 * from getRoot.
 */
package com.android.postaid_jnk.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class HeaderButterflyBinding implements ViewBinding {
  private RelativeLayout root;

  @Override
  public RelativeLayout getRoot() {
    return root;
  }
}
