/*
 * Exposes a LinearLayout root through the ViewBinding interface; getRoot returns whatever the
 * rootView field holds.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class FeedbackfeedsMainFragBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
