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
  public final ImageView lTariffParent;

  @NonNull
  public final ConstraintLayout parentRoot;

  @NonNull
  public final TextView tvGenericInfo;

  /**
   * parentRoot is the same object as rootView when the instance is built by bind.
   */
  private MbossLayoutTariffSelectParentBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ImageView lTariffParent,
      @NonNull ConstraintLayout parentRoot,
      @NonNull TextView tvGenericInfo) {
    this.rootView = rootView;
    this.lTariffParent = lTariffParent;
    this.parentRoot = parentRoot;
    this.tvGenericInfo = tvGenericInfo;
  }

  /**
   * Requires only lTariffParent and tvGenericInfo. parentRoot reuses the root instead of a child
   * lookup.
   */
  @NonNull
  public static MbossLayoutTariffSelectParentBinding bind(@NonNull View view) {
    int id = R.id.Q1;
    ImageView lTariffParent = ViewBindings.findChildViewById(view, id);
    if (lTariffParent != null) {
      ConstraintLayout rootView = (ConstraintLayout) view;
      id = R.id.P6;
      TextView tvGenericInfo = ViewBindings.findChildViewById(view, id);
      if (tvGenericInfo != null) {
        // The root fills both the rootView and parentRoot arguments.
        return new MbossLayoutTariffSelectParentBinding(rootView, lTariffParent, rootView, tvGenericInfo);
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
