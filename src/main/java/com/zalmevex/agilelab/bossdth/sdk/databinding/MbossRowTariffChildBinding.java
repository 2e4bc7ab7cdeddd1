/*
 * Binds a CardView row from layout m1 to its single title text view. inflate creates the tree and
 * calls bind. bind needs no labeled block because only one child is looked up, and a missing one
 * throws at once.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelab.bossdth.sdk.R;

public final class MbossRowTariffChildBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the root itself, the same object getRoot() returns.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView titleView;

  private MbossRowTariffChildBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MbossRowTariffChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, which is asked to add the row after
    // inflation.
    View root = inflater.inflate(R.layout.m1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbossRowTariffChildBinding bind(@NonNull View rootView) {
    // The root cast comes before the I6 lookup, so a root that is not a CardView fails with
    // ClassCastException even when I6 exists.
    CardView cardView = (CardView) rootView;

    int id = R.id.I6;
    TextView titleView = ViewBindings.findChildViewById(rootView, id);
    if (titleView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new MbossRowTariffChildBinding((CardView) rootView, cardView, titleView);
  }
}
