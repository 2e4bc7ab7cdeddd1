/*
 * Implements ViewBinding by returning the stored ScrollView rootView field from getRoot, the
 * interface's only method.
 */
package com.android.postaid_jnk.databinding;

import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

public final class FragmentCustomerRelationshipFormBtrBinding implements ViewBinding {
  private ScrollView rootView;

  @Override
  public ScrollView getRoot() {
    return rootView;
  }
}
