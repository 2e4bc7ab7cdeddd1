/*
 * Binds the bottom_sheet_report_type layout to fields for an inner ConstraintLayout, a
 * RecyclerView, a TextView and two plain Views. Both inflate methods create the tree and call
 * bind. bind looks up the five children by id and calls the private constructor only when all of
 * them exist. If one is missing, it throws a NullPointerException with that id's resource name.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class BottomSheetReportTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found below the root, so clReportType is a different ConstraintLayout from the one getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout clReportType;

  @NonNull
  public final RecyclerView rvReportType;

  @NonNull
  public final TextView tvReportType;

  @NonNull
  public final View viewClose;

  @NonNull
  public final View viewTop;

  private BottomSheetReportTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clReportType, @NonNull RecyclerView rvReportType,
      @NonNull TextView tvReportType, @NonNull View viewClose, @NonNull View viewTop) {
    this.rootView = rootView;
    this.clReportType = clReportType;
    this.rvReportType = rvReportType;
    this.tvReportType = tvReportType;
    this.viewClose = viewClose;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetReportTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; adding getRoot to a container is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetReportTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides LayoutParams for the inflated root. Attaching is a
    // separate step, so attachToParent true with a null parent throws on the next line.
    View root = inflater.inflate(R.layout.bottom_sheet_report_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetReportTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so breaking out of this block always leaves the missing
    // view's id in place for the message.
    missingId: {
      id = R.id.cl_report_type;
      ConstraintLayout clReportType = ViewBindings.findChildViewById(rootView, id);
      if (clReportType == null) {
        break missingId;
      }

      id = R.id.rv_report_type;
      RecyclerView rvReportType = ViewBindings.findChildViewById(rootView, id);
      if (rvReportType == null) {
        break missingId;
      }

      id = R.id.tv_report_type;
      TextView tvReportType = ViewBindings.findChildViewById(rootView, id);
      if (tvReportType == null) {
        break missingId;
      }

      // The id is assigned inside the argument, before findChildViewById runs, which keeps the
      // error message correct for view_close and view_top.
      View viewClose = ViewBindings.findChildViewById(rootView, id = R.id.view_close);
      if (viewClose == null) {
        break missingId;
      }

      View viewTop = ViewBindings.findChildViewById(rootView, id = R.id.view_top);
      if (viewTop == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's root is a ConstraintLayout.
      return new BottomSheetReportTypeBinding((ConstraintLayout) rootView, clReportType,
          rvReportType, tvReportType, viewClose, viewTop);
    }
    // Example: rv_report_type is missing, so id is R.id.rv_report_type and its
    // package:id/rv_report_type name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
