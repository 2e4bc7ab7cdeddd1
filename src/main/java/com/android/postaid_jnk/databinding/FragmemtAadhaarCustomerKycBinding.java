/*
 * Exposes a ConstraintLayout root through the ViewBinding getRoot method by returning the stored
 * rootView field.
 */
package com.android.postaid_jnk.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmemtAadhaarCustomerKycBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
