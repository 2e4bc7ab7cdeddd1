/*
 * Declares a ViewBinding whose only member, getRoot, returns the CardView held in its private
 * rootView field.
 */
package com.zalmevex.agilelabs.prepaid.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class MpinResetDialogViewBinding implements ViewBinding {
  @NonNull
  private CardView rootView;

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
