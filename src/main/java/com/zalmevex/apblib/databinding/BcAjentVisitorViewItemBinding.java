/*
 * Wraps one inflated card layout and exposes its rating bar and ten text views as final fields, so
 * callers reach each child without doing their own lookups. Both inflate overloads inflate
 * R.layout.bc_ajent_visitor_view_item and hand the root to bind. bind fetches every child by id in
 * a fixed order and only then calls the private constructor. A layout missing any of them ends in
 * an exception naming the first absent id, and getRoot returns the same view that bind was given.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.customview.BoldTextView;
import com.garnerex.retailer.core.customview.RegulerTextView;

public final class BcAjentVisitorViewItemBinding implements ViewBinding {
  /**
   * The root must be a CardView, because bind casts whatever view it receives to this type; any
   * other root type fails there with a ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final BoldTextView tvBcDate;

  @NonNull
  public final BoldTextView tvBcDest;

  @NonNull
  public final BoldTextView tvBcEmpo;

  @NonNull
  public final BoldTextView tvBcFeedbacks;

  @NonNull
  public final BoldTextView tvBcMobile;

  @NonNull
  public final BoldTextView tvBcName;

  @NonNull
  public final BoldTextView tvBcOrg;

  @NonNull
  public final BoldTextView tvBcTime;

  @NonNull
  public final RegulerTextView tvEntryCount;

  @NonNull
  public final RegulerTextView tvLblEmpoId;

  /**
   * Private, so an instance only comes from bind, which has already checked that each view is
   * non-null; the constructor itself stores the views without further checks.
   */
  private BcAjentVisitorViewItemBinding(@NonNull CardView rootView, @NonNull RatingBar ratingBar,
      @NonNull BoldTextView tvBcDate, @NonNull BoldTextView tvBcDest,
      @NonNull BoldTextView tvBcEmpo, @NonNull BoldTextView tvBcFeedbacks,
      @NonNull BoldTextView tvBcMobile, @NonNull BoldTextView tvBcName,
      @NonNull BoldTextView tvBcOrg, @NonNull BoldTextView tvBcTime,
      @NonNull RegulerTextView tvEntryCount, @NonNull RegulerTextView tvLblEmpoId) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
    this.tvBcDate = tvBcDate;
    this.tvBcDest = tvBcDest;
    this.tvBcEmpo = tvBcEmpo;
    this.tvBcFeedbacks = tvBcFeedbacks;
    this.tvBcMobile = tvBcMobile;
    this.tvBcName = tvBcName;
    this.tvBcOrg = tvBcOrg;
    this.tvBcTime = tvBcTime;
    this.tvEntryCount = tvEntryCount;
    this.tvLblEmpoId = tvLblEmpoId;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attaching, so the root gets no
   * layout params from a parent and stays detached for the caller to place.
   */
  @NonNull
  public static BcAjentVisitorViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BcAjentVisitorViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from its XML
    // attributes. attachToRoot is false because inflate would otherwise return the parent rather
    // than the new root, so the adding is done just below instead.
    View root = inflater.inflate(R.layout.bc_ajent_visitor_view_item, parent, false);
    // The root is added as the parent's last child before binding, so if a child view is missing
    // the exception is thrown after the root is already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view that already holds this card layout and runs the same id checks that inflate
   * runs, without inflating anything.
   */
  @NonNull
  public static BcAjentVisitorViewItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    // The eleven lookups run in this order, and the first one that returns null ends the block. If
    // tv_bc_date and tv_bc_time are both missing, for instance, the exception names tv_bc_date
    // because its check comes first.
    missingId: {
      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_bc_date;
      BoldTextView tvBcDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBcDate == null) {
        break missingId;
      }

      id = R.id.tv_bc_dest;
      BoldTextView tvBcDest = ViewBindings.findChildViewById(rootView, id);
      if (tvBcDest == null) {
        break missingId;
      }

      id = R.id.tv_bc_empo;
      BoldTextView tvBcEmpo = ViewBindings.findChildViewById(rootView, id);
      if (tvBcEmpo == null) {
        break missingId;
      }

      id = R.id.tv_bc_feedbacks;
      BoldTextView tvBcFeedbacks = ViewBindings.findChildViewById(rootView, id);
      if (tvBcFeedbacks == null) {
        break missingId;
      }

      id = R.id.tv_bc_mobile;
      BoldTextView tvBcMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvBcMobile == null) {
        break missingId;
      }

      id = R.id.tv_bc_name;
      BoldTextView tvBcName = ViewBindings.findChildViewById(rootView, id);
      if (tvBcName == null) {
        break missingId;
      }

      id = R.id.tv_bc_org;
      BoldTextView tvBcOrg = ViewBindings.findChildViewById(rootView, id);
      if (tvBcOrg == null) {
        break missingId;
      }

      id = R.id.tv_bc_time;
      BoldTextView tvBcTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBcTime == null) {
        break missingId;
      }

      id = R.id.tv_entry_count;
      RegulerTextView tvEntryCount = ViewBindings.findChildViewById(rootView, id);
      if (tvEntryCount == null) {
        break missingId;
      }

      id = R.id.tv_lbl_empoId;
      RegulerTextView tvLblEmpoId = ViewBindings.findChildViewById(rootView, id);
      if (tvLblEmpoId == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast to CardView is the one check made
      // on the root itself.
      return new BcAjentVisitorViewItemBinding((CardView) rootView, ratingBar, tvBcDate, tvBcDest,
          tvBcEmpo, tvBcFeedbacks, tvBcMobile, tvBcName, tvBcOrg, tvBcTime, tvEntryCount,
          tvLblEmpoId);
    }
    // getResourceName turns the numeric id left in id into its full resource name, so the message
    // names the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
