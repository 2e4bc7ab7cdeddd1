/*
 * Implements ViewBinding for a document layout rooted at a LinearLayout, returning the held root
 * field from getRoot.
 */
package com.android.postaid_jnk.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ProofDocumentRefereeLayoutPostpaidBinding implements ViewBinding {
  private LinearLayout root;

  @Override
  public LinearLayout getRoot() {
    return root;
  }
}
