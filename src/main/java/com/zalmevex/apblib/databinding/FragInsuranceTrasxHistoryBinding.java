/*
 * Binds the frag_insurance_trasx_history layout, whose root is a FrameLayout, and exposes that
 * root twice along with a LinearLayout and a RecyclerView. bind reuses the root for llParent and
 * looks up only the two children. If either is absent it throws a NullPointerException naming the
 * first one missing.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class FragInsuranceTrasxHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same object as rootView. bind assigns it from the root instead of looking it up, so
   * it can never be reported missing.
   */
  @NonNull
  public final FrameLayout llParent;

  @NonNull
  public final LinearLayout llTransxHistoryLayout;

  @NonNull
  public final RecyclerView rvInsuranceTransxHistory;

  private FragInsuranceTrasxHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout llParent, @NonNull LinearLayout llTransxHistoryLayout,
      @NonNull RecyclerView rvInsuranceTransxHistory) {
    this.rootView = rootView;
    this.llParent = llParent;
    this.llTransxHistoryLayout = llTransxHistoryLayout;
    this.rvInsuranceTransxHistory = rvInsuranceTransxHistory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragInsuranceTrasxHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragInsuranceTrasxHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the inflated FrameLayout as the returned view, so bind can cast it.
    // Attachment is done by addView only when requested.
    View root = inflater.inflate(R.layout.frag_insurance_trasx_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragInsuranceTrasxHistoryBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out and is reported by its resource name.
    int id;
    missingId: {
      // This cast comes before any child lookup, so a root that is not a FrameLayout fails with a
      // ClassCastException before any id is checked.
      FrameLayout llParent = (FrameLayout) rootView;

      id = R.id.ll_transx_history_layout;
      LinearLayout llTransxHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTransxHistoryLayout == null) {
        break missingId;
      }

      id = R.id.rv_insurance_transx_history;
      RecyclerView rvInsuranceTransxHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvInsuranceTransxHistory == null) {
        break missingId;
      }

      return new FragInsuranceTrasxHistoryBinding((FrameLayout) rootView, llParent,
          llTransxHistoryLayout, rvInsuranceTransxHistory);
    }
    // id is the last one assigned before the break. So when the LinearLayout is found but the
    // RecyclerView is not, the message names rv_insurance_transx_history.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
