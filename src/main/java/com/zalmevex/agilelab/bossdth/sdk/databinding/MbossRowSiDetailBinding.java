/*
 * Binds a CardView row from layout d1 to two icons, two ConstraintLayout sections and three text
 * views. inflate inflates and delegates to bind. bind interleaves child lookups with the cast of
 * the root and returns a binding only once all seven children are found; otherwise it throws an
 * exception naming the first missing id.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelab.bossdth.sdk.R;

public final class MbossRowSiDetailBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView secondIconView;

  /**
   * Holds the root itself, so cardView and getRoot() return the same CardView.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView detailView;

  private MbossRowSiDetailBinding(@NonNull CardView rootView, @NonNull ImageView iconView,
      @NonNull ImageView secondIconView, @NonNull CardView cardView,
      @NonNull ConstraintLayout firstLayout, @NonNull ConstraintLayout secondLayout,
      @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull TextView detailView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.secondIconView = secondIconView;
    this.cardView = cardView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.detailView = detailView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MbossRowSiDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root joins parent only through the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.d1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbossRowSiDetailBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.O1;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.k2;
      ImageView secondIconView = ViewBindings.findChildViewById(rootView, id);
      if (secondIconView == null) {
        break missingId;
      }

      // This cast sits after the O1 and k2 lookups. A root that is not a CardView but lacks O1
      // fails with the missing-id exception, while one that has both icons fails here with
      // ClassCastException.
      CardView cardView = (CardView) rootView;

      id = R.id.s2;
      ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.D2;
      ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.C6;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.o7;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.o8;
      TextView detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      // All seven lookups have passed, so each argument is non-null as the constructor's
      // annotations require.
      return new MbossRowSiDetailBinding((CardView) rootView, iconView, secondIconView, cardView,
          firstLayout, secondLayout, titleView, subtitleView, detailView);
    }
    // id is whichever of the seven ids was assigned last before the break, which is always the one
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
