/*
 * Holds typed references to the views of the frag_dt_main layout, whose RelativeLayout root
 * contains a search input, a search label, a container FrameLayout, a RecyclerView and a
 * SwipeRefreshLayout. Both inflate methods end in bind, and bind can also be called directly on an
 * already inflated view. bind finds each required view by id and either builds the binding or
 * throws, so a returned instance never has a null field.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;

public final class FragDtMainBinding implements ViewBinding {
  /**
   * The view passed to bind is cast to RelativeLayout, so a root of any other type fails there
   * with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SecureInputView etDragDtMainSearch;

  @NonNull
  public final FrameLayout fragContainerDt;

  @NonNull
  public final RelativeLayout rrFragDtMainSearch;

  @NonNull
  public final RecyclerView rvDt;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView tvFragDtMainSearch;

  /**
   * Private so that bind is the only way to build an instance, and it does so only after every
   * lookup has succeeded.
   */
  private FragDtMainBinding(@NonNull RelativeLayout rootView,
      @NonNull SecureInputView etDragDtMainSearch, @NonNull FrameLayout fragContainerDt,
      @NonNull RelativeLayout rrFragDtMainSearch, @NonNull RecyclerView rvDt,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull TextView tvFragDtMainSearch) {
    this.rootView = rootView;
    this.etDragDtMainSearch = etDragDtMainSearch;
    this.fragContainerDt = fragContainerDt;
    this.rrFragDtMainSearch = rrFragDtMainSearch;
    this.rvDt = rvDt;
    this.swipeContainer = swipeContainer;
    this.tvFragDtMainSearch = tvFragDtMainSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragDtMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragDtMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams from the root's layout_
    // attributes. Attaching is done separately below, so the inflater always returns the layout
    // root and not the parent.
    View root = inflater.inflate(R.layout.frag_dt_main, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragDtMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding that lookup's id. Lookups run
    // in the ids' alphabetical order, so only the first missing view is reported. For example, if
    // rv_dt is absent, three lookups succeed and the message names rv_dt.
    missingId: {
      id = R.id.et_drag_dt_main_search;
      SecureInputView etDragDtMainSearch = ViewBindings.findChildViewById(rootView, id);
      if (etDragDtMainSearch == null) {
        break missingId;
      }

      id = R.id.frag_container_dt;
      FrameLayout fragContainerDt = ViewBindings.findChildViewById(rootView, id);
      if (fragContainerDt == null) {
        break missingId;
      }

      id = R.id.rr_frag_dt_main_search;
      RelativeLayout rrFragDtMainSearch = ViewBindings.findChildViewById(rootView, id);
      if (rrFragDtMainSearch == null) {
        break missingId;
      }

      id = R.id.rv_dt;
      RecyclerView rvDt = ViewBindings.findChildViewById(rootView, id);
      if (rvDt == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tv_frag_dt_main_search;
      TextView tvFragDtMainSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvFragDtMainSearch == null) {
        break missingId;
      }

      return new FragDtMainBinding((RelativeLayout) rootView, etDragDtMainSearch, fragContainerDt,
          rrFragDtMainSearch, rvDt, swipeContainer, tvFragDtMainSearch);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
