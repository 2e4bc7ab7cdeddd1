/*
 * Declares a ViewBinding whose only member, getRoot, gives back the LinearLayout kept in its
 * private rootView field.
 */
package com.zalmevex.agilelabs.prepaid.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SimswapFetchDetailsCustomViewBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
