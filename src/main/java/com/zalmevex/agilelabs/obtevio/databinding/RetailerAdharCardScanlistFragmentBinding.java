/*
 * Keeps one ScrollView as the root view, assigned only in the private constructor, and exposes it
 * through getRoot as this ViewBinding's root view.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RetailerAdharCardScanlistFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private RetailerAdharCardScanlistFragmentBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }
}
