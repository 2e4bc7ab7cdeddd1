/*
 * Exposes the private TextView root field through getRoot, the one method the ViewBinding
 * interface requires.
 */
package com.android.postaid_jnk.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class AadharCustomSpinnerItemButterflyBinding implements ViewBinding {
  private TextView rootView;

  @Override
  public TextView getRoot() {
    return rootView;
  }
}
