/*
 * Binds a transaction history row whose ConstraintLayout root contains nested constraint layouts,
 * three images, eight text views and two line views. inflate inflates the layout and hands the
 * root to bind. bind resolves sixteen children by id in a fixed order and takes the seventeenth
 * field, the parent layout, directly from the root. If any lookup returns null, bind leaves the
 * labeled block with that id and throws an exception naming it. Otherwise the private constructor
 * stores every reference, so all public fields of a returned instance are set.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class ItemRvTxnHistoryRetBinding implements ViewBinding {
  /**
   * getRoot() returns this same object that constraintLayoutParent also refers to, since both come
   * from the one root cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView circleBg;

  @NonNull
  public final ConstraintLayout clDateInfo;

  @NonNull
  public final ConstraintLayout clTxnInfo;

  /**
   * Unlike the other fields, this is not found by id; bind assigns it from the root itself.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutParent;

  @NonNull
  public final ConstraintLayout constraintLayoutReport;

  @NonNull
  public final ImageView imgBank;

  @NonNull
  public final ImageView imgRibbon;

  @NonNull
  public final ImageView ivTransType;

  @NonNull
  public final TextView tvAmt;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTxnId;

  @NonNull
  public final TextView tvTxnMobile;

  @NonNull
  public final TextView tvTxnTime;

  @NonNull
  public final TextView tvTxnVpa;

  @NonNull
  public final View viewBottomLine;

  @NonNull
  public final View viewTopLine;

  /**
   * bind views.
   */
  private ItemRvTxnHistoryRetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView circleBg, @NonNull ConstraintLayout clDateInfo,
      @NonNull ConstraintLayout clTxnInfo, @NonNull ConstraintLayout constraintLayoutParent,
      @NonNull ConstraintLayout constraintLayoutReport, @NonNull ImageView imgBank,
      @NonNull ImageView imgRibbon, @NonNull ImageView ivTransType, @NonNull TextView tvAmt,
      @NonNull TextView tvDate, @NonNull TextView tvTime, @NonNull TextView tvTxnId,
      @NonNull TextView tvTxnMobile, @NonNull TextView tvTxnTime, @NonNull TextView tvTxnVpa,
      @NonNull View viewBottomLine, @NonNull View viewTopLine) {
    // All eighteen assignments copy references only; the views stay owned by the inflated tree.
    this.rootView = rootView;
    this.circleBg = circleBg;
    this.clDateInfo = clDateInfo;
    this.clTxnInfo = clTxnInfo;
    this.constraintLayoutParent = constraintLayoutParent;
    this.constraintLayoutReport = constraintLayoutReport;
    this.imgBank = imgBank;
    this.imgRibbon = imgRibbon;
    this.ivTransType = ivTransType;
    this.tvAmt = tvAmt;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
    this.tvTxnId = tvTxnId;
    this.tvTxnMobile = tvTxnMobile;
    this.tvTxnTime = tvTxnTime;
    this.tvTxnVpa = tvTxnVpa;
    this.viewBottomLine = viewBottomLine;
    this.viewTopLine = viewTopLine;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * inflate layout for this class.
   */
  @NonNull
  public static ItemRvTxnHistoryRetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate layout for this class.
   */
  @NonNull
  public static ItemRvTxnHistoryRetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only provides layout parameters. When
    // attachToParent is true, the addView below attaches the row and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rv_txn_history_ret, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind root view.
   */
  @NonNull
  public static ItemRvTxnHistoryRetBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's id.
    int id;
    missingId: {
      // Lookups follow field order. For example, if only the amount text is missing, the first
      // seven lookups succeed, the break leaves id at R.id.tv_amt, and the message names that
      // resource.
      id = R.id.circle_bg;
      TextView circleBg = ViewBindings.findChildViewById(rootView, id);
      if (circleBg == null) {
        break missingId;
      }

      id = R.id.cl_date_info;
      // Nested ConstraintLayouts are found like any child, because findChildViewById searches the
      // whole subtree below each direct child of the root.
      ConstraintLayout clDateInfo = ViewBindings.findChildViewById(rootView, id);
      if (clDateInfo == null) {
        break missingId;
      }

      id = R.id.cl_txn_info;
      ConstraintLayout clTxnInfo = ViewBindings.findChildViewById(rootView, id);
      if (clTxnInfo == null) {
        break missingId;
      }

      // findChildViewById never matches the root itself, so the parent field is filled by a cast.
      // This step sets no id and cannot cause a break.
      ConstraintLayout constraintLayoutParent = (ConstraintLayout) rootView;

      // The report layout is a descendant, not the root, so it is looked up normally, and id is
      // reset so a miss here names the report layout, not the date-info layout.
      id = R.id.constraint_layout_report;
      ConstraintLayout constraintLayoutReport = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutReport == null) {
        break missingId;
      }

      id = R.id.imgBank;
      ImageView imgBank = ViewBindings.findChildViewById(rootView, id);
      if (imgBank == null) {
        break missingId;
      }

      id = R.id.imgRibbon;
      ImageView imgRibbon = ViewBindings.findChildViewById(rootView, id);
      if (imgRibbon == null) {
        break missingId;
      }

      id = R.id.iv_trans_type;
      ImageView ivTransType = ViewBindings.findChildViewById(rootView, id);
      if (ivTransType == null) {
        break missingId;
      }

      id = R.id.tv_amt;
      TextView tvAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvAmt == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_txn_id;
      TextView tvTxnId = ViewBindings.findChildViewById(rootView, id);
      if (tvTxnId == null) {
        break missingId;
      }

      id = R.id.tv_txn_mobile;
      TextView tvTxnMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvTxnMobile == null) {
        break missingId;
      }

      id = R.id.tv_txn_time;
      TextView tvTxnTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTxnTime == null) {
        break missingId;
      }

      id = R.id.tv_txn_vpa;
      TextView tvTxnVpa = ViewBindings.findChildViewById(rootView, id);
      if (tvTxnVpa == null) {
        break missingId;
      }

      // The two line views are typed as plain View, so only a missing id, not the view's class,
      // can make these checks fail.
      id = R.id.view_bottom_line;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      id = R.id.view_top_line;
      View viewTopLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTopLine == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed. The root is cast a second time here to the
      // same ConstraintLayout that filled constraintLayoutParent, and a non-ConstraintLayout root
      // would already have failed at that earlier cast.
      return new ItemRvTxnHistoryRetBinding((ConstraintLayout) rootView, circleBg, clDateInfo,
          clTxnInfo, constraintLayoutParent, constraintLayoutReport, imgBank, imgRibbon,
          ivTransType, tvAmt, tvDate, tvTime, tvTxnId, tvTxnMobile, tvTxnTime, tvTxnVpa,
          viewBottomLine, viewTopLine);
    }
    // Runs only after a break. getResourceName converts the failing id into its full resource
    // name, and the exception carries that name so the missing view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
