/*
 * Declares a ViewBinding whose only member, getRoot, returns the ScrollView held in its private
 * rootView field.
 */
package com.zalmevex.agilelabs.prepaid.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentCreateCafBinding implements ViewBinding {
  @NonNull
  private ScrollView rootView;

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }
}
