/*
 * Holds typed references to the generate-report layout: a proceed button, a card and an inner
 * ConstraintLayout, a divider, a nested toolbar binding, and six TextViews. bind resolves each
 * child by id in order; the toolbar view is additionally passed to
 * LayoutReportsToolbarBinding.bind, so the field holds that binding rather than a raw view.
 * Construction happens only after all eleven lookups succeed, and the first null aborts with an
 * exception naming that id.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class FragmentGenerateReportBinding implements ViewBinding {
  /**
   * Both this root and clCommissionReport are ConstraintLayouts; the root is the view passed to
   * bind, cast, while clCommissionReport is a child found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonProceed;

  @NonNull
  public final CardView cardCommission;

  @NonNull
  public final ConstraintLayout clCommissionReport;

  /**
   * Typed as plain View, so any view class in the layout satisfies this lookup.
   */
  @NonNull
  public final View divider;

  /**
   * Built from the view with id tool_bar_reports rather than being that view itself.
   */
  @NonNull
  public final LayoutReportsToolbarBinding toolBarReports;

  @NonNull
  public final TextView tvDateRange;

  @NonNull
  public final TextView tvDateRangeError;

  @NonNull
  public final TextView tvReportType;

  @NonNull
  public final TextView tvReportTypeError;

  @NonNull
  public final TextView tvsDateRange;

  @NonNull
  public final TextView tvsReportType;

  private FragmentGenerateReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonProceed, @NonNull CardView cardCommission,
      @NonNull ConstraintLayout clCommissionReport, @NonNull View divider,
      @NonNull LayoutReportsToolbarBinding toolBarReports, @NonNull TextView tvDateRange,
      @NonNull TextView tvDateRangeError, @NonNull TextView tvReportType,
      @NonNull TextView tvReportTypeError, @NonNull TextView tvsDateRange,
      @NonNull TextView tvsReportType) {
    this.rootView = rootView;
    this.buttonProceed = buttonProceed;
    this.cardCommission = cardCommission;
    this.clCommissionReport = clCommissionReport;
    this.divider = divider;
    this.toolBarReports = toolBarReports;
    this.tvDateRange = tvDateRange;
    this.tvDateRangeError = tvDateRangeError;
    this.tvReportType = tvReportType;
    this.tvReportTypeError = tvReportTypeError;
    this.tvsDateRange = tvsDateRange;
    this.tvsReportType = tvsReportType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGenerateReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGenerateReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled below instead of by the inflater, so root is the inflated layout
    // rather than parent.
    View root = inflater.inflate(R.layout.fragment_generate_report, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGenerateReportBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Every lookup follows the same pattern: set id, search under rootView, break on null.
    // Breaking skips the constructor and reaches the throw with id intact.
    missingId: {
      id = R.id.button_proceed;
      Button buttonProceed = ViewBindings.findChildViewById(rootView, id);
      if (buttonProceed == null) {
        break missingId;
      }

      id = R.id.card_commission;
      CardView cardCommission = ViewBindings.findChildViewById(rootView, id);
      if (cardCommission == null) {
        break missingId;
      }

      id = R.id.cl_commission_report;
      ConstraintLayout clCommissionReport = ViewBindings.findChildViewById(rootView, id);
      if (clCommissionReport == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tool_bar_reports;
      View toolBarReports = ViewBindings.findChildViewById(rootView, id);
      if (toolBarReports == null) {
        break missingId;
      }
      // Runs only after the null check above, so bind receives a non-null view; if it throws, that
      // exception propagates out of this method and the later lookups do not run.
      LayoutReportsToolbarBinding binding_toolBarReports = LayoutReportsToolbarBinding.bind(toolBarReports);

      id = R.id.tv_date_range;
      TextView tvDateRange = ViewBindings.findChildViewById(rootView, id);
      if (tvDateRange == null) {
        break missingId;
      }

      id = R.id.tv_date_range_error;
      TextView tvDateRangeError = ViewBindings.findChildViewById(rootView, id);
      if (tvDateRangeError == null) {
        break missingId;
      }

      id = R.id.tv_report_type;
      TextView tvReportType = ViewBindings.findChildViewById(rootView, id);
      if (tvReportType == null) {
        break missingId;
      }

      id = R.id.tv_report_type_error;
      TextView tvReportTypeError = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTypeError == null) {
        break missingId;
      }

      id = R.id.tvs_date_range;
      TextView tvsDateRange = ViewBindings.findChildViewById(rootView, id);
      if (tvsDateRange == null) {
        break missingId;
      }

      id = R.id.tvs_report_type;
      TextView tvsReportType = ViewBindings.findChildViewById(rootView, id);
      if (tvsReportType == null) {
        break missingId;
      }

      // The cast makes a ConstraintLayout top element a precondition; the nested binding is passed
      // in place of the raw toolbar view.
      return new FragmentGenerateReportBinding((ConstraintLayout) rootView, buttonProceed,
          cardCommission, clCommissionReport, divider, binding_toolBarReports, tvDateRange,
          tvDateRangeError, tvReportType, tvReportTypeError, tvsDateRange, tvsReportType);
    }
    // Example: if tv_report_type_error is missing, the eight earlier lookups succeeded, id is
    // R.id.tv_report_type_error, and the message ends with its resolved resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
