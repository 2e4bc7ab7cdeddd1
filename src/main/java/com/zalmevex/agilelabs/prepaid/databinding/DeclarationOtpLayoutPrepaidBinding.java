package com.zalmevex.agilelabs.prepaid.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Exposes only the root view of its layout.
 */
public final class DeclarationOtpLayoutPrepaidBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
