/*
 * Binds a layout holding a recycler list and a search field to typed fields. inflate builds the
 * tree, bind looks up the two required children by ID, and the private constructor stores them.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class FragmentHomeViewAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView homeViewAllRecyclerview;

  @NonNull
  public final SearchView searchView;

  private FragmentHomeViewAllBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView homeViewAllRecyclerview, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.homeViewAllRecyclerview = homeViewAllRecyclerview;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeViewAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeViewAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so parent only supplies layout params and bind receives
    // the layout root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_view_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeViewAllBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, and the first null breaks out with id still set. For example, a layout
    // without search_view passes the list lookup and breaks at the second, so the error names
    // search_view.
    missingId: {
      id = R.id.home_view_all_recyclerview;
      RecyclerView homeViewAllRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (homeViewAllRecyclerview == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayoutCompat, or
      // ClassCastException is thrown.
      return new FragmentHomeViewAllBinding((LinearLayoutCompat) rootView, homeViewAllRecyclerview,
          searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
