/*
 * Binds the views of the instant_ledger_header layout, whose root is a RelativeLayout, to
 * twenty-one typed public fields. These include input views, spinners, buttons, labels and nested
 * layouts. inflate creates the view tree and passes its root to bind. bind fetches each required
 * child by id in a fixed order and throws at the first miss, naming that id. Only when all lookups
 * succeed does bind call the private constructor, so every field of a returned holder is non-null
 * and fixed to one view tree.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

public final class InstantLedgerHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SecureInputView edtMobileNo;

  @NonNull
  public final SecureInputView etInstantLedgerHeader;

  @NonNull
  public final TextInputLayout inputLayoutMobileNo;

  @NonNull
  public final LinearLayout llCategory;

  @NonNull
  public final LinearLayout llHeaderInnerBottomButtons;

  @NonNull
  public final LinearLayout llHeaderInnerTopFields;

  @NonNull
  public final LinearLayout llHeaderOuter;

  @NonNull
  public final LinearLayout llSummaryContainer;

  @NonNull
  public final LinearLayout llTranStatus;

  @NonNull
  public final RelativeLayout rlHeaderInner;

  @NonNull
  public final RelativeLayout rlHeaderMain;

  @NonNull
  public final Spinner spnTrnsStatus;

  @NonNull
  public final Spinner spnTrnsType;

  /**
   * Typed as Button, so the view with id tv_cancel must be a Button or a subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final Button tvCancel;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvEmptyView;

  @NonNull
  public final TextView tvFromDate;

  @NonNull
  public final TextView tvModify;

  /**
   * Like tvCancel, this field is a Button, so the tv_search view must be one.
   */
  @NonNull
  public final Button tvSearch;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvToDate;

  /**
   * Private, so a holder only comes from bind after all twenty-one lookups pass; the argument
   * order must match the fields.
   */
  private InstantLedgerHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull SecureInputView edtMobileNo, @NonNull SecureInputView etInstantLedgerHeader,
      @NonNull TextInputLayout inputLayoutMobileNo, @NonNull LinearLayout llCategory,
      @NonNull LinearLayout llHeaderInnerBottomButtons, @NonNull LinearLayout llHeaderInnerTopFields,
      @NonNull LinearLayout llHeaderOuter, @NonNull LinearLayout llSummaryContainer,
      @NonNull LinearLayout llTranStatus, @NonNull RelativeLayout rlHeaderInner,
      @NonNull RelativeLayout rlHeaderMain, @NonNull Spinner spnTrnsStatus,
      @NonNull Spinner spnTrnsType, @NonNull Button tvCancel, @NonNull TextView tvCategory,
      @NonNull TextView tvEmptyView, @NonNull TextView tvFromDate, @NonNull TextView tvModify,
      @NonNull Button tvSearch, @NonNull TextView tvSummary, @NonNull TextView tvToDate) {
    this.rootView = rootView;
    this.edtMobileNo = edtMobileNo;
    this.etInstantLedgerHeader = etInstantLedgerHeader;
    this.inputLayoutMobileNo = inputLayoutMobileNo;
    this.llCategory = llCategory;
    this.llHeaderInnerBottomButtons = llHeaderInnerBottomButtons;
    this.llHeaderInnerTopFields = llHeaderInnerTopFields;
    this.llHeaderOuter = llHeaderOuter;
    this.llSummaryContainer = llSummaryContainer;
    this.llTranStatus = llTranStatus;
    this.rlHeaderInner = rlHeaderInner;
    this.rlHeaderMain = rlHeaderMain;
    this.spnTrnsStatus = spnTrnsStatus;
    this.spnTrnsType = spnTrnsType;
    this.tvCancel = tvCancel;
    this.tvCategory = tvCategory;
    this.tvEmptyView = tvEmptyView;
    this.tvFromDate = tvFromDate;
    this.tvModify = tvModify;
    this.tvSearch = tvSearch;
    this.tvSummary = tvSummary;
    this.tvToDate = tvToDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the top view of the bound tree; every public field is one of its descendants.
    return rootView;
  }

  @NonNull
  public static InstantLedgerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params for the root, and it stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstantLedgerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false applies its layout params without attaching, so the root is added
    // at most once, below. attachToParent true needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.instant_ledger_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstantLedgerHeaderBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be named in the exception.
    int id;
    // Lookups run in the order shown, and the first null breaks here with id left at that view.
    // For example, if edt_mobile_no and et_instant_ledger_header are found but
    // input_layout_mobile_no is not, id is R.id.input_layout_mobile_no. The remaining eighteen
    // lookups are skipped, and only that name is reported.
    missingId: {
      id = R.id.edt_mobile_no;
      // findChildViewById searches the root's descendants and casts to the variable's type. A
      // matching id on a view of another class throws ClassCastException here, not a null.
      SecureInputView edtMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (edtMobileNo == null) {
        break missingId;
      }

      id = R.id.et_instant_ledger_header;
      SecureInputView etInstantLedgerHeader = ViewBindings.findChildViewById(rootView, id);
      if (etInstantLedgerHeader == null) {
        break missingId;
      }

      id = R.id.input_layout_mobile_no;
      TextInputLayout inputLayoutMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutMobileNo == null) {
        break missingId;
      }

      id = R.id.ll_category;
      LinearLayout llCategory = ViewBindings.findChildViewById(rootView, id);
      if (llCategory == null) {
        break missingId;
      }

      id = R.id.ll_header_inner_bottom_buttons;
      LinearLayout llHeaderInnerBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderInnerBottomButtons == null) {
        break missingId;
      }

      id = R.id.ll_header_inner_top_fields;
      LinearLayout llHeaderInnerTopFields = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderInnerTopFields == null) {
        break missingId;
      }

      id = R.id.ll_header_outer;
      LinearLayout llHeaderOuter = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderOuter == null) {
        break missingId;
      }

      id = R.id.ll_summary_container;
      LinearLayout llSummaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSummaryContainer == null) {
        break missingId;
      }

      id = R.id.ll_tran_status;
      LinearLayout llTranStatus = ViewBindings.findChildViewById(rootView, id);
      if (llTranStatus == null) {
        break missingId;
      }

      id = R.id.rl_header_inner;
      // Nested RelativeLayouts are found by their own ids like any other child, so they need
      // distinct ids in the layout.
      RelativeLayout rlHeaderInner = ViewBindings.findChildViewById(rootView, id);
      if (rlHeaderInner == null) {
        break missingId;
      }

      id = R.id.rl_header_main;
      RelativeLayout rlHeaderMain = ViewBindings.findChildViewById(rootView, id);
      if (rlHeaderMain == null) {
        break missingId;
      }

      id = R.id.spn_trns_status;
      Spinner spnTrnsStatus = ViewBindings.findChildViewById(rootView, id);
      if (spnTrnsStatus == null) {
        break missingId;
      }

      id = R.id.spn_trns_type;
      Spinner spnTrnsType = ViewBindings.findChildViewById(rootView, id);
      if (spnTrnsType == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      // Assigning to a Button variable is what enforces the Button type for tv_cancel.
      Button tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_empty_view;
      TextView tvEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyView == null) {
        break missingId;
      }

      id = R.id.tv_from_date;
      TextView tvFromDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFromDate == null) {
        break missingId;
      }

      id = R.id.tv_modify;
      TextView tvModify = ViewBindings.findChildViewById(rootView, id);
      if (tvModify == null) {
        break missingId;
      }

      id = R.id.tv_search;
      Button tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tv_to_date;
      TextView tvToDate = ViewBindings.findChildViewById(rootView, id);
      if (tvToDate == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout, or this cast throws ClassCastException after all
      // lookups have passed.
      return new InstantLedgerHeaderBinding((RelativeLayout) rootView, edtMobileNo,
          etInstantLedgerHeader, inputLayoutMobileNo, llCategory, llHeaderInnerBottomButtons,
          llHeaderInnerTopFields, llHeaderOuter, llSummaryContainer, llTranStatus, rlHeaderInner,
          rlHeaderMain, spnTrnsStatus, spnTrnsType, tvCancel, tvCategory, tvEmptyView, tvFromDate,
          tvModify, tvSearch, tvSummary, tvToDate);
    }
    // getResourceName yields the package:type/entry form, so the message reads like
    // "<package>:id/tv_to_date", not a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing view surfaces as a NullPointerException thrown from bind, so inflate also throws
    // it and returns nothing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
