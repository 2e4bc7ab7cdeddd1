/*
 * Binds the views of commission_viewpager_item: a FrameLayout root holding a RecyclerView and a
 * ProgressBar. inflate builds the layout and hands its root to bind. bind finds both children by
 * id, or throws naming the first id it could not find.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

/**
 * Holds the views of R.layout.commission_viewpager_item: one page of the commission history.
 */
public final class CommissionViewpagerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field name is kept as the view binding derived it from the layout id.
   */
  @NonNull
  public final RecyclerView commisionHistoryRecyler;

  @NonNull
  public final ProgressBar dataProgress;

  /**
   * Only bind calls this constructor, and only once both children have been found.
   */
  private CommissionViewpagerItemBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView commisionHistoryRecyler, @NonNull ProgressBar dataProgress) {
    this.rootView = rootView;
    this.commisionHistoryRecyler = commisionHistoryRecyler;
    this.dataProgress = dataProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommissionViewpagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and its layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommissionViewpagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by hand only when attachToParent is true. In that
    // case the parent must not be null.
    View root = inflater.inflate(R.layout.commission_viewpager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommissionViewpagerItemBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block to the throw, with id still holding the id that
    // failed.
    missingId: {
      id = R.id.commision_history_recyler;
      RecyclerView commisionHistoryRecyler = ViewBindings.findChildViewById(rootView, id);
      if (commisionHistoryRecyler == null) {
        break missingId;
      }

      id = R.id.data_progress;
      ProgressBar dataProgress = ViewBindings.findChildViewById(rootView, id);
      if (dataProgress == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new CommissionViewpagerItemBinding((FrameLayout) rootView, commisionHistoryRecyler,
          dataProgress);
    }
    // The message carries the full resource name, for example
    // "com.zalmevex.apblib:id/data_progress".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
