/*
 * Implements ViewBinding by returning the LinearLayout rootView field from getRoot; no other views
 * are held.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class RedirectionPopupBannerBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
