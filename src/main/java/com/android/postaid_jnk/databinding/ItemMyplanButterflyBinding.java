/*
 * Implements ViewBinding for a list item rooted at a CardView, returning the held root field from
 * getRoot.
 */
package com.android.postaid_jnk.databinding;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ItemMyplanButterflyBinding implements ViewBinding {
  private CardView root;

  @Override
  public CardView getRoot() {
    return root;
  }
}
