/*
 * Keeps one LinearLayout as the root view, assigned only in the private constructor, and exposes
 * it through getRoot as this ViewBinding's root.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RetailerActivationsDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private RetailerActivationsDataBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
