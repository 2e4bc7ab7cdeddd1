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

/**
 * Binding whose root is a SwipeRefreshLayout; the same object is exposed both as the root and as
 * refreshLayout.
 */
public final class MbossFragmentLapuTransactionHistoriesBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView filterImage;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final ConstraintLayout filterLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final EditText searchField;

  @NonNull
  public final ImageView clearImage;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView balanceText;

  private MbossFragmentLapuTransactionHistoriesBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageView backImage, @NonNull ImageView filterImage,
      @NonNull FloatingActionButton fab, @NonNull ConstraintLayout searchLayout,
      @NonNull ConstraintLayout filterLayout, @NonNull CardView cardView,
      @NonNull EditText searchField, @NonNull ImageView clearImage,
      @NonNull ConstraintLayout emptyLayout, @NonNull TextView emptyText,
      @NonNull LinearLayout contentLayout, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView totalText,
      @NonNull TextView balanceText) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.filterImage = filterImage;
    this.fab = fab;
    this.searchLayout = searchLayout;
    this.filterLayout = filterLayout;
    this.cardView = cardView;
    this.searchField = searchField;
    this.clearImage = clearImage;
    this.emptyLayout = emptyLayout;
    this.emptyText = emptyText;
    this.contentLayout = contentLayout;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.totalText = totalText;
    this.balanceText = balanceText;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbossFragmentLapuTransactionHistoriesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept separate from inflation so the view is added to parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.S, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbossFragmentLapuTransactionHistoriesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Lookups stop at the first missing view, and id then names it for the exception below.
    missingId: {
      id = R.id.U;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.V;
      ImageView filterImage = ViewBindings.findChildViewById(rootView, id);
      if (filterImage == null) {
        break missingId;
      }

      id = R.id.T;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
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
      EditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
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

      // refreshLayout is not looked up by id: it is the root itself, so this cast needs no null
      // check but throws ClassCastException if the root is some other type.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.r4;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.k6;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.s8;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      // refreshLayout and the root argument are the same instance.
      return new MbossFragmentLapuTransactionHistoriesBinding((SwipeRefreshLayout) rootView,
          backImage, filterImage, fab, searchLayout, filterLayout, cardView, searchField,
          clearImage, emptyLayout, emptyText, contentLayout, refreshLayout, recyclerView, totalText,
          balanceText);
    }
    // Reached only by a break, so id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
