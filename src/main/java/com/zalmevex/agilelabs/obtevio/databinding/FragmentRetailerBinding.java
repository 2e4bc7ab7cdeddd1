/*
 * Holds a TableLayout as the root of this view binding and returns that field from getRoot.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentRetailerBinding implements ViewBinding {
  private TableLayout rootView;

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }
}
