/*
 * Exposes the private LinearLayout root field through getRoot, the one method the ViewBinding
 * interface requires.
 */
package com.android.postaid_jnk.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class CustomViewConnectionDetailsFormBtrBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
