/*
 * Holds typed references to the views of the ds_fragment_detail layout, so callers can reach them
 * without doing their own lookups. inflate builds the view tree from that layout, optionally adds
 * it to a parent, and hands the root to bind. bind looks up 27 child views by id in a fixed order
 * and, only when all are found, passes them with the root to the private constructor. A missing
 * view stops the lookups at once and surfaces as a NullPointerException naming that id, so every
 * field of an instance is non-null. The root must be a RelativeLayout because bind casts it.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelabs.obtevio.digitalstoresdk.R;
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.carousel.StoriesProgressView;
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.view.custom.DSRetailerTypefaceView;

public final class DsFragmentDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DSRetailerTypefaceView primaryText;

  @NonNull
  public final DSRetailerTypefaceView secondaryText;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final CardView card1;

  @NonNull
  public final CardView card2;

  @NonNull
  public final CardView card3;

  @NonNull
  public final CardView card4;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final DSRetailerTypefaceView text1;

  @NonNull
  public final DSRetailerTypefaceView text2;

  @NonNull
  public final DSRetailerTypefaceView text3;

  @NonNull
  public final View divider;

  @NonNull
  public final CardView card5;

  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final RecyclerView offerList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View separator;

  @NonNull
  public final StoriesProgressView storiesProgress;

  @NonNull
  public final DSRetailerTypefaceView text4;

  @NonNull
  public final DSRetailerTypefaceView text5;

  @NonNull
  public final DSRetailerTypefaceView text6;

  @NonNull
  public final DSRetailerTypefaceView text7;

  @NonNull
  public final DSRetailerTypefaceView text8;

  @NonNull
  public final DSRetailerTypefaceView text9;

  /**
   * Private so that bind is the only way to build an instance, which means every argument has
   * already been checked for null and the root already cast to RelativeLayout.
   */
  private DsFragmentDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull DSRetailerTypefaceView primaryText, @NonNull DSRetailerTypefaceView secondaryText,
      @NonNull RelativeLayout layout, @NonNull CardView card1, @NonNull CardView card2,
      @NonNull CardView card3, @NonNull CardView card4, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull ConstraintLayout container, @NonNull ImageView image3,
      @NonNull DSRetailerTypefaceView text1, @NonNull DSRetailerTypefaceView text2,
      @NonNull DSRetailerTypefaceView text3, @NonNull View divider, @NonNull CardView card5,
      @NonNull RecyclerView productList, @NonNull RecyclerView offerList,
      @NonNull NestedScrollView scrollView, @NonNull View separator,
      @NonNull StoriesProgressView storiesProgress, @NonNull DSRetailerTypefaceView text4,
      @NonNull DSRetailerTypefaceView text5, @NonNull DSRetailerTypefaceView text6,
      @NonNull DSRetailerTypefaceView text7, @NonNull DSRetailerTypefaceView text8,
      @NonNull DSRetailerTypefaceView text9) {
    this.rootView = rootView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.layout = layout;
    this.card1 = card1;
    this.card2 = card2;
    this.card3 = card3;
    this.card4 = card4;
    this.image1 = image1;
    this.image2 = image2;
    this.container = container;
    this.image3 = image3;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.divider = divider;
    this.card5 = card5;
    this.productList = productList;
    this.offerList = offerList;
    this.scrollView = scrollView;
    this.separator = separator;
    this.storiesProgress = storiesProgress;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.text8 = text8;
    this.text9 = text9;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root that was passed to bind or produced by inflate, never the parent it may
    // have been added to.
    return rootView;
  }

  @NonNull
  public static DsFragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout parameters from the
    // parent while still returning the inflated root itself. Inflating with true would return the
    // parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.ds_fragment_detail, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly. The root is added only after inflation, so the returned binding still wraps the
    // layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsFragmentDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each step stores its id, looks the view up among rootView's children, and breaks out of this
    // block on null; reaching the return means all 27 views were found. Because the lookups run in
    // this order, only the first missing id is reported. For example, if the views for R.id.y and
    // R.id.P are both absent, id is left at R.id.y when the break runs and the message names that
    // resource.
    missingId: {
      id = R.id.f;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment. A view that has this id but another class fails with a ClassCastException
      // rather than the missing-view exception.
      DSRetailerTypefaceView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.r;
      DSRetailerTypefaceView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.t;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.y;
      CardView card1 = ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.z;
      CardView card2 = ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.A;
      CardView card3 = ViewBindings.findChildViewById(rootView, id);
      if (card3 == null) {
        break missingId;
      }

      id = R.id.B;
      CardView card4 = ViewBindings.findChildViewById(rootView, id);
      if (card4 == null) {
        break missingId;
      }

      id = R.id.N;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.W;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.P;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.T;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.Z;
      DSRetailerTypefaceView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.a0;
      DSRetailerTypefaceView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.b0;
      DSRetailerTypefaceView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.m0;
      // Declared as plain View, so any view class carrying this id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.o0;
      CardView card5 = ViewBindings.findChildViewById(rootView, id);
      if (card5 == null) {
        break missingId;
      }

      id = R.id.s0;
      RecyclerView productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.t0;
      RecyclerView offerList = ViewBindings.findChildViewById(rootView, id);
      if (offerList == null) {
        break missingId;
      }

      id = R.id.v0;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.w0;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.x0;
      // The element with this id must be a StoriesProgressView or a subclass for the assignment's
      // cast to succeed.
      StoriesProgressView storiesProgress = ViewBindings.findChildViewById(rootView, id);
      if (storiesProgress == null) {
        break missingId;
      }

      id = R.id.G0;
      DSRetailerTypefaceView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.H0;
      DSRetailerTypefaceView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.I0;
      DSRetailerTypefaceView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.O0;
      DSRetailerTypefaceView text7 = ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      id = R.id.X0;
      DSRetailerTypefaceView text8 = ViewBindings.findChildViewById(rootView, id);
      if (text8 == null) {
        break missingId;
      }

      id = R.id.Y0;
      DSRetailerTypefaceView text9 = ViewBindings.findChildViewById(rootView, id);
      if (text9 == null) {
        break missingId;
      }

      // The cast requires the passed view to be a RelativeLayout; any other root type throws a
      // ClassCastException here, after all child lookups have already succeeded.
      return new DsFragmentDetailBinding((RelativeLayout) rootView, primaryText, secondaryText,
          layout, card1, card2, card3, card4, image1, image2, container, image3, text1, text2,
          text3, divider, card5, productList, offerList, scrollView, separator, storiesProgress,
          text4, text5, text6, text7, text8, text9);
    }
    // Reached only through a break. getResourceName turns the failing integer id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
