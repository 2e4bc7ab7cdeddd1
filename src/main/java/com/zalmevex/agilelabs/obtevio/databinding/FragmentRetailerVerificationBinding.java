/*
 * Wraps an already created ScrollView as a view binding; it performs no id lookups, and getRoot
 * returns the view passed to the constructor.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

public final class FragmentRetailerVerificationBinding implements ViewBinding {
  private ScrollView rootView;

  public FragmentRetailerVerificationBinding(ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

}
