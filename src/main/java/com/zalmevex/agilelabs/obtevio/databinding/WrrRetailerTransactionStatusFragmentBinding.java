/*
 * Implements ViewBinding whose root is a CardView, returned as stored by getRoot; no child views
 * or factory methods exist.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class WrrRetailerTransactionStatusFragmentBinding implements ViewBinding {
  @NonNull
  private CardView rootView;

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
