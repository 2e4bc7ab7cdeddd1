/*
 * Exposes a RelativeLayout root through the ViewBinding interface; getRoot returns whatever the
 * rootView field holds.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class ForgotPasswordFragmentBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
