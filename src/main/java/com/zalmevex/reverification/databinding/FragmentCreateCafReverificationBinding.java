/*
 * Holds a ScrollView root and returns it from getRoot, the one method the ViewBinding interface
 * requires.
 */
package com.zalmevex.reverification.databinding;

import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

public final class FragmentCreateCafReverificationBinding implements ViewBinding {
  private ScrollView rootView;

  @Override
  public ScrollView getRoot() {
    return rootView;
  }
}
