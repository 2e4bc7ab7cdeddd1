/*
 * Binds R.layout.V, a ConstraintLayout with two ImageViews, one included layout and a ViewFlipper.
 * It looks up R.id.b, R.id.c, R.id.i0 and R.id.k1 in that order, the same ids
 * MbossFragmentLoginOtpBinding uses minus R.id.j0. It wraps the include at R.id.i0 in a
 * MbossLayoutOtpGenerateBinding. inflate feeds bind, and a missing id stops the search and is
 * reported by name in a NullPointerException.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelab.bossdth.sdk.R;

public final class MbossFragmentLoginPinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView closeImage;

  /**
   * Nested binding built from the view found at R.id.i0.
   */
  @NonNull
  public final MbossLayoutOtpGenerateBinding generateLayout;

  @NonNull
  public final ViewFlipper viewFlipper;

  private MbossFragmentLoginPinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView logoImage, @NonNull ImageView closeImage,
      @NonNull MbossLayoutOtpGenerateBinding generateLayout, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.closeImage = closeImage;
    this.generateLayout = generateLayout;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbossFragmentLoginPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.V, parent, false);
    // Needs a non-null parent when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbossFragmentLoginPinBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // A break leaves the id of the first missing view in id. For example, with R.id.i0 absent,
    // R.id.k1 is never searched and the message names R.id.i0.
    missingId: {
      id = R.id.b;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.c;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.i0;
      View generateLayout = ViewBindings.findChildViewById(rootView, id);
      if (generateLayout == null) {
        break missingId;
      }
      // Reached only for a non-null view; exceptions from the nested bind are not caught here.
      MbossLayoutOtpGenerateBinding binding_generateLayout = MbossLayoutOtpGenerateBinding.bind(generateLayout);

      id = R.id.k1;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      return new MbossFragmentLoginPinBinding((ConstraintLayout) rootView, logoImage, closeImage,
          binding_generateLayout, viewFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
