/*
 * Implements ViewBinding around a single CardView field, which getRoot returns as this binding's
 * root view.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class FragmentAirtelTvPromotionBinding implements ViewBinding {
  private CardView rootView;

  @Override
  public CardView getRoot() {
    return rootView;
  }
}
