/*
 * Binds the frag_tds_reports layout to typed fields so callers can reach its download and email
 * buttons, email input, financial-year and quarter spinners and its text views directly. Either
 * inflate overload inflates the layout and hands the root to bind, which looks up each required
 * view by id in a set order. Only when all thirteen lookups succeed does bind call the private
 * constructor; the first one that fails stops the lookups, and bind then throws with that view's
 * resource name. getRoot returns the ScrollView root that the caller shows or attaches.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.SpinnerView;
import com.zalmevex.apblib.view.TypefaceTextView;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

public final class FragTdsReportsBinding implements ViewBinding {
  /**
   * Outermost view of the layout; bind casts the root it is given to ScrollView, so the layout has
   * to start with a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every public view field is set once in the constructor from a lookup that bind has already
   * checked for null, so a built instance has no null fields.
   */
  @NonNull
  public final Button btnTdsDownloadReport;

  @NonNull
  public final Button btnTdsEmailReport;

  @NonNull
  public final CardView cardTdsReports;

  @NonNull
  public final SecureInputView etInfoAccountTdsEmail;

  @NonNull
  public final TextInputLayout inputLayoutInfoAccountTdsEmail;

  @NonNull
  public final RelativeLayout rrInfoAccountTdsContent;

  @NonNull
  public final RelativeLayout rrInfoAccountTdsContentFinancialYear;

  @NonNull
  public final RelativeLayout rrInfoAccountTdsContentQuarter;

  @NonNull
  public final SpinnerView spinnerTdsFinancialYear;

  @NonNull
  public final SpinnerView spinnerTdsQuarter;

  /**
   * The lookup result is cast to this declared type, so a view of an unrelated class at that id
   * fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final TypefaceTextView tvFragSrLogTitle;

  @NonNull
  public final TextView tvInfoAccountTdsHeader;

  @NonNull
  public final TextView tvInfoAccountTdsHeading;

  /**
   * Private, so the only way to get an instance is through bind, after all thirteen views were
   * found.
   */
  private FragTdsReportsBinding(@NonNull ScrollView rootView,
      @NonNull Button btnTdsDownloadReport, @NonNull Button btnTdsEmailReport,
      @NonNull CardView cardTdsReports, @NonNull SecureInputView etInfoAccountTdsEmail,
      @NonNull TextInputLayout inputLayoutInfoAccountTdsEmail,
      @NonNull RelativeLayout rrInfoAccountTdsContent,
      @NonNull RelativeLayout rrInfoAccountTdsContentFinancialYear,
      @NonNull RelativeLayout rrInfoAccountTdsContentQuarter,
      @NonNull SpinnerView spinnerTdsFinancialYear, @NonNull SpinnerView spinnerTdsQuarter,
      @NonNull TypefaceTextView tvFragSrLogTitle, @NonNull TextView tvInfoAccountTdsHeader,
      @NonNull TextView tvInfoAccountTdsHeading) {
    this.rootView = rootView;
    this.btnTdsDownloadReport = btnTdsDownloadReport;
    this.btnTdsEmailReport = btnTdsEmailReport;
    this.cardTdsReports = cardTdsReports;
    this.etInfoAccountTdsEmail = etInfoAccountTdsEmail;
    this.inputLayoutInfoAccountTdsEmail = inputLayoutInfoAccountTdsEmail;
    this.rrInfoAccountTdsContent = rrInfoAccountTdsContent;
    this.rrInfoAccountTdsContentFinancialYear = rrInfoAccountTdsContentFinancialYear;
    this.rrInfoAccountTdsContentQuarter = rrInfoAccountTdsContentQuarter;
    this.spinnerTdsFinancialYear = spinnerTdsFinancialYear;
    this.spinnerTdsQuarter = spinnerTdsQuarter;
    this.tvFragSrLogTitle = tvFragSrLogTitle;
    this.tvInfoAccountTdsHeader = tvInfoAccountTdsHeader;
    this.tvInfoAccountTdsHeading = tvInfoAccountTdsHeading;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragTdsReportsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the root then has no container layout params, and the
    // caller is responsible for placing getRoot in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragTdsReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent is passed only so the root's layout params
    // fit that container, and the attach, if asked for, is done with addView below.
    View root = inflater.inflate(R.layout.frag_tds_reports, parent, false);
    // Needs a non-null parent whenever attachToParent is true, since addView is called on it with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run on the inflated root whether or not it was attached, so the result is the same
    // in both cases.
    return bind(root);
  }

  /**
   * Each lookup stores its id in id before searching, then breaks out of the labelled block on
   * null, which skips the constructor and falls through to the throw. Example: if
   * tv_frag_sr_log_title were absent, the first ten lookups succeed, id holds that title's id when
   * the block is left, and the error names the title; the two header text views after it are never
   * looked up.
   */
  @NonNull
  public static FragTdsReportsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_tds_download_report;
      Button btnTdsDownloadReport = ViewBindings.findChildViewById(rootView, id);
      if (btnTdsDownloadReport == null) {
        break missingId;
      }

      id = R.id.btn_tds_email_report;
      Button btnTdsEmailReport = ViewBindings.findChildViewById(rootView, id);
      if (btnTdsEmailReport == null) {
        break missingId;
      }

      id = R.id.card_tds_reports;
      CardView cardTdsReports = ViewBindings.findChildViewById(rootView, id);
      if (cardTdsReports == null) {
        break missingId;
      }

      id = R.id.et_info_account_tds_email;
      SecureInputView etInfoAccountTdsEmail = ViewBindings.findChildViewById(rootView, id);
      if (etInfoAccountTdsEmail == null) {
        break missingId;
      }

      id = R.id.input_layout_info_account_tds_email;
      TextInputLayout inputLayoutInfoAccountTdsEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutInfoAccountTdsEmail == null) {
        break missingId;
      }

      id = R.id.rr_info_account_tds_content;
      RelativeLayout rrInfoAccountTdsContent = ViewBindings.findChildViewById(rootView, id);
      if (rrInfoAccountTdsContent == null) {
        break missingId;
      }

      id = R.id.rr_info_account_tds_content_financial_year;
      RelativeLayout rrInfoAccountTdsContentFinancialYear = ViewBindings.findChildViewById(rootView, id);
      if (rrInfoAccountTdsContentFinancialYear == null) {
        break missingId;
      }

      id = R.id.rr_info_account_tds_content_quarter;
      RelativeLayout rrInfoAccountTdsContentQuarter = ViewBindings.findChildViewById(rootView, id);
      if (rrInfoAccountTdsContentQuarter == null) {
        break missingId;
      }

      id = R.id.spinner_tds_financial_year;
      SpinnerView spinnerTdsFinancialYear = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTdsFinancialYear == null) {
        break missingId;
      }

      id = R.id.spinner_tds_quarter;
      SpinnerView spinnerTdsQuarter = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTdsQuarter == null) {
        break missingId;
      }

      id = R.id.tv_frag_sr_log_title;
      TypefaceTextView tvFragSrLogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragSrLogTitle == null) {
        break missingId;
      }

      id = R.id.tv_info_account_tds_header;
      TextView tvInfoAccountTdsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoAccountTdsHeader == null) {
        break missingId;
      }

      id = R.id.tv_info_account_tds_heading;
      TextView tvInfoAccountTdsHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoAccountTdsHeading == null) {
        break missingId;
      }

      // The root cast means a non-ScrollView root fails here with ClassCastException, not with the
      // missing-view error below.
      return new FragTdsReportsBinding((ScrollView) rootView, btnTdsDownloadReport,
          btnTdsEmailReport, cardTdsReports, etInfoAccountTdsEmail, inputLayoutInfoAccountTdsEmail,
          rrInfoAccountTdsContent, rrInfoAccountTdsContentFinancialYear,
          rrInfoAccountTdsContentQuarter, spinnerTdsFinancialYear, spinnerTdsQuarter,
          tvFragSrLogTitle, tvInfoAccountTdsHeader, tvInfoAccountTdsHeading);
    }
    // Reached only through a break, so id is the id of the first missing view; getResourceName
    // turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
