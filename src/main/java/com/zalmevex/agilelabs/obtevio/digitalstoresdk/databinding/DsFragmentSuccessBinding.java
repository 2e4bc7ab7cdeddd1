/*
 * Provides typed references to the views of the ds_fragment_success layout: two cards, a nested
 * ConstraintLayout, three images and seven DSRetailerTypefaceView labels, all under a
 * ConstraintLayout root. inflate produces the tree and passes its root to bind. bind resolves the
 * 13 ids in declaration order and builds the binding only when every one resolves. The first id
 * that fails ends the search and is reported by resource name in a NullPointerException.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelabs.obtevio.digitalstoresdk.R;
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.view.custom.DSRetailerTypefaceView;

public final class DsFragmentSuccessBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it holds the view given to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView card1;

  @NonNull
  public final CardView card2;

  /**
   * Distinct from rootView even though both are ConstraintLayouts: this one is a child found under
   * R.id.O, while the root is the view passed to bind.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final DSRetailerTypefaceView label1;

  @NonNull
  public final DSRetailerTypefaceView label2;

  @NonNull
  public final DSRetailerTypefaceView label3;

  @NonNull
  public final DSRetailerTypefaceView label4;

  @NonNull
  public final DSRetailerTypefaceView label5;

  @NonNull
  public final DSRetailerTypefaceView label6;

  @NonNull
  public final DSRetailerTypefaceView label7;

  /**
   * Reachable only from bind, so every argument has already passed its null check.
   */
  private DsFragmentSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card1,
      @NonNull CardView card2, @NonNull ConstraintLayout layout, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull ImageView image3, @NonNull DSRetailerTypefaceView label1,
      @NonNull DSRetailerTypefaceView label2, @NonNull DSRetailerTypefaceView label3,
      @NonNull DSRetailerTypefaceView label4, @NonNull DSRetailerTypefaceView label5,
      @NonNull DSRetailerTypefaceView label6, @NonNull DSRetailerTypefaceView label7) {
    this.rootView = rootView;
    this.card1 = card1;
    this.card2 = card2;
    this.layout = layout;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsFragmentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the returned view is its own root. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.ds_fragment_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsFragmentSuccessBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the failing id survives the break and can be named in the
    // exception.
    int id;
    missingId: {
      id = R.id.i;
      // Trace: if the card under R.id.i is present but the one under R.id.j is not, id is left at
      // R.id.j when the break runs, and the exception message names that resource.
      CardView card1 = ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.j;
      CardView card2 = ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.O;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.Q;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.U;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.V;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.E0;
      // Each label must be a DSRetailerTypefaceView or a subclass; a different view class with
      // this id fails the assignment's cast with a ClassCastException.
      DSRetailerTypefaceView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.F0;
      DSRetailerTypefaceView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.P0;
      DSRetailerTypefaceView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.S0;
      DSRetailerTypefaceView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.T0;
      DSRetailerTypefaceView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.U0;
      DSRetailerTypefaceView label6 = ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      id = R.id.W0;
      DSRetailerTypefaceView label7 = ViewBindings.findChildViewById(rootView, id);
      if (label7 == null) {
        break missingId;
      }

      // Runs only after all 13 lookups succeed. The root must be a ConstraintLayout for the cast.
      return new DsFragmentSuccessBinding((ConstraintLayout) rootView, card1, card2, layout, image1,
          image2, image3, label1, label2, label3, label4, label5, label6, label7);
    }
    // getResourceName turns the numeric id left by the failed step into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never get a binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
