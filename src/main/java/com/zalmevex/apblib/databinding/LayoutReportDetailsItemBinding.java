/*
 * Wraps a report-details row layout rooted at a ConstraintLayout. It keeps references to two
 * nested ConstraintLayouts, an arrow image, a plain top-line view, and text views named for the
 * category, normal and extra commission, GST, TDS and total amounts. inflate builds the layout and
 * delegates to bind. bind locates all thirteen children by id in a fixed order and only then
 * constructs the binding, so each public field is non-null once an instance exists.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class LayoutReportDetailsItemBinding implements ViewBinding {

  /**
   * The inflated root, kept apart from clParent and clChildLayout, which are found beneath it by
   * id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clChildLayout;

  /**
   * Found among the root's descendants, so it cannot be the root itself even if the root carries
   * the cl_parent id.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvExtraComm;

  @NonNull
  public final TextView tvExtraCommAmount;

  @NonNull
  public final TextView tvGst;

  @NonNull
  public final TextView tvGstAmount;

  @NonNull
  public final TextView tvNormalComm;

  @NonNull
  public final TextView tvNormalCommAmount;

  @NonNull
  public final TextView tvTdsDeductedAmount;

  @NonNull
  public final TextView tvTotalCommAmount;

  /**
   * Typed as plain View, so a widget of any class carrying the view_top_line id satisfies the
   * lookup.
   */
  @NonNull
  public final View viewTopLine;

  private LayoutReportDetailsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChildLayout, @NonNull ConstraintLayout clParent,
      @NonNull ImageView ivArrowRight, @NonNull TextView tvCategoryName,
      @NonNull TextView tvExtraComm, @NonNull TextView tvExtraCommAmount, @NonNull TextView tvGst,
      @NonNull TextView tvGstAmount, @NonNull TextView tvNormalComm,
      @NonNull TextView tvNormalCommAmount, @NonNull TextView tvTdsDeductedAmount,
      @NonNull TextView tvTotalCommAmount, @NonNull View viewTopLine) {
    this.rootView = rootView;
    this.clChildLayout = clChildLayout;
    this.clParent = clParent;
    this.ivArrowRight = ivArrowRight;
    this.tvCategoryName = tvCategoryName;
    this.tvExtraComm = tvExtraComm;
    this.tvExtraCommAmount = tvExtraCommAmount;
    this.tvGst = tvGst;
    this.tvGstAmount = tvGstAmount;
    this.tvNormalComm = tvNormalComm;
    this.tvNormalCommAmount = tvNormalCommAmount;
    this.tvTdsDeductedAmount = tvTdsDeductedAmount;
    this.tvTotalCommAmount = tvTotalCommAmount;
    this.viewTopLine = viewTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReportDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout
    // attributes take effect only once the row is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReportDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; when attachToParent is true, the parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.layout_report_details_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReportDetailsItemBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id so the missing view can be named.
    int id;
    missingId: {
      id = R.id.cl_child_layout;
      // Each result is cast to its declared type on assignment, so a view with the right id but a
      // different class throws ClassCastException here instead of producing the missing-view
      // message.
      ConstraintLayout clChildLayout = ViewBindings.findChildViewById(rootView, id);
      if (clChildLayout == null) {
        break missingId;
      }

      id = R.id.cl_parent;
      ConstraintLayout clParent = ViewBindings.findChildViewById(rootView, id);
      if (clParent == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_extra_comm;
      TextView tvExtraComm = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraComm == null) {
        break missingId;
      }

      id = R.id.tv_extra_comm_amount;
      TextView tvExtraCommAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraCommAmount == null) {
        break missingId;
      }

      id = R.id.tv_gst;
      TextView tvGst = ViewBindings.findChildViewById(rootView, id);
      if (tvGst == null) {
        break missingId;
      }

      id = R.id.tv_gst_amount;
      TextView tvGstAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvGstAmount == null) {
        break missingId;
      }

      id = R.id.tv_normal_comm;
      TextView tvNormalComm = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalComm == null) {
        break missingId;
      }

      id = R.id.tv_normal_comm_amount;
      TextView tvNormalCommAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalCommAmount == null) {
        break missingId;
      }

      id = R.id.tv_tds_deducted_amount;
      TextView tvTdsDeductedAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTdsDeductedAmount == null) {
        break missingId;
      }

      id = R.id.tv_total_comm_amount;
      TextView tvTotalCommAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCommAmount == null) {
        break missingId;
      }

      // Last lookup: a layout missing only the top line still runs all twelve earlier searches
      // before it fails.
      id = R.id.view_top_line;
      View viewTopLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTopLine == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so when a child is missing, the
      // missing-id error is raised before any wrong root type is detected.
      return new LayoutReportDetailsItemBinding((ConstraintLayout) rootView, clChildLayout, clParent,
          ivArrowRight, tvCategoryName, tvExtraComm, tvExtraCommAmount, tvGst, tvGstAmount,
          tvNormalComm, tvNormalCommAmount, tvTdsDeductedAmount, tvTotalCommAmount, viewTopLine);
    }
    // If cl_child_layout and tv_gst were both absent, the block exits at the first lookup and the
    // message names cl_child_layout only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
