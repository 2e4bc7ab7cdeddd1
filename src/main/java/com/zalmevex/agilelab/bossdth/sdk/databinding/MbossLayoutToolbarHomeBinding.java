/*
 * Binds a home toolbar layout whose ConstraintLayout root also serves as toolbarLayout, together
 * with a back button, a logo image and two text views. bind finds the four children in order and
 * throws naming the first one missing. The root is reused rather than looked up, so rootView and
 * toolbarLayout are the same object.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelab.bossdth.sdk.R;

/**
 * View binding for the home toolbar layout.
 */
public final class MbossLayoutToolbarHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageView logoImage;

  /**
   * Same object as the root when built by bind, so changes made through it affect the view getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private MbossLayoutToolbarHomeBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton,
      @NonNull ImageView logoImage,
      @NonNull ConstraintLayout toolbarLayout,
      @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.logoImage = logoImage;
    this.toolbarLayout = toolbarLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static MbossLayoutToolbarHomeBinding bind(@NonNull View view) {
    int id = R.id.s1;
    ImageButton backButton = ViewBindings.findChildViewById(view, id);
    if (backButton != null) {
      id = R.id.X1;
      ImageView logoImage = ViewBindings.findChildViewById(view, id);
      if (logoImage != null) {
        // The cast comes after the two image lookups and before the text lookups, so a root of
        // another type throws ClassCastException only if both images are present.
        ConstraintLayout rootView = (ConstraintLayout) view;
        id = R.id.V6;
        TextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
          id = R.id.Z7;
          TextView subtitleText = ViewBindings.findChildViewById(view, id);
          if (subtitleText != null) {
            return new MbossLayoutToolbarHomeBinding(rootView, backButton, logoImage, rootView, titleText, subtitleText);
          }
        }
      }
    }

    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
