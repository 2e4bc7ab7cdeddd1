/*
 * Wraps R.layout.S, whose root is a SwipeRefreshLayout, and exposes fifteen typed child fields.
 * inflate inflates without attaching, optionally adds the root to the parent and calls bind. bind
 * searches the ids in a fixed order, stops at the first one absent and reports it in a
 * NullPointerException; only when all are present does it build the binding. The root itself fills
 * two slots, the private rootView and the public swipeRefreshLayout.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelab.bossdth.sdk.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class MbossFragmentLapuTransactionHistoriesBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView btnClearSearch;

  @NonNull
  public final ImageView btnDateFilter;

  @NonNull
  public final FloatingActionButton btnCheckBalance;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final ConstraintLayout filterLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final EditText etMobileNumber;

  @NonNull
  public final ImageView clearImage;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Same object as rootView: bind assigns the cast root to both, so this view is never searched
   * for among the children.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView rvTransactionHistory;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvSelectedDate;

  /**
   * Private; instances come only from bind, after every looked-up view is known to be non-null.
   */
  private MbossFragmentLapuTransactionHistoriesBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageView btnClearSearch, @NonNull ImageView btnDateFilter,
      @NonNull FloatingActionButton btnCheckBalance, @NonNull ConstraintLayout searchLayout,
      @NonNull ConstraintLayout filterLayout, @NonNull CardView cardView,
      @NonNull EditText etMobileNumber, @NonNull ImageView clearImage,
      @NonNull ConstraintLayout emptyLayout, @NonNull TextView emptyText,
      @NonNull LinearLayout contentLayout, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull RecyclerView rvTransactionHistory, @NonNull TextView tvBalance,
      @NonNull TextView tvSelectedDate) {
    this.rootView = rootView;
    this.btnClearSearch = btnClearSearch;
    this.btnDateFilter = btnDateFilter;
    this.btnCheckBalance = btnCheckBalance;
    this.searchLayout = searchLayout;
    this.filterLayout = filterLayout;
    this.cardView = cardView;
    this.etMobileNumber = etMobileNumber;
    this.clearImage = clearImage;
    this.emptyLayout = emptyLayout;
    this.emptyText = emptyText;
    this.contentLayout = contentLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.rvTransactionHistory = rvTransactionHistory;
    this.tvBalance = tvBalance;
    this.tvSelectedDate = tvSelectedDate;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbossFragmentLapuTransactionHistoriesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only for layout parameters; adding the
    // root to the parent, if asked, happens next.
    View root = inflater.inflate(R.layout.S, parent, false);
    // A null parent with attachToParent true reaches addView and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the inflated root of R.layout.S; eleven ids before the swipeRefreshLayout
   * step and three after it are searched beneath it.
   */
  @NonNull
  public static MbossFragmentLapuTransactionHistoriesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // id is rewritten before each lookup, so on a break it names the view that failed. Example: if
    // R.id.U and R.id.V are found but R.id.T is not, the block exits at the third check and the
    // message names R.id.T; R.id.g0 onward are never searched.
    missingId: {
      id = R.id.U;
      // ViewBindings.findChildViewById gives null when no view under rootView carries the id, and
      // each such null ends the block.
      ImageView btnClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnClearSearch == null) {
        break missingId;
      }

      id = R.id.V;
      ImageView btnDateFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnDateFilter == null) {
        break missingId;
      }

      id = R.id.T;
      FloatingActionButton btnCheckBalance = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckBalance == null) {
        break missingId;
      }

      id = R.id.g0;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.m0;
      ConstraintLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.u0;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.B0;
      EditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.z1;
      ImageView clearImage = ViewBindings.findChildViewById(rootView, id);
      if (clearImage == null) {
        break missingId;
      }

      id = R.id.C2;
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.I2;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.W2;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // There is no lookup or null check here: the cast throws ClassCastException if the root is
      // not a SwipeRefreshLayout, before R.id.r4 and the later ids are searched.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.r4;
      RecyclerView rvTransactionHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvTransactionHistory == null) {
        break missingId;
      }

      id = R.id.k6;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.s8;
      TextView tvSelectedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedDate == null) {
        break missingId;
      }

      // This second cast of the same root cannot fail once the earlier one has succeeded.
      return new MbossFragmentLapuTransactionHistoriesBinding((SwipeRefreshLayout) rootView,
          btnClearSearch, btnDateFilter, btnCheckBalance, searchLayout, filterLayout, cardView, etMobileNumber,
          clearImage, emptyLayout, emptyText, contentLayout, swipeRefreshLayout, rvTransactionHistory, tvBalance,
          tvSelectedDate);
    }
    // Converts the failing numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
