/*
 * Holds a RelativeLayout as its root view, set once by the private constructor, and returns it
 * from getRoot to satisfy the ViewBinding interface.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PaymentMpinDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private PaymentMpinDialogBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
