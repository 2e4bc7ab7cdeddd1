/*
 * Binds the bottom_sheet_filter_layout layout: apply and clear buttons, two inner
 * ConstraintLayouts, a CardView, a NestedScrollView, a RecyclerView, title and subtitle labels,
 * and three plain Views. The inflate methods create the tree and send it to bind. bind resolves
 * all twelve children in a fixed order and builds the binding only if none is missing. Otherwise
 * it throws a NullPointerException carrying the resource name of the first id not found.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class BottomSheetFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final Button btnClear;

  /**
   * clBottom and clParent are ConstraintLayouts found below the root, so they are separate views
   * from the ConstraintLayout returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final CardView cvFilters;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvFilters;

  @NonNull
  public final TextView tvFilterSubTitle;

  @NonNull
  public final TextView tvFilterTitle;

  /**
   * viewBottom, viewClose and viewTop are bound as plain View, so callers get no widget-specific
   * methods from them without a cast.
   */
  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewClose;

  @NonNull
  public final View viewTop;

  private BottomSheetFilterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnApply, @NonNull Button btnClear, @NonNull ConstraintLayout clBottom,
      @NonNull ConstraintLayout clParent, @NonNull CardView cvFilters,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rvFilters,
      @NonNull TextView tvFilterSubTitle, @NonNull TextView tvFilterTitle,
      @NonNull View viewBottom, @NonNull View viewClose, @NonNull View viewTop) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnClear = btnClear;
    this.clBottom = clBottom;
    this.clParent = clParent;
    this.cvFilters = cvFilters;
    this.nestedScrollView = nestedScrollView;
    this.rvFilters = rvFilters;
    this.tvFilterSubTitle = tvFilterSubTitle;
    this.tvFilterTitle = tvFilterTitle;
    this.viewBottom = viewBottom;
    this.viewClose = viewClose;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while parent still supplies LayoutParams
    // for the root. Attachment happens only in the branch below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFilterLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id and then breaks out on null. After the block, id always
    // names the lookup that failed.
    missingId: {
      // Order matters only for reporting: if both btn_apply and view_top are missing, only
      // btn_apply appears in the exception.
      id = R.id.btn_apply;
      Button btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      Button btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_parent;
      ConstraintLayout clParent = ViewBindings.findChildViewById(rootView, id);
      if (clParent == null) {
        break missingId;
      }

      id = R.id.cv_filters;
      CardView cvFilters = ViewBindings.findChildViewById(rootView, id);
      if (cvFilters == null) {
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

      id = R.id.tv_filter_sub_title;
      TextView tvFilterSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_filter_title;
      TextView tvFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTitle == null) {
        break missingId;
      }

      // Here the id is assigned inside the call argument. This happens before the lookup runs, so
      // the failure path still sees R.id.view_bottom, as with the earlier lookups.
      View viewBottom = ViewBindings.findChildViewById(rootView, id = R.id.view_bottom);
      if (viewBottom == null) {
        break missingId;
      }

      View viewClose = ViewBindings.findChildViewById(rootView, id = R.id.view_close);
      if (viewClose == null) {
        break missingId;
      }

      View viewTop = ViewBindings.findChildViewById(rootView, id = R.id.view_top);
      if (viewTop == null) {
        break missingId;
      }

      // All twelve lookups succeeded. The cast requires a ConstraintLayout root.
      return new BottomSheetFilterLayoutBinding((ConstraintLayout) rootView, btnApply, btnClear,
          clBottom, clParent, cvFilters, nestedScrollView, rvFilters, tvFilterSubTitle,
          tvFilterTitle, viewBottom, viewClose, viewTop);
    }
    // For example, a missing view_close leaves id as R.id.view_close, and the text becomes the
    // prefix followed by its package:id/view_close name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
