/*
 * Holds the views of the fragment_registration_history layout: a LinearLayoutCompat root with a
 * RecyclerView and a custom RegulerTextView. inflate builds the tree and passes it to bind, which
 * finds the two children by id. bind returns a binding only when both are present.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.customview.RegulerTextView;

/**
 * The unchecked suppression is for the generic child lookups, cast to RecyclerView and
 * RegulerTextView where assigned.
 */
@SuppressWarnings({"unchecked"})
public final class FragmentRegistrationHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvEmpoHistory;

  @NonNull
  public final RegulerTextView tvNoHaveData;

  private FragmentRegistrationHistoryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvEmpoHistory, @NonNull RegulerTextView tvNoHaveData) {
    this.rootView = rootView;
    this.rvEmpoHistory = rvEmpoHistory;
    this.tvNoHaveData = tvNoHaveData;
  }

  @NonNull
  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root itself is returned for bind. Attaching
    // is done afterwards by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_registration_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Checks rv_empo_history before tv_no_have_data. When both are missing, only rv_empo_history
    // appears in the exception.
    missingId: {
      id = R.id.rv_empo_history;
      RecyclerView rvEmpoHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvEmpoHistory == null) {
        break missingId;
      }

      id = R.id.tv_no_have_data;
      // A view with this id whose class is not RegulerTextView throws ClassCastException at this
      // assignment instead of being treated as missing.
      RegulerTextView tvNoHaveData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoHaveData == null) {
        break missingId;
      }

      // The cast requires the root element to be a LinearLayoutCompat.
      return new FragmentRegistrationHistoryBinding((LinearLayoutCompat) rootView, rvEmpoHistory,
          tvNoHaveData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
