/*
 * Stores a ScrollView root view in a final field through the private constructor and hands that
 * same view back from getRoot for ViewBinding.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RetailerComissionsViewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private RetailerComissionsViewBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }
}
