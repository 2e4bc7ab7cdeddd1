/*
 * Binds the frag_remmitance_tranx_history layout, exposing its FrameLayout root twice, through
 * getRoot and the llParent field, plus a LinearLayout and a ListView found by id. Both inflate
 * overloads pass the inflated root to bind, which throws naming the first id it could not find.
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

public final class FragRemmitanceTranxHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout llParent;

  @NonNull
  public final LinearLayout llTransxHistoryLayout;

  @NonNull
  public final ListView lvUtilityTranxHistory;

  /**
   * Receives the same FrameLayout object as both rootView and llParent.
   */
  private FragRemmitanceTranxHistoryBinding(@NonNull FrameLayout rootView,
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
  public static FragRemmitanceTranxHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragRemmitanceTranxHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the layout root, which bind requires to be a
    // FrameLayout; attaching happens below only if asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_remmitance_tranx_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragRemmitanceTranxHistoryBinding bind(@NonNull View rootView) {
    int id;
    // llParent needs no lookup, so only the two later steps can break out of this block to the
    // throw.
    missingId: {
      // The root view itself is the llParent layout
      FrameLayout llParent = (FrameLayout) rootView;

      id = R.id.ll_transx_history_layout;
      // findChildViewById looks only below the root, which is why the root itself is cast directly
      // instead of looked up.
      LinearLayout llTransxHistoryLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTransxHistoryLayout == null) {
        break missingId;
      }

      id = R.id.lv_utility_tranx_history;
      ListView lvUtilityTranxHistory = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (lvUtilityTranxHistory == null) {
        break missingId;
      }

      return new FragRemmitanceTranxHistoryBinding((FrameLayout) rootView, llParent,
          llTransxHistoryLayout, lvUtilityTranxHistory);
    }
    // A root that is not a FrameLayout fails earlier with ClassCastException and never reaches
    // this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
