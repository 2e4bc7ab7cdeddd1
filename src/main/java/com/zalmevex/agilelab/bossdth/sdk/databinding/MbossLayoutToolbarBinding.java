package com.zalmevex.agilelab.bossdth.sdk.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding stub that exposes only the root view of the toolbar layout.
 */
public final class MbossLayoutToolbarBinding implements ViewBinding {
  /**
   * This field is never assigned in this class, so getRoot returns whatever it holds.
   */
  private CardView rootView;

  /**
   * Returns the CardView root of the toolbar layout.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
