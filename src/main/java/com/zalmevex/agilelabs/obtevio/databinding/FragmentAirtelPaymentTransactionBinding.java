/*
 * Implements ViewBinding with one LinearLayout field; getRoot hands that field back as the root of
 * the binding.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentAirtelPaymentTransactionBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
