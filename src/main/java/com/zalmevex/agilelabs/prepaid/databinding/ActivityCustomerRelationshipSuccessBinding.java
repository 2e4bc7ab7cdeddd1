/*
 * View binding exposing one private FrameLayout field, rootView, which getRoot returns as the
 * layout root.
 */
package com.zalmevex.agilelabs.prepaid.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityCustomerRelationshipSuccessBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
