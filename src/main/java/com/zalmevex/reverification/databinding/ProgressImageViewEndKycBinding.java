/*
 * Implements ViewBinding with a LinearLayout root and no child view fields; getRoot hands back the
 * private rootView field.
 */
package com.zalmevex.reverification.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ProgressImageViewEndKycBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
