/*
 * Declares a ViewBinding whose only member, getRoot, hands back the RelativeLayout held in its
 * private rootView field.
 */
package com.zalmevex.agilelabs.prepaid.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentSimSwapNaBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
