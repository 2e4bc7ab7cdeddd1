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
 * View binding for the parent tariff selection layout.
 */
public final class MbossLayoutTariffSelectParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleText;

  /**
   * contentLayout is the same object as rootView when the instance is built by bind.
   */
  private MbossLayoutTariffSelectParentBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ImageView iconImage,
      @NonNull ConstraintLayout contentLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
  }

  /**
   * Requires only iconImage and titleText. contentLayout reuses the root instead of a child
   * lookup.
   */
  @NonNull
  public static MbossLayoutTariffSelectParentBinding bind(@NonNull View view) {
    int id = R.id.Q1;
    ImageView iconImage = ViewBindings.findChildViewById(view, id);
    if (iconImage != null) {
      ConstraintLayout rootView = (ConstraintLayout) view;
      id = R.id.P6;
      TextView titleText = ViewBindings.findChildViewById(view, id);
      if (titleText != null) {
        // The root fills both the rootView and contentLayout arguments.
        return new MbossLayoutTariffSelectParentBinding(rootView, iconImage, rootView, titleText);
      }
    }

    // The id variable names the child that was missing, either the icon or the title.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
