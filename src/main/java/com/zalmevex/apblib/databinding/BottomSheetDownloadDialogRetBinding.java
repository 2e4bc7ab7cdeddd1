/*
 * Binds the bottom_sheet_download_dialog_ret layout to typed final fields, so callers reach its
 * button, image, top bar, list and label without their own id lookups. Both inflate overloads
 * build the view tree and pass it to bind, which finds all five children by id before calling the
 * private constructor. An instance therefore exists only when every child was found. A missing
 * child ends binding with a NullPointerException that names its resource id.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class BottomSheetDownloadDialogRetBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, as ViewBinding requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final ImageView imgDownload;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvReportOption;

  @NonNull
  public final TextView tvFilter;

  private BottomSheetDownloadDialogRetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDownload, @NonNull ImageView imgDownload,
      @NonNull RelativeLayout rlTop, @NonNull RecyclerView rvReportOption,
      @NonNull TextView tvFilter) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.imgDownload = imgDownload;
    this.rlTop = rlTop;
    this.rvReportOption = rvReportOption;
    this.tvFilter = tvFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDownloadDialogRetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes have no parent LayoutParams to resolve
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDownloadDialogRetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the parent only supplies LayoutParams. Attaching
    // happens on the next line, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.bottom_sheet_download_dialog_ret, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDownloadDialogRetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so after a break it still holds the id that was not
    // found. Lookups run in this fixed order, and only the first missing one is reported.
    missingId: {
      id = R.id.btn_download;
      Button btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.imgDownload;
      ImageView imgDownload = ViewBindings.findChildViewById(rootView, id);
      if (imgDownload == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_report_option;
      RecyclerView rvReportOption = ViewBindings.findChildViewById(rootView, id);
      if (rvReportOption == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new BottomSheetDownloadDialogRetBinding((ConstraintLayout) rootView, btnDownload,
          imgDownload, rlTop, rvReportOption, tvFilter);
    }
    // Example: btn_download resolves but imgDownload does not, so id holds R.id.imgDownload and
    // the message ends with its full name in package:id/imgDownload form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
