/*
 * Holds a single LinearLayout as its root view, set once through the private constructor, and
 * returns it from getRoot to meet the ViewBinding contract.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class NewAddAgentListFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private NewAddAgentListFooterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
