/*
 * Holds typed references to the views of the fragment_report_details layout, so callers can reach
 * them without repeated id lookups. The inflate methods build the tree from that layout and pass
 * it to bind. Callers can also call bind directly on a tree they already have. bind finds every
 * required child by id and wraps the toolbar subtree in its own LayoutReportsToolbarBinding. It
 * then either returns a fully populated binding or throws an exception naming the first id it
 * could not find. Every field is final and set once, so a binding stays tied to the one view tree
 * it was built from.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

/**
 * Instances exist only through bind, because the constructor is private; every public field is
 * therefore non-null once a binding has been returned.
 */
public final class FragmentReportDetailsBinding implements ViewBinding {
  /**
   * This is the top view of the inflated layout, exposed through getRoot. bind casts the passed
   * view to ConstraintLayout, so a tree whose top view is another type fails with
   * ClassCastException, but only after all child lookups have passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFilterItems;

  @NonNull
  public final ConstraintLayout clHeader;

  /**
   * This view is found among the descendants of rootView, not as the root itself, so it is a
   * separate view object from rootView even though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clTGst;

  @NonNull
  public final ConstraintLayout clTdsD;

  @NonNull
  public final ConstraintLayout clTotalComm;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvFilters;

  @NonNull
  public final RecyclerView rvReports;

  /**
   * This holds a nested binding rather than a View: bind finds the toolbar container and hands it
   * to LayoutReportsToolbarBinding.bind, so the toolbar's own children are reached through this
   * object.
   */
  @NonNull
  public final LayoutReportsToolbarBinding toolBarReports;

  @NonNull
  public final TextView tvDateRange;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvTdsDeduct;

  @NonNull
  public final TextView tvTdsDeducted;

  @NonNull
  public final TextView tvTdsDeductedAmt;

  @NonNull
  public final TextView tvTotalCom;

  @NonNull
  public final TextView tvTotalComAmt;

  @NonNull
  public final TextView tvTotalComm;

  @NonNull
  public final TextView tvTotalGst;

  @NonNull
  public final TextView tvTotalGstAmt;

  @NonNull
  public final TextView tvTransCategory;

  /**
   * Stores each reference unchanged and checks nothing itself; it relies on bind having already
   * rejected any missing view.
   */
  private FragmentReportDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFilterItems, @NonNull ConstraintLayout clHeader,
      @NonNull ConstraintLayout clRoot, @NonNull ConstraintLayout clTGst,
      @NonNull ConstraintLayout clTdsD, @NonNull ConstraintLayout clTotalComm,
      @NonNull ImageView ivFilter, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView rvFilters, @NonNull RecyclerView rvReports,
      @NonNull LayoutReportsToolbarBinding toolBarReports, @NonNull TextView tvDateRange,
      @NonNull TextView tvDetails, @NonNull TextView tvEdit, @NonNull TextView tvTdsDeduct,
      @NonNull TextView tvTdsDeducted, @NonNull TextView tvTdsDeductedAmt,
      @NonNull TextView tvTotalCom, @NonNull TextView tvTotalComAmt, @NonNull TextView tvTotalComm,
      @NonNull TextView tvTotalGst, @NonNull TextView tvTotalGstAmt,
      @NonNull TextView tvTransCategory) {
    this.rootView = rootView;
    this.clFilterItems = clFilterItems;
    this.clHeader = clHeader;
    this.clRoot = clRoot;
    this.clTGst = clTGst;
    this.clTdsD = clTdsD;
    this.clTotalComm = clTotalComm;
    this.ivFilter = ivFilter;
    this.nestedScrollView = nestedScrollView;
    this.rvFilters = rvFilters;
    this.rvReports = rvReports;
    this.toolBarReports = toolBarReports;
    this.tvDateRange = tvDateRange;
    this.tvDetails = tvDetails;
    this.tvEdit = tvEdit;
    this.tvTdsDeduct = tvTdsDeduct;
    this.tvTdsDeducted = tvTdsDeducted;
    this.tvTdsDeductedAmt = tvTdsDeductedAmt;
    this.tvTotalCom = tvTotalCom;
    this.tvTotalComAmt = tvTotalComAmt;
    this.tvTotalComm = tvTotalComm;
    this.tvTotalGst = tvTotalGst;
    this.tvTotalGstAmt = tvTotalGstAmt;
    this.tvTransCategory = tvTransCategory;
  }

  /**
   * Returns the same object that was passed to bind, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the tree gets no layout parameters from a container and is
    // attached nowhere; the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true, because attaching would
    // make it return parent and bind would then search the wrong tree. parent is still passed so
    // that the new root receives layout parameters generated for it.
    View root = inflater.inflate(R.layout.fragment_report_details, parent, false);
    // With attachToParent true, parent must be non-null despite the Nullable annotation, or
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // Every failed lookup jumps out of this labelled block with id still holding the failing
    // value, and only a full pass reaches the return inside it. Lookups stop at the first absent
    // view: a tree lacking both cl_header and tv_edit is reported as missing cl_header.
    missingId: {
      id = R.id.cl_filter_items;
      // findChildViewById searches the children of rootView. If rootView is not a ViewGroup, every
      // lookup yields null, so the error names cl_filter_items, the first id tried.
      ConstraintLayout clFilterItems = ViewBindings.findChildViewById(rootView, id);
      if (clFilterItems == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.cl_t_gst;
      ConstraintLayout clTGst = ViewBindings.findChildViewById(rootView, id);
      if (clTGst == null) {
        break missingId;
      }

      id = R.id.cl_tds_d;
      ConstraintLayout clTdsD = ViewBindings.findChildViewById(rootView, id);
      if (clTdsD == null) {
        break missingId;
      }

      id = R.id.cl_total_comm;
      ConstraintLayout clTotalComm = ViewBindings.findChildViewById(rootView, id);
      if (clTotalComm == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rv_filters;
      RecyclerView rvFilters = ViewBindings.findChildViewById(rootView, id);
      if (rvFilters == null) {
        break missingId;
      }

      id = R.id.rv_reports;
      RecyclerView rvReports = ViewBindings.findChildViewById(rootView, id);
      if (rvReports == null) {
        break missingId;
      }

      id = R.id.tool_bar_reports;
      // The toolbar is fetched as a plain View because only its subtree is needed for the nested
      // binding built next. The toolbar's own children are checked by that nested bind, not by
      // this block's null tests.
      View toolBarReports = ViewBindings.findChildViewById(rootView, id);
      if (toolBarReports == null) {
        break missingId;
      }
      LayoutReportsToolbarBinding binding_toolBarReports = LayoutReportsToolbarBinding.bind(toolBarReports);

      id = R.id.tv_date_range;
      TextView tvDateRange = ViewBindings.findChildViewById(rootView, id);
      if (tvDateRange == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_tds_deduct;
      TextView tvTdsDeduct = ViewBindings.findChildViewById(rootView, id);
      if (tvTdsDeduct == null) {
        break missingId;
      }

      id = R.id.tv_tds_deducted;
      TextView tvTdsDeducted = ViewBindings.findChildViewById(rootView, id);
      if (tvTdsDeducted == null) {
        break missingId;
      }

      id = R.id.tv_tds_deducted_amt;
      TextView tvTdsDeductedAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvTdsDeductedAmt == null) {
        break missingId;
      }

      id = R.id.tv_total_com;
      TextView tvTotalCom = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCom == null) {
        break missingId;
      }

      id = R.id.tv_total_com_amt;
      TextView tvTotalComAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalComAmt == null) {
        break missingId;
      }

      id = R.id.tv_total_comm;
      TextView tvTotalComm = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalComm == null) {
        break missingId;
      }

      id = R.id.tv_total_gst;
      TextView tvTotalGst = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalGst == null) {
        break missingId;
      }

      id = R.id.tv_total_gst_amt;
      TextView tvTotalGstAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalGstAmt == null) {
        break missingId;
      }

      id = R.id.tv_trans_category;
      TextView tvTransCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvTransCategory == null) {
        break missingId;
      }

      // This line is reached only when all twenty-three lookups succeed. Arguments must follow the
      // constructor's parameter order: many neighbours share the TextView type, so a swap would
      // still compile but bind the wrong views.
      return new FragmentReportDetailsBinding((ConstraintLayout) rootView, clFilterItems, clHeader,
          clRoot, clTGst, clTdsD, clTotalComm, ivFilter, nestedScrollView, rvFilters, rvReports,
          binding_toolBarReports, tvDateRange, tvDetails, tvEdit, tvTdsDeduct, tvTdsDeducted,
          tvTdsDeductedAmt, tvTotalCom, tvTotalComAmt, tvTotalComm, tvTotalGst, tvTotalGstAmt,
          tvTransCategory);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into a
    // package:id/entry string, for example one ending in id/cl_header when that view is absent,
    // and the exception message carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
