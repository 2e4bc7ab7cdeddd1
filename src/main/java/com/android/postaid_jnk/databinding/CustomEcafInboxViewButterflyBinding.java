/*
 * Exposes the private CardView root field through getRoot, the one method the ViewBinding
 * interface requires.
 */
package com.android.postaid_jnk.databinding;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CustomEcafInboxViewButterflyBinding implements ViewBinding {
  private CardView rootView;

  @Override
  public CardView getRoot() {
    return rootView;
  }
}
