/*
 * Keeps one RelativeLayout as the root view, assigned only in the private constructor, and exposes
 * it through getRoot as this ViewBinding's root.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PaymentSelectionDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private PaymentSelectionDialogBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
