/*
 * Holds typed references to the fifteen required views of the transaction list header layout
 * beneath a RelativeLayout root. inflate always resolves through bind, which checks each id in a
 * fixed sequence and either builds the binding with all fifteen or throws, naming the first one
 * absent. Two fields with a tv prefix, tvCancel and tvSearch, are typed as Button, so callers get
 * Button references for them. After a successful bind the references never change, which lets
 * callers keep the binding alongside its root.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class TranxListHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llCategory;

  @NonNull
  public final LinearLayout llHeaderInnerBottomButtons;

  @NonNull
  public final LinearLayout llHeaderInnerTopFields;

  @NonNull
  public final LinearLayout llHeaderOuter;

  @NonNull
  public final RelativeLayout rlHeaderInner;

  /**
   * rl_header_main is also looked up by the footer binding; each binding searches only its own
   * inflated root, so each gets the instance from its own layout.
   */
  @NonNull
  public final RelativeLayout rlHeaderMain;

  /**
   * Declared as Button despite its tv prefix; if the layout puts another view class under
   * tv_cancel, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button tvCancel;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvEmptyView;

  @NonNull
  public final TextView tvFromDate;

  @NonNull
  public final TextView tvModify;

  @NonNull
  public final Button tvSearch;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvToDate;

  /**
   * The parameter order must match the argument order in bind. Many neighbouring parameters share
   * a type, so a swap would still compile but would wire the wrong views.
   */
  private TranxListHeaderBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llCategory,
      @NonNull LinearLayout llHeaderInnerBottomButtons, @NonNull LinearLayout llHeaderInnerTopFields,
      @NonNull LinearLayout llHeaderOuter, @NonNull RelativeLayout rlHeaderInner,
      @NonNull RelativeLayout rlHeaderMain, @NonNull Button tvCancel, @NonNull TextView tvCategory,
      @NonNull TextView tvDownload, @NonNull TextView tvEmptyView, @NonNull TextView tvFromDate,
      @NonNull TextView tvModify, @NonNull Button tvSearch, @NonNull TextView tvSummary,
      @NonNull TextView tvToDate) {
    this.rootView = rootView;
    this.llCategory = llCategory;
    this.llHeaderInnerBottomButtons = llHeaderInnerBottomButtons;
    this.llHeaderInnerTopFields = llHeaderInnerTopFields;
    this.llHeaderOuter = llHeaderOuter;
    this.rlHeaderInner = rlHeaderInner;
    this.rlHeaderMain = rlHeaderMain;
    this.tvCancel = tvCancel;
    this.tvCategory = tvCategory;
    this.tvDownload = tvDownload;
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
    return rootView;
  }

  @NonNull
  public static TranxListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranxListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent only contributes layout params; attaching, when requested,
    // happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.tranx_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranxListHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The fifteen checks run in field order; a layout lacking both tv_category and tv_to_date
    // reports tv_category, the earlier one, because the break leaves id at the first failure.
    missingId: {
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

      id = R.id.rl_header_inner;
      RelativeLayout rlHeaderInner = ViewBindings.findChildViewById(rootView, id);
      if (rlHeaderInner == null) {
        break missingId;
      }

      id = R.id.rl_header_main;
      RelativeLayout rlHeaderMain = ViewBindings.findChildViewById(rootView, id);
      if (rlHeaderMain == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      Button tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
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

      // The RelativeLayout cast on rootView throws ClassCastException for any other root type.
      return new TranxListHeaderBinding((RelativeLayout) rootView, llCategory,
          llHeaderInnerBottomButtons, llHeaderInnerTopFields, llHeaderOuter, rlHeaderInner,
          rlHeaderMain, tvCancel, tvCategory, tvDownload, tvEmptyView, tvFromDate, tvModify,
          tvSearch, tvSummary, tvToDate);
    }
    // Reached only via a break from the labeled block, with id still set to the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
