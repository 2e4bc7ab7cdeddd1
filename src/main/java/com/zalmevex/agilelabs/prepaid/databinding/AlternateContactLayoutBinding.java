/*
 * View binding holding one LinearLayout field, rootView, which getRoot returns unchanged to
 * callers.
 */
package com.zalmevex.agilelabs.prepaid.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class AlternateContactLayoutBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
