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
  public final ImageView lTariffLeaf;

  @NonNull
  public final ConstraintLayout leafRoot;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvDbr;

  @NonNull
  public final TextView tvHdChannelCount;

  @NonNull
  public final TextView tvNewCost;

  @NonNull
  public final TextView tvOldCost;

  @NonNull
  public final TextView tvSdChannelCount;

  @NonNull
  public final TextView tvValidity;

  /**
   * rootView and leafRoot may be the same object, because bind passes the root for both.
   */
  private MbossLayoutTariffSelectLeafBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ImageView lTariffLeaf,
      @NonNull ConstraintLayout leafRoot,
      @NonNull TextView tvCost,
      @NonNull TextView tvDbr,
      @NonNull TextView tvHdChannelCount,
      @NonNull TextView tvNewCost,
      @NonNull TextView tvOldCost,
      @NonNull TextView tvSdChannelCount,
      @NonNull TextView tvValidity) {
    this.rootView = rootView;
    this.lTariffLeaf = lTariffLeaf;
    this.leafRoot = leafRoot;
    this.tvCost = tvCost;
    this.tvDbr = tvDbr;
    this.tvHdChannelCount = tvHdChannelCount;
    this.tvNewCost = tvNewCost;
    this.tvOldCost = tvOldCost;
    this.tvSdChannelCount = tvSdChannelCount;
    this.tvValidity = tvValidity;
  }

  /**
   * Requires lTariffLeaf and seven TextViews, checked in that order. leafRoot is not looked up
   * by ID: it is the root itself.
   */
  @NonNull
  public static MbossLayoutTariffSelectLeafBinding bind(@NonNull View view) {
    int id = R.id.P1;
    ImageView lTariffLeaf = ViewBindings.findChildViewById(view, id);
    if (lTariffLeaf != null) {
      // The cast happens after lTariffLeaf is found. A non-ConstraintLayout root therefore throws
      // ClassCastException only when that icon is present.
      ConstraintLayout rootView = (ConstraintLayout) view;
      id = R.id.C6;
      TextView tvCost = ViewBindings.findChildViewById(view, id);
      if (tvCost != null) {
        id = R.id.H6;
        TextView tvDbr = ViewBindings.findChildViewById(view, id);
        if (tvDbr != null) {
          id = R.id.R6;
          TextView tvHdChannelCount = ViewBindings.findChildViewById(view, id);
          if (tvHdChannelCount != null) {
            id = R.id.p7;
            TextView tvNewCost = ViewBindings.findChildViewById(view, id);
            if (tvNewCost != null) {
              id = R.id.t7;
              TextView tvOldCost = ViewBindings.findChildViewById(view, id);
              if (tvOldCost != null) {
                id = R.id.J7;
                TextView tvSdChannelCount = ViewBindings.findChildViewById(view, id);
                if (tvSdChannelCount != null) {
                  id = R.id.i8;
                  TextView tvValidity = ViewBindings.findChildViewById(view, id);
                  if (tvValidity != null) {
                    // The root is passed twice, as rootView and as leafRoot, so both fields
                    // refer to the same view.
                    return new MbossLayoutTariffSelectLeafBinding(
                        rootView,
                        lTariffLeaf,
                        rootView,
                        tvCost,
                        tvDbr,
                        tvHdChannelCount,
                        tvNewCost,
                        tvOldCost,
                        tvSdChannelCount,
                        tvValidity);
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
   * Returns the same view as leafRoot.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
