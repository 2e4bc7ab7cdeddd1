/*
 * Implements ViewBinding for a RelativeLayout root; getRoot returns the private rootView field,
 * and no child views are exposed.
 */
package com.zalmevex.reverification.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RefereeOtpLayoutReverificationBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
