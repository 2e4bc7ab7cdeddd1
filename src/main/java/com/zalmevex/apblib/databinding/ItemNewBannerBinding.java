/*
 * Binds the item_new_banner layout, a ConstraintLayout holding an AutoScrollViewPager, a
 * CircleIndicator and a CardView. bind only finds these views and stores them; it sets no adapter,
 * starts no scrolling and does not connect the indicator to the pager. A missing view ends bind
 * with a NullPointerException naming the first id not found, checked in the order pager,
 * indicator, card.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.core.util.customviewpager.AutoScrollViewPager;

import me.relex.circleindicator.CircleIndicator;

public final class ItemNewBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoScrollViewPager bannerViewPager;

  @NonNull
  public final CircleIndicator circleindicator;

  @NonNull
  public final CardView cvBannerView;

  private ItemNewBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoScrollViewPager bannerViewPager, @NonNull CircleIndicator circleindicator,
      @NonNull CardView cvBannerView) {
    this.rootView = rootView;
    this.bannerViewPager = bannerViewPager;
    this.circleindicator = circleindicator;
    this.cvBannerView = cvBannerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching means the returned view is the layout root,
    // which is what bind expects; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.item_new_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewBannerBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.banner_view_pager;
      AutoScrollViewPager bannerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewPager == null) {
        break missingId;
      }

      id = R.id.circleindicator;
      CircleIndicator circleindicator = ViewBindings.findChildViewById(rootView, id);
      if (circleindicator == null) {
        break missingId;
      }

      id = R.id.cv_bannerView;
      CardView cvBannerView = ViewBindings.findChildViewById(rootView, id);
      if (cvBannerView == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null, so the constructor always receives
      // three real views alongside the cast root.
      return new ItemNewBannerBinding((ConstraintLayout) rootView, bannerViewPager, circleindicator,
          cvBannerView);
    }
    // Resolves the failing id to its full resource name for the message; a missing indicator, for
    // instance, yields the circleindicator entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
