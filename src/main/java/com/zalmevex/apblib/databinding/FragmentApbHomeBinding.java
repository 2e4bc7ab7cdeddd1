/*
 * Holds typed references to the twelve required views of the fragment_apb_home layout, whose root
 * is a FrameLayout. Callers get an instance from inflate, which creates the tree and forwards its
 * root, or from bind on an existing tree. bind resolves ids in a fixed order and turns the
 * error_view child into an ApbErrorLayoutBinding along the way. It then either builds the object
 * from all results or throws a NullPointerException naming the first id it could not find.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.core.util.customviewpager.AutoScrollViewPager;

import me.relex.circleindicator.CircleIndicator;

public final class FragmentApbHomeBinding implements ViewBinding {
  /**
   * The FrameLayout passed to bind; getRoot returns this same view, whose subtree holds every
   * field below.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * bind only checks that a view with this id exists; a view of a different class under
   * banner_view_pager fails with a ClassCastException at its assignment.
   */
  @NonNull
  public final AutoScrollViewPager bannerViewPager;

  @NonNull
  public final CircleIndicator circleindicator;

  @NonNull
  public final RecyclerView dashRecyclerview;

  /**
   * A nested binding for the error_view child, so this one field gives access to that sub-layout's
   * own views.
   */
  @NonNull
  public final ApbErrorLayoutBinding errorView;

  @NonNull
  public final LinearLayout llBalanceBanner;

  /**
   * Typed as LinearLayoutCompat, so a plain LinearLayout under ll_parent would not match this
   * type.
   */
  @NonNull
  public final LinearLayoutCompat llParent;

  @NonNull
  public final LinearLayout llRetailerBalance;

  @NonNull
  public final LinearLayout llShopInsurance;

  @NonNull
  public final TextView marqueeText;

  /**
   * Found with the same search over the root's children as the rest, so it must be a descendant of
   * the root and can never be the root itself.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView rdUpdate;

  @NonNull
  public final TextView tvRetailerBalance;

  private FragmentApbHomeBinding(@NonNull FrameLayout rootView,
      @NonNull AutoScrollViewPager bannerViewPager, @NonNull CircleIndicator circleindicator,
      @NonNull RecyclerView dashRecyclerview, @NonNull ApbErrorLayoutBinding errorView,
      @NonNull LinearLayout llBalanceBanner, @NonNull LinearLayoutCompat llParent,
      @NonNull LinearLayout llRetailerBalance, @NonNull LinearLayout llShopInsurance,
      @NonNull TextView marqueeText, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView rdUpdate, @NonNull TextView tvRetailerBalance) {
    this.rootView = rootView;
    this.bannerViewPager = bannerViewPager;
    this.circleindicator = circleindicator;
    this.dashRecyclerview = dashRecyclerview;
    this.errorView = errorView;
    this.llBalanceBanner = llBalanceBanner;
    this.llParent = llParent;
    this.llRetailerBalance = llRetailerBalance;
    this.llShopInsurance = llShopInsurance;
    this.marqueeText = marqueeText;
    this.nestedScrollView = nestedScrollView;
    this.rdUpdate = rdUpdate;
    this.tvRetailerBalance = tvRetailerBalance;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is returned detached and its layout_ attributes have no parent to
   * resolve against.
   */
  @NonNull
  public static FragmentApbHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApbHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from parent here; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_apb_home, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApbHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every lookup assigns id first, and a break carries that id to the code after the block, so
    // the thrown message always names the view whose check failed.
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

      id = R.id.dash_recyclerview;
      RecyclerView dashRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (dashRecyclerview == null) {
        break missingId;
      }

      id = R.id.error_view;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Built as soon as error_view is found, before the eight later lookups run.
      ApbErrorLayoutBinding binding_errorView = ApbErrorLayoutBinding.bind(errorView);

      id = R.id.ll_balance_banner;
      LinearLayout llBalanceBanner = ViewBindings.findChildViewById(rootView, id);
      if (llBalanceBanner == null) {
        break missingId;
      }

      id = R.id.ll_parent;
      LinearLayoutCompat llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.ll_retailer_balance;
      LinearLayout llRetailerBalance = ViewBindings.findChildViewById(rootView, id);
      if (llRetailerBalance == null) {
        break missingId;
      }

      id = R.id.ll_shop_insurance;
      LinearLayout llShopInsurance = ViewBindings.findChildViewById(rootView, id);
      if (llShopInsurance == null) {
        break missingId;
      }

      id = R.id.marquee_text;
      TextView marqueeText = ViewBindings.findChildViewById(rootView, id);
      if (marqueeText == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rd_update;
      TextView rdUpdate = ViewBindings.findChildViewById(rootView, id);
      if (rdUpdate == null) {
        break missingId;
      }

      id = R.id.tv_retailer_balance;
      TextView tvRetailerBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailerBalance == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only after all twelve checks. A ViewGroup root of another
      // type therefore throws ClassCastException only when every id was found, while a root that
      // is not a ViewGroup fails at the first lookup.
      return new FragmentApbHomeBinding((FrameLayout) rootView, bannerViewPager, circleindicator,
          dashRecyclerview, binding_errorView, llBalanceBanner, llParent, llRetailerBalance,
          llShopInsurance, marqueeText, nestedScrollView, rdUpdate, tvRetailerBalance);
    }
    // Example: if rd_update is the only absent id, the first ten checks pass, id holds
    // R.id.rd_update, and the message ends with its package:id/rd_update name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
