package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding stub that exposes only the root view of the order placed layout.
 */
public final class MbossLayoutOrderPlacedBinding implements ViewBinding {
  /**
   * This field is never assigned in this class, so getRoot returns whatever it holds.
   */
  private LinearLayout rootView;

  /**
   * Returns the LinearLayout root of the order placed layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
