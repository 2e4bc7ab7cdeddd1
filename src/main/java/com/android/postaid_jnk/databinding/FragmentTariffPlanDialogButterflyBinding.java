/*
 * Implements ViewBinding for a layout whose root is a ScrollView, returning the held root field
 * from getRoot.
 */
package com.android.postaid_jnk.databinding;

import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

public final class FragmentTariffPlanDialogButterflyBinding implements ViewBinding {
  private ScrollView root;

  @Override
  public ScrollView getRoot() {
    return root;
  }
}
