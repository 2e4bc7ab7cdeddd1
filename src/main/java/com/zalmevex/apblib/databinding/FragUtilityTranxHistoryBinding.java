/*
 * Holds typed references to the views of the transaction-history layout: a root frame, a linear
 * container and a list view. The inflate overloads inflate the layout and pass its root to bind.
 * bind looks up each required child by ID and builds the holder only when every child is found.
 * Otherwise it throws an exception that names the first ID it could not find.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class FragUtilityTranxHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of searching
   * for a child.
   */
  @NonNull
  public final FrameLayout llParent;

  @NonNull
  public final LinearLayout llTransxHistoryLayout;

  @NonNull
  public final ListView lvUtilityTranxHistory;

  private FragUtilityTranxHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout llParent, @NonNull LinearLayout llTransxHistoryLayout,
      @NonNull ListView lvUtilityTranxHistory) {
    this.rootView = rootView;
    this.llParent = llParent;
    this.llTransxHistoryLayout = llTransxHistoryLayout;
    this.lvUtilityTranxHistory = lvUtilityTranxHistory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragUtilityTranxHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragUtilityTranxHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here, with attach set to false, lets the inflater build the root's layout
    // params without adding it to parent; adding happens below, and only when requested.
    View root = inflater.inflate(R.layout.frag_utility_tranx_history, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragUtilityTranxHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    FrameLayout llParent = (FrameLayout) rootView;

      int id;
      missingId: {
          id = R.id.ll_transx_history_layout;
          LinearLayout llTransxHistoryLayout = ViewBindings.findChildViewById(rootView, id);
          if (llTransxHistoryLayout == null) {
              break missingId;
          }

          id = R.id.lv_utility_tranx_history;
          ListView lvUtilityTranxHistory = ViewBindings.findChildViewById(rootView, id);
          if (lvUtilityTranxHistory == null) {
              break missingId;
          }

          return new FragUtilityTranxHistoryBinding((FrameLayout) rootView, llParent, llTransxHistoryLayout, lvUtilityTranxHistory);
      }
    // For example, if only the list view is absent, id still holds R.id.lv_utility_tranx_history
    // and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
