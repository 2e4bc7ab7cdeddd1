/*
 * Gives typed access to the views of the fragment_report_ret layout, whose top view is a
 * RelativeLayout. inflate creates the tree from that layout and forwards it to bind, and bind can
 * also be called on a tree inflated elsewhere. bind looks up each of the thirty required children
 * by id in a fixed order. It then either returns a binding holding all of them or throws a
 * NullPointerException naming the first id it could not find. Once built, the binding never
 * changes, since every field is final and assigned only by the private constructor.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;

/**
 * Only bind can call the constructor, so a returned instance never carries a null view and callers
 * can use any field without a null check.
 */
public final class FragmentReportRetBinding implements ViewBinding {
  /**
   * This is returned by getRoot. bind casts the passed view to RelativeLayout, so a tree rooted in
   * another type fails with ClassCastException, but only after every child lookup has passed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView blueBg;

  @NonNull
  public final Button btnReportHistorySearch;

  @NonNull
  public final ConstraintLayout clDownloadShare;

  @NonNull
  public final ConstraintLayout clEmptyState;

  @NonNull
  public final SecureInputView etSearch;

  @NonNull
  public final TextView fromDate;

  @NonNull
  public final TextView fromDateValue;

  /**
   * Although a Guideline only positions other views inside a ConstraintLayout, it is still
   * required here: bind fails if no view carries the guideline id.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imvEmptyState;

  @NonNull
  public final ImageView ivTick;

  /**
   * This uses the same R.id.nestedScrollView constant as the report-details binding. There is no
   * clash, because each bind searches only the tree it is given.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ImageView pinkBg;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlDownloadStatus;

  @NonNull
  public final RelativeLayout rlFromDate;

  @NonNull
  public final RelativeLayout rlToDate;

  @NonNull
  public final RecyclerView rvTxnHistory;

  @NonNull
  public final TextView selectDateLabel;

  @NonNull
  public final TextView toDate;

  @NonNull
  public final TextView toDateValue;

  @NonNull
  public final TextView tvClickHere;

  @NonNull
  public final TextView tvCollectionValue;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvDownloadStatus;

  @NonNull
  public final TextView tvEmptystate;

  @NonNull
  public final TextView tvEmptystate1;

  @NonNull
  public final TextView tvExportData;

  @NonNull
  public final TextView tvShareNow;

  @NonNull
  public final TextView tvTotalCollection;

  @NonNull
  public final TextView tvTotalPaymentsCount;

  /**
   * Only copies references; the null checks behind the NonNull annotations all happen in bind
   * before this is called.
   */
  private FragmentReportRetBinding(@NonNull RelativeLayout rootView, @NonNull ImageView blueBg,
      @NonNull Button btnReportHistorySearch, @NonNull ConstraintLayout clDownloadShare,
      @NonNull ConstraintLayout clEmptyState, @NonNull SecureInputView etSearch,
      @NonNull TextView fromDate, @NonNull TextView fromDateValue, @NonNull Guideline guideline,
      @NonNull ImageView imvEmptyState, @NonNull ImageView ivTick,
      @NonNull NestedScrollView nestedScrollView, @NonNull ImageView pinkBg,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlDownloadStatus,
      @NonNull RelativeLayout rlFromDate, @NonNull RelativeLayout rlToDate,
      @NonNull RecyclerView rvTxnHistory, @NonNull TextView selectDateLabel, @NonNull TextView toDate,
      @NonNull TextView toDateValue, @NonNull TextView tvClickHere,
      @NonNull TextView tvCollectionValue, @NonNull TextView tvDownload,
      @NonNull TextView tvDownloadStatus, @NonNull TextView tvEmptystate,
      @NonNull TextView tvEmptystate1, @NonNull TextView tvExportData, @NonNull TextView tvShareNow,
      @NonNull TextView tvTotalCollection, @NonNull TextView tvTotalPaymentsCount) {
    this.rootView = rootView;
    this.blueBg = blueBg;
    this.btnReportHistorySearch = btnReportHistorySearch;
    this.clDownloadShare = clDownloadShare;
    this.clEmptyState = clEmptyState;
    this.etSearch = etSearch;
    this.fromDate = fromDate;
    this.fromDateValue = fromDateValue;
    this.guideline = guideline;
    this.imvEmptyState = imvEmptyState;
    this.ivTick = ivTick;
    this.nestedScrollView = nestedScrollView;
    this.pinkBg = pinkBg;
    this.progressBar = progressBar;
    this.rlDownloadStatus = rlDownloadStatus;
    this.rlFromDate = rlFromDate;
    this.rlToDate = rlToDate;
    this.rvTxnHistory = rvTxnHistory;
    this.selectDateLabel = selectDateLabel;
    this.toDate = toDate;
    this.toDateValue = toDateValue;
    this.tvClickHere = tvClickHere;
    this.tvCollectionValue = tvCollectionValue;
    this.tvDownload = tvDownload;
    this.tvDownloadStatus = tvDownloadStatus;
    this.tvEmptystate = tvEmptystate;
    this.tvEmptystate1 = tvEmptystate1;
    this.tvExportData = tvExportData;
    this.tvShareNow = tvShareNow;
    this.tvTotalCollection = tvTotalCollection;
    this.tvTotalPaymentsCount = tvTotalPaymentsCount;
  }

  /**
   * Returns the same RelativeLayout that bind received, so adding it to a container places every
   * bound view there with it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportRetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and stays
    // detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportRetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because the inflater would otherwise
    // return parent instead of the new root, and bind would search the wrong tree. parent is still
    // passed so the root receives layout parameters suited to it.
    View root = inflater.inflate(R.layout.fragment_report_ret, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView, whatever
    // the Nullable annotation allows.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportRetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // Every failed check breaks out of this labelled block with id left at the failing value,
    // skipping the return, so the code after the block is the single failure path. Lookups run in
    // the listed order: a tree missing both progress_bar and tv_share_now is reported as missing
    // progress_bar.
    missingId: {
      id = R.id.blue_bg;
      // findChildViewById casts its result to the declared type without checking. A view present
      // under blue_bg but of another class therefore throws ClassCastException here instead of
      // reaching the missing-id message. If rootView is not a ViewGroup, nothing is found and the
      // message names blue_bg.
      ImageView blueBg = ViewBindings.findChildViewById(rootView, id);
      if (blueBg == null) {
        break missingId;
      }

      id = R.id.btn_report_history_search;
      Button btnReportHistorySearch = ViewBindings.findChildViewById(rootView, id);
      if (btnReportHistorySearch == null) {
        break missingId;
      }

      id = R.id.cl_download_share;
      ConstraintLayout clDownloadShare = ViewBindings.findChildViewById(rootView, id);
      if (clDownloadShare == null) {
        break missingId;
      }

      id = R.id.cl_empty_state;
      ConstraintLayout clEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (clEmptyState == null) {
        break missingId;
      }

      id = R.id.et_search;
      // The same unchecked cast applies here: the view under et_search must be a SecureInputView
      // or a subclass of it, or this assignment throws ClassCastException.
      SecureInputView etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.from_date;
      TextView fromDate = ViewBindings.findChildViewById(rootView, id);
      if (fromDate == null) {
        break missingId;
      }

      id = R.id.from_date_value;
      TextView fromDateValue = ViewBindings.findChildViewById(rootView, id);
      if (fromDateValue == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imv_empty_state;
      ImageView imvEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (imvEmptyState == null) {
        break missingId;
      }

      id = R.id.iv_tick;
      ImageView ivTick = ViewBindings.findChildViewById(rootView, id);
      if (ivTick == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.pink_bg;
      ImageView pinkBg = ViewBindings.findChildViewById(rootView, id);
      if (pinkBg == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_download_status;
      RelativeLayout rlDownloadStatus = ViewBindings.findChildViewById(rootView, id);
      if (rlDownloadStatus == null) {
        break missingId;
      }

      id = R.id.rl_from_date;
      RelativeLayout rlFromDate = ViewBindings.findChildViewById(rootView, id);
      if (rlFromDate == null) {
        break missingId;
      }

      id = R.id.rl_to_date;
      RelativeLayout rlToDate = ViewBindings.findChildViewById(rootView, id);
      if (rlToDate == null) {
        break missingId;
      }

      id = R.id.rv_txn_history;
      RecyclerView rvTxnHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvTxnHistory == null) {
        break missingId;
      }

      id = R.id.select_date_label;
      TextView selectDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (selectDateLabel == null) {
        break missingId;
      }

      id = R.id.to_date;
      TextView toDate = ViewBindings.findChildViewById(rootView, id);
      if (toDate == null) {
        break missingId;
      }

      id = R.id.to_date_value;
      TextView toDateValue = ViewBindings.findChildViewById(rootView, id);
      if (toDateValue == null) {
        break missingId;
      }

      id = R.id.tv_click_here;
      TextView tvClickHere = ViewBindings.findChildViewById(rootView, id);
      if (tvClickHere == null) {
        break missingId;
      }

      id = R.id.tv_collection_value;
      TextView tvCollectionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionValue == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_download_status;
      TextView tvDownloadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadStatus == null) {
        break missingId;
      }

      id = R.id.tv_emptystate;
      TextView tvEmptystate = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptystate == null) {
        break missingId;
      }

      id = R.id.tv_emptystate1;
      TextView tvEmptystate1 = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptystate1 == null) {
        break missingId;
      }

      id = R.id.tv_export_data;
      TextView tvExportData = ViewBindings.findChildViewById(rootView, id);
      if (tvExportData == null) {
        break missingId;
      }

      id = R.id.tv_share_now;
      TextView tvShareNow = ViewBindings.findChildViewById(rootView, id);
      if (tvShareNow == null) {
        break missingId;
      }

      id = R.id.tv_total_collection;
      TextView tvTotalCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCollection == null) {
        break missingId;
      }

      id = R.id.tv_total_payments_count;
      TextView tvTotalPaymentsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPaymentsCount == null) {
        break missingId;
      }

      // This line is reached only after all thirty lookups return non-null views. Arguments must
      // match the constructor's parameter order: long runs of TextView parameters mean a swap
      // would still compile but bind the wrong views.
      return new FragmentReportRetBinding((RelativeLayout) rootView, blueBg, btnReportHistorySearch,
          clDownloadShare, clEmptyState, etSearch, fromDate, fromDateValue, guideline,
          imvEmptyState, ivTick, nestedScrollView, pinkBg, progressBar, rlDownloadStatus,
          rlFromDate, rlToDate, rvTxnHistory, selectDateLabel, toDate, toDateValue, tvClickHere,
          tvCollectionValue, tvDownload, tvDownloadStatus, tvEmptystate, tvEmptystate1,
          tvExportData, tvShareNow, tvTotalCollection, tvTotalPaymentsCount);
    }
    // getResourceName maps the recorded id to a package:id/entry string, for example one ending in
    // id/tv_download when that view is absent. If the id had no resource name, getResourceName
    // would throw Resources.NotFoundException before this message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
