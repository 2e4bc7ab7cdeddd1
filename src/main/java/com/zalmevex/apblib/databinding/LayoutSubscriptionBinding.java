/*
 * Binds the commission layout into typed fields: its banner pager, earnings card, commission
 * labels and amounts, and a history container. Both inflate methods inflate the layout without
 * attaching it and then call bind. bind walks the required child IDs in a fixed order and fails on
 * the first absent one with a NullPointerException that names it. The parentView field and getRoot
 * return the same root view, which is cast to a constraint layout partway through the lookups.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.core.util.customviewpager.WrapContentHeightViewPager;

public final class LayoutSubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WrapContentHeightViewPager bannerViewPager;

  @NonNull
  public final CardView cardMainEarnings;

  @NonNull
  public final AppCompatTextView lblExtraCommission;

  @NonNull
  public final AppCompatTextView lblNormalCommission;

  /**
   * Same object as rootView; bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final AppCompatTextView txtCommissionEarned;

  @NonNull
  public final AppCompatTextView txtExtraCommission;

  @NonNull
  public final AppCompatTextView txtHeader;

  @NonNull
  public final AppCompatTextView txtNormalCommission;

  @NonNull
  public final AppCompatTextView txtRupee;

  @NonNull
  public final AppCompatTextView txtRupee2;

  @NonNull
  public final AppCompatTextView txtSubHeader;

  @NonNull
  public final LinearLayoutCompat viewCommissionHistory;

  private LayoutSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull WrapContentHeightViewPager bannerViewPager, @NonNull CardView cardMainEarnings,
      @NonNull AppCompatTextView lblExtraCommission, @NonNull AppCompatTextView lblNormalCommission,
      @NonNull ConstraintLayout parentView, @NonNull AppCompatTextView txtCommissionEarned,
      @NonNull AppCompatTextView txtExtraCommission, @NonNull AppCompatTextView txtHeader,
      @NonNull AppCompatTextView txtNormalCommission, @NonNull AppCompatTextView txtRupee,
      @NonNull AppCompatTextView txtRupee2, @NonNull AppCompatTextView txtSubHeader,
      @NonNull LinearLayoutCompat viewCommissionHistory) {
    this.rootView = rootView;
    this.bannerViewPager = bannerViewPager;
    this.cardMainEarnings = cardMainEarnings;
    this.lblExtraCommission = lblExtraCommission;
    this.lblNormalCommission = lblNormalCommission;
    this.parentView = parentView;
    this.txtCommissionEarned = txtCommissionEarned;
    this.txtExtraCommission = txtExtraCommission;
    this.txtHeader = txtHeader;
    this.txtNormalCommission = txtNormalCommission;
    this.txtRupee = txtRupee;
    this.txtRupee2 = txtRupee2;
    this.txtSubHeader = txtSubHeader;
    this.viewCommissionHistory = viewCommissionHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout parameters; the caller adds getRoot()
    // to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here means the returned view is the layout's root even when a parent is given, which
    // bind relies on; the parent only shapes the layout parameters.
    View root = inflater.inflate(R.layout.layout_subscription, parent, false);
    // addView fails on a null parent, so attachToParent true needs one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubscriptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      id = R.id.banner_view_pager;
      // The generic lookup is cast to the variable's type on assignment, so a view with this ID
      // but of another class throws ClassCastException here rather than being reported as missing.
      WrapContentHeightViewPager bannerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewPager == null) {
        break missingId;
      }

      id = R.id.card_main_earnings;
      CardView cardMainEarnings = ViewBindings.findChildViewById(rootView, id);
      if (cardMainEarnings == null) {
        break missingId;
      }

      id = R.id.lblExtraCommission;
      AppCompatTextView lblExtraCommission = ViewBindings.findChildViewById(rootView, id);
      if (lblExtraCommission == null) {
        break missingId;
      }

      id = R.id.lblNormalCommission;
      AppCompatTextView lblNormalCommission = ViewBindings.findChildViewById(rootView, id);
      if (lblNormalCommission == null) {
        break missingId;
      }

      // This cast runs only after the first four lookups succeed: if the root is not a
      // ConstraintLayout but banner_view_pager is absent, the caller sees the missing-ID error,
      // not a ClassCastException.
      ConstraintLayout parentView = (ConstraintLayout) rootView;

      id = R.id.txtCommissionEarned;
      AppCompatTextView txtCommissionEarned = ViewBindings.findChildViewById(rootView, id);
      if (txtCommissionEarned == null) {
        break missingId;
      }

      id = R.id.txtExtraCommission;
      AppCompatTextView txtExtraCommission = ViewBindings.findChildViewById(rootView, id);
      if (txtExtraCommission == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      AppCompatTextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txtNormalCommission;
      AppCompatTextView txtNormalCommission = ViewBindings.findChildViewById(rootView, id);
      if (txtNormalCommission == null) {
        break missingId;
      }

      id = R.id.txtRupee;
      AppCompatTextView txtRupee = ViewBindings.findChildViewById(rootView, id);
      if (txtRupee == null) {
        break missingId;
      }

      // txtRupee and txtRupee2 are two separate required IDs; if either is absent, binding stops.
      id = R.id.txtRupee2;
      AppCompatTextView txtRupee2 = ViewBindings.findChildViewById(rootView, id);
      if (txtRupee2 == null) {
        break missingId;
      }

      id = R.id.txtSubHeader;
      AppCompatTextView txtSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtSubHeader == null) {
        break missingId;
      }

      id = R.id.viewCommissionHistory;
      LinearLayoutCompat viewCommissionHistory = ViewBindings.findChildViewById(rootView, id);
      if (viewCommissionHistory == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view; the root is cast again for the rootView
      // argument, which cannot fail once the cast for parentView has succeeded.
      return new LayoutSubscriptionBinding((ConstraintLayout) rootView, bannerViewPager,
          cardMainEarnings, lblExtraCommission, lblNormalCommission, parentView,
          txtCommissionEarned, txtExtraCommission, txtHeader, txtNormalCommission, txtRupee,
          txtRupee2, txtSubHeader, viewCommissionHistory);
    }
    // For example, with viewCommissionHistory absent, id holds R.id.viewCommissionHistory at the
    // break and the message ends in id/viewCommissionHistory.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
