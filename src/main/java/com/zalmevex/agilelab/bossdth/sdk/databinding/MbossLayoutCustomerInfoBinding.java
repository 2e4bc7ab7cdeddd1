package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

/**
 * Has no bind or inflate method here, so rootView is never assigned in this class and getRoot
 * returns null.
 */
public final class MbossLayoutCustomerInfoBinding implements ViewBinding {
  private ScrollView rootView;

  @Override
  public ScrollView getRoot() {
    return rootView;
  }
}
