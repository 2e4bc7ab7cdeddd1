/*
 * Binds the frag_soa_report layout to typed fields so callers reach its buttons, email input,
 * spinners and text views without doing their own id lookups. Both inflate overloads inflate the
 * layout and pass the root to bind, which looks up each required view by id and builds an instance
 * only when all twelve are found. If one is absent it throws, naming the first missing id. The
 * built object keeps the ScrollView root and a reference to each child view, and getRoot returns
 * that root for a fragment or activity to display.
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
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

public final class FragSoaReportBinding implements ViewBinding {
  /**
   * Outermost view of the layout; bind casts the passed root to ScrollView, so the layout's root
   * element has to be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public view field is assigned once in the constructor from a lookup that bind has already
   * checked, so none is null in a built instance.
   */
  @NonNull
  public final Button btnInfoAccountSoaDownload;

  @NonNull
  public final Button btnInfoAccountSoaEmail;

  @NonNull
  public final CardView cardInfoAccountSoa;

  @NonNull
  public final SecureInputView etInfoAccountSoaEmail;

  @NonNull
  public final TextInputLayout inputLayoutInfoAccountSoaEmail;

  @NonNull
  public final RelativeLayout rrInfoAccountSoaContent;

  @NonNull
  public final RelativeLayout rrInfoAccountSoaContentFinancialYear;

  @NonNull
  public final RelativeLayout rrInfoAccountSoaContentMonth;

  @NonNull
  public final SpinnerView spinnerSoaFinancialYear;

  @NonNull
  public final SpinnerView spinnerSoaMonth;

  @NonNull
  public final TextView tvInfoAccountSoaHeader;

  @NonNull
  public final TextView tvInfoAccountSoaHeading;

  /**
   * Private, so instances come only from bind, which calls this after every lookup has succeeded.
   */
  private FragSoaReportBinding(@NonNull ScrollView rootView,
      @NonNull Button btnInfoAccountSoaDownload, @NonNull Button btnInfoAccountSoaEmail,
      @NonNull CardView cardInfoAccountSoa, @NonNull SecureInputView etInfoAccountSoaEmail,
      @NonNull TextInputLayout inputLayoutInfoAccountSoaEmail,
      @NonNull RelativeLayout rrInfoAccountSoaContent,
      @NonNull RelativeLayout rrInfoAccountSoaContentFinancialYear,
      @NonNull RelativeLayout rrInfoAccountSoaContentMonth,
      @NonNull SpinnerView spinnerSoaFinancialYear, @NonNull SpinnerView spinnerSoaMonth,
      @NonNull TextView tvInfoAccountSoaHeader, @NonNull TextView tvInfoAccountSoaHeading) {
    this.rootView = rootView;
    this.btnInfoAccountSoaDownload = btnInfoAccountSoaDownload;
    this.btnInfoAccountSoaEmail = btnInfoAccountSoaEmail;
    this.cardInfoAccountSoa = cardInfoAccountSoa;
    this.etInfoAccountSoaEmail = etInfoAccountSoaEmail;
    this.inputLayoutInfoAccountSoaEmail = inputLayoutInfoAccountSoaEmail;
    this.rrInfoAccountSoaContent = rrInfoAccountSoaContent;
    this.rrInfoAccountSoaContentFinancialYear = rrInfoAccountSoaContentFinancialYear;
    this.rrInfoAccountSoaContentMonth = rrInfoAccountSoaContentMonth;
    this.spinnerSoaFinancialYear = spinnerSoaFinancialYear;
    this.spinnerSoaMonth = spinnerSoaMonth;
    this.tvInfoAccountSoaHeader = tvInfoAccountSoaHeader;
    this.tvInfoAccountSoaHeading = tvInfoAccountSoaHeading;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSoaReportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached;
    // the caller must add getRoot to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSoaReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; passing parent
    // still lets the root's layout params be made for that container, and the attach is done
    // explicitly below.
    View root = inflater.inflate(R.layout.frag_soa_report, parent, false);
    // When attachToParent is true, parent has to be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens only after any attach, so the views are found the same way whether or not
    // the root was added to parent.
    return bind(root);
  }

  /**
   * Looks up the views in a fixed order inside the labelled block; the first null result breaks
   * out before the constructor runs, so the code after the block only executes when a view is
   * missing. Example: if the layout lacked card_info_account_soa, both button lookups succeed, id
   * is then set to the card's id, the null check breaks out, and the message names the card and
   * never any later missing view.
   */
  @NonNull
  public static FragSoaReportBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_info_account_soa_download;
      Button btnInfoAccountSoaDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnInfoAccountSoaDownload == null) {
        break missingId;
      }

      id = R.id.btn_info_account_soa_email;
      Button btnInfoAccountSoaEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnInfoAccountSoaEmail == null) {
        break missingId;
      }

      id = R.id.card_info_account_soa;
      CardView cardInfoAccountSoa = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoAccountSoa == null) {
        break missingId;
      }

      id = R.id.et_info_account_soa_email;
      SecureInputView etInfoAccountSoaEmail = ViewBindings.findChildViewById(rootView, id);
      if (etInfoAccountSoaEmail == null) {
        break missingId;
      }

      id = R.id.input_layout_info_account_soa_email;
      TextInputLayout inputLayoutInfoAccountSoaEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutInfoAccountSoaEmail == null) {
        break missingId;
      }

      id = R.id.rr_info_account_soa_content;
      RelativeLayout rrInfoAccountSoaContent = ViewBindings.findChildViewById(rootView, id);
      if (rrInfoAccountSoaContent == null) {
        break missingId;
      }

      id = R.id.rr_info_account_soa_content_financial_year;
      RelativeLayout rrInfoAccountSoaContentFinancialYear = ViewBindings.findChildViewById(rootView, id);
      if (rrInfoAccountSoaContentFinancialYear == null) {
        break missingId;
      }

      id = R.id.rr_info_account_soa_content_month;
      RelativeLayout rrInfoAccountSoaContentMonth = ViewBindings.findChildViewById(rootView, id);
      if (rrInfoAccountSoaContentMonth == null) {
        break missingId;
      }

      id = R.id.spinner_soa_financial_year;
      SpinnerView spinnerSoaFinancialYear = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSoaFinancialYear == null) {
        break missingId;
      }

      id = R.id.spinner_soa_month;
      SpinnerView spinnerSoaMonth = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSoaMonth == null) {
        break missingId;
      }

      id = R.id.tv_info_account_soa_header;
      TextView tvInfoAccountSoaHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoAccountSoaHeader == null) {
        break missingId;
      }

      id = R.id.tv_info_account_soa_heading;
      TextView tvInfoAccountSoaHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoAccountSoaHeading == null) {
        break missingId;
      }

      // The cast assumes the passed view is a ScrollView; any other root fails here with a
      // ClassCastException instead of the missing-view error.
      return new FragSoaReportBinding((ScrollView) rootView, btnInfoAccountSoaDownload,
          btnInfoAccountSoaEmail, cardInfoAccountSoa, etInfoAccountSoaEmail,
          inputLayoutInfoAccountSoaEmail, rrInfoAccountSoaContent,
          rrInfoAccountSoaContentFinancialYear, rrInfoAccountSoaContentMonth,
          spinnerSoaFinancialYear, spinnerSoaMonth, tvInfoAccountSoaHeader,
          tvInfoAccountSoaHeading);
    }
    // Turns the numeric id left by the failed lookup into its resource name, in the
    // package:type/entry form, so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
