/*
 * Binds the header view. bind finds the logo ImageView and the title text view under the given
 * root and stores them, with the root cast to ConstraintLayout, in an immutable holder. Lookups
 * run in a fixed order and stop at the first missing view.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelabs.obtevio.digitalstoresdk.R;
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.view.custom.DSRetailerTypefaceView;

public final class DsCustomHeaderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final DSRetailerTypefaceView titleTextView;

  private DsCustomHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView logoImage, @NonNull DSRetailerTypefaceView titleTextView) {
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static DsCustomHeaderViewBinding bind(@NonNull View rootView) {
    // id of the view being looked up, reported if it is missing
    int id = R.id.c;
    ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (logoImage != null) {
      id = R.id.B0;
      DSRetailerTypefaceView titleTextView = (DSRetailerTypefaceView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView != null) {
        // The root is cast only after both children are found, so a root that is not a
        // ConstraintLayout throws ClassCastException at this point.
        return new DsCustomHeaderViewBinding((ConstraintLayout) rootView, logoImage, titleTextView);
      }
    }
    // If the logo is missing, the message names R.id.c; if only the title is missing, it names
    // R.id.B0.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
