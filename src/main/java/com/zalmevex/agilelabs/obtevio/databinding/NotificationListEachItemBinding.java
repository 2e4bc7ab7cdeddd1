/*
 * Stores a LinearLayout root view in a final field through the private constructor and hands that
 * same view back from getRoot for ViewBinding.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class NotificationListEachItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private NotificationListEachItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
