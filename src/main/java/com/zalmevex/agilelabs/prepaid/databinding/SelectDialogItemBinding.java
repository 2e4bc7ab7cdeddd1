/*
 * Declares a ViewBinding whose only member, getRoot, returns the TextView held in its private
 * rootView field.
 */
package com.zalmevex.agilelabs.prepaid.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SelectDialogItemBinding implements ViewBinding {
  @NonNull
  private TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
