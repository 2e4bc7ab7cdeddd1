/*
 * Satisfies the ViewBinding contract by returning its stored rootView field, a RelativeLayout,
 * from getRoot.
 */
package com.android.postaid_jnk.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentNewRetailControllerJkButterflyBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
