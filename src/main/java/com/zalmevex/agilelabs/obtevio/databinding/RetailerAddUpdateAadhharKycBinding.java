/*
 * Holds a ScrollView as its root view, set once by the private constructor, and returns it from
 * getRoot to satisfy the ViewBinding interface.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RetailerAddUpdateAadhharKycBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private RetailerAddUpdateAadhharKycBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }
}
