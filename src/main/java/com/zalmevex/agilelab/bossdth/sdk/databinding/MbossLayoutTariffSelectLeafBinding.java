package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelab.bossdth.sdk.R;

/**
 * View binding for the leaf tariff selection layout.
 */
public final class MbossLayoutTariffSelectLeafBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView validityText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView benefitText;

  @NonNull
  public final TextView actionText;

  /**
   * rootView and contentLayout may be the same object, because bind passes the root for both.
   */
  private MbossLayoutTariffSelectLeafBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ImageView iconImage,
      @NonNull ConstraintLayout contentLayout,
      @NonNull TextView titleText,
      @NonNull TextView subtitleText,
      @NonNull TextView priceText,
      @NonNull TextView validityText,
      @NonNull TextView descriptionText,
      @NonNull TextView benefitText,
      @NonNull TextView actionText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.validityText = validityText;
    this.descriptionText = descriptionText;
    this.benefitText = benefitText;
    this.actionText = actionText;
  }

  /**
   * Requires iconImage and seven TextViews, checked in that order. contentLayout is not looked up
   * by ID: it is the root itself.
   */
  @NonNull
  public static MbossLayoutTariffSelectLeafBinding bind(@NonNull View view) {
    int id = R.id.P1;
    ImageView iconImage = ViewBindings.findChildViewById(view, id);
    if (iconImage != null) {
      // The cast happens after iconImage is found. A non-ConstraintLayout root therefore throws
      // ClassCastException only when that icon is present.
      ConstraintLayout rootView = (ConstraintLayout) view;
      id = R.id.C6;
      TextView titleText = ViewBindings.findChildViewById(view, id);
      if (titleText != null) {
        id = R.id.H6;
        TextView subtitleText = ViewBindings.findChildViewById(view, id);
        if (subtitleText != null) {
          id = R.id.R6;
          TextView priceText = ViewBindings.findChildViewById(view, id);
          if (priceText != null) {
            id = R.id.p7;
            TextView validityText = ViewBindings.findChildViewById(view, id);
            if (validityText != null) {
              id = R.id.t7;
              TextView descriptionText = ViewBindings.findChildViewById(view, id);
              if (descriptionText != null) {
                id = R.id.J7;
                TextView benefitText = ViewBindings.findChildViewById(view, id);
                if (benefitText != null) {
                  id = R.id.i8;
                  TextView actionText = ViewBindings.findChildViewById(view, id);
                  if (actionText != null) {
                    // The root is passed twice, as rootView and as contentLayout, so both fields
                    // refer to the same view.
                    return new MbossLayoutTariffSelectLeafBinding(
                        rootView,
                        iconImage,
                        rootView,
                        titleText,
                        subtitleText,
                        priceText,
                        validityText,
                        descriptionText,
                        benefitText,
                        actionText);
                  }
                }
              }
            }
          }
        }
      }
    }

    // The id variable holds the ID of the first missing child. The root cast is never reported
    // here, because it throws a different exception.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the same view as contentLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
