/*
 * Binding for a ScrollView-rooted layout; getRoot hands back whatever ScrollView rootView
 * currently holds.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

public final class FragmentBundleOfferBinding implements ViewBinding {
  private ScrollView rootView;

  @Override
  public ScrollView getRoot() {
    return rootView;
  }
}
