/*
 * Binds R.layout.U, a ConstraintLayout with two ImageViews, a ViewFlipper and two included
 * layouts. bind looks up the plain views directly. For the includes at R.id.i0 and R.id.j0, it
 * finds the included root and hands it to MbossLayoutOtpGenerateBinding.bind and
 * MbossLayoutOtpVerifyBinding.bind, storing the nested bindings rather than the raw views. A
 * missing id ends the lookups and is reported by name in a NullPointerException.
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

public final class MbossFragmentLoginOtpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView closeImage;

  /**
   * A nested binding; the views of the include are reached through this field, not directly on
   * this class.
   */
  @NonNull
  public final MbossLayoutOtpGenerateBinding generateLayout;

  @NonNull
  public final MbossLayoutOtpVerifyBinding verifyLayout;

  @NonNull
  public final ViewFlipper viewFlipper;

  private MbossFragmentLoginOtpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView logoImage, @NonNull ImageView closeImage,
      @NonNull MbossLayoutOtpGenerateBinding generateLayout,
      @NonNull MbossLayoutOtpVerifyBinding verifyLayout, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.closeImage = closeImage;
    this.generateLayout = generateLayout;
    this.verifyLayout = verifyLayout;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbossFragmentLoginOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.U, parent, false);
    // With attachToParent true the parent must be non-null, since the root is added with addView
    // after an unattached inflate.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbossFragmentLoginOtpBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Lookups run R.id.b, c, i0, j0, k1; the first null leaves its id in id and skips the rest. So
    // if R.id.c is missing, the message names R.id.c and neither include is ever bound.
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
      // Runs only after the null check above, so the nested bind always gets a real view; anything
      // it throws passes straight out of this method.
      MbossLayoutOtpGenerateBinding binding_generateLayout = MbossLayoutOtpGenerateBinding.bind(generateLayout);

      id = R.id.j0;
      View verifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (verifyLayout == null) {
        break missingId;
      }
      MbossLayoutOtpVerifyBinding binding_verifyLayout = MbossLayoutOtpVerifyBinding.bind(verifyLayout);

      id = R.id.k1;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new MbossFragmentLoginOtpBinding((ConstraintLayout) rootView, logoImage, closeImage,
          binding_generateLayout, binding_verifyLayout, viewFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
