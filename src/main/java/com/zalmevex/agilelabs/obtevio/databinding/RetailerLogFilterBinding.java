/*
 * Holds a single LinearLayout as its root view, set once by the private constructor, and returns
 * it from getRoot to satisfy ViewBinding.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RetailerLogFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private RetailerLogFilterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
