/*
 * Exposes a CardView as a view binding's root through getRoot; it declares no child fields and no
 * factory methods.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class MbossRowStringCardItemBinding implements ViewBinding {
  @NonNull
  private CardView rootView;

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
