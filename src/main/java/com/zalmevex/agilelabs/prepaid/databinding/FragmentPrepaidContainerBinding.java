/*
 * Declares a ViewBinding whose only member, getRoot, hands back the FrameLayout held in its
 * private rootView field.
 */
package com.zalmevex.agilelabs.prepaid.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentPrepaidContainerBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
