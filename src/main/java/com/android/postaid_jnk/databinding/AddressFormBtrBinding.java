/*
 * Exposes the private LinearLayout root field through getRoot, the one method ViewBinding
 * requires.
 */
package com.android.postaid_jnk.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class AddressFormBtrBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
