/*
 * Gives typed access to the fragment_outlet_summary layout, whose root is a ConstraintLayout. Its
 * ten final fields cover a CardView, two AppCompatImageViews, five AppCompatTextViews, a
 * ViewPager2 and a ProgressBar. The static inflate methods inflate that layout, add it to a parent
 * only on request, and pass the root to bind, which is also the entry point for an already
 * inflated view. bind checks the children in the same order as the fields and returns an instance
 * only if none is missing. Otherwise the first absent id is turned into its resource name and
 * thrown inside a NullPointerException.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zalmevex.apblib.R;

public final class FragmentOutletSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvShopDetails;

  @NonNull
  public final AppCompatImageView imgLocation;

  @NonNull
  public final AppCompatImageView imgMobile;

  @NonNull
  public final AppCompatTextView lblHeader;

  @NonNull
  public final AppCompatTextView lblMobile;

  @NonNull
  public final ViewPager2 outletViewPager;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView txtMobileNumber;

  @NonNull
  public final AppCompatTextView txtShopAddress;

  @NonNull
  public final AppCompatTextView txtShopName;

  private FragmentOutletSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvShopDetails, @NonNull AppCompatImageView imgLocation,
      @NonNull AppCompatImageView imgMobile, @NonNull AppCompatTextView lblHeader,
      @NonNull AppCompatTextView lblMobile, @NonNull ViewPager2 outletViewPager,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView txtMobileNumber,
      @NonNull AppCompatTextView txtShopAddress, @NonNull AppCompatTextView txtShopName) {
    this.rootView = rootView;
    this.cvShopDetails = cvShopDetails;
    this.imgLocation = imgLocation;
    this.imgMobile = imgMobile;
    this.lblHeader = lblHeader;
    this.lblMobile = lblMobile;
    this.outletViewPager = outletViewPager;
    this.progressBar = progressBar;
    this.txtMobileNumber = txtMobileNumber;
    this.txtShopAddress = txtShopAddress;
    this.txtShopName = txtShopName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout passed into bind.
    return rootView;
  }

  @NonNull
  public static FragmentOutletSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root keeps no container layout parameters and is not added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOutletSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the layout itself; attachToRoot false keeps the returned view
    // equal to the layout root.
    View root = inflater.inflate(R.layout.fragment_outlet_summary, parent, false);
    // Beyond layout parameters, addView is the only use of parent, and it needs parent to be
    // non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root has already been added to the parent when attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static FragmentOutletSummaryBinding bind(@NonNull View rootView) {
    // Assigned before every lookup so the error path knows which id failed.
    int id;
    missingId: {
      id = R.id.cvShopDetails;
      CardView cvShopDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvShopDetails == null) {
        break missingId;
      }

      id = R.id.imgLocation;
      AppCompatImageView imgLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.imgMobile;
      AppCompatImageView imgMobile = ViewBindings.findChildViewById(rootView, id);
      if (imgMobile == null) {
        break missingId;
      }

      id = R.id.lblHeader;
      AppCompatTextView lblHeader = ViewBindings.findChildViewById(rootView, id);
      if (lblHeader == null) {
        break missingId;
      }

      id = R.id.lblMobile;
      AppCompatTextView lblMobile = ViewBindings.findChildViewById(rootView, id);
      if (lblMobile == null) {
        break missingId;
      }

      id = R.id.outletViewPager;
      // A view under this id that is not a ViewPager2 fails at this assignment with
      // ClassCastException, not with the missing-view error.
      ViewPager2 outletViewPager = ViewBindings.findChildViewById(rootView, id);
      if (outletViewPager == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txtMobileNumber;
      AppCompatTextView txtMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtMobileNumber == null) {
        break missingId;
      }

      id = R.id.txtShopAddress;
      AppCompatTextView txtShopAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtShopAddress == null) {
        break missingId;
      }

      id = R.id.txtShopName;
      AppCompatTextView txtShopName = ViewBindings.findChildViewById(rootView, id);
      if (txtShopName == null) {
        break missingId;
      }

      // Reached only after all ten children have been found; the ConstraintLayout cast throws if
      // the root has another type.
      return new FragmentOutletSummaryBinding((ConstraintLayout) rootView, cvShopDetails,
          imgLocation, imgMobile, lblHeader, lblMobile, outletViewPager, progressBar,
          txtMobileNumber, txtShopAddress, txtShopName);
    }
    // Example: if progressBar is absent, the first six lookups succeed and the seventh breaks with
    // id = R.id.progressBar. The message then reads "Missing required view with ID: " followed by
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
