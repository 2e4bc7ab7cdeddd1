/*
 * Wraps a ScrollView root view that is fixed at construction and returned unchanged from getRoot,
 * the method the ViewBinding interface requires.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class QrRechargePaymentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private QrRechargePaymentBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }
}
