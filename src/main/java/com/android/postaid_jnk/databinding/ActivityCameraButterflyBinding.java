/*
 * Exposes the private RelativeLayout root field through getRoot, the one method the ViewBinding
 * interface requires.
 */
package com.android.postaid_jnk.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityCameraButterflyBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
