/*
 * Wraps a report-type row whose root ConstraintLayout also serves as clReportType and contains one
 * text view, tvReport. inflate builds the layout and hands its root to bind, which resolves
 * tvReport by id before constructing the binding.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class LayoutReportTypeItemViewBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clReportType;

  @NonNull
  public final TextView tvReport;

  private LayoutReportTypeItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clReportType, @NonNull TextView tvReport) {
    this.rootView = rootView;
    this.clReportType = clReportType;
    this.tvReport = tvReport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReportTypeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached row with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReportTypeItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attachToParent set to true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_report_type_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts the root before the lookup, so a root that is not a ConstraintLayout throws
   * ClassCastException even when tv_report exists. clReportType and getRoot then return that same
   * object.
   */
  @NonNull
  public static LayoutReportTypeItemViewBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id so the missing view can be named.
    ConstraintLayout clReportType = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      return new LayoutReportTypeItemViewBinding((ConstraintLayout) rootView, clReportType,
          tvReport);
    }
    // tv_report is the only id that can reach this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
