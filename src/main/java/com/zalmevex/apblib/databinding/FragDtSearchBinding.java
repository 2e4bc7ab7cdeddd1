/*
 * Holds typed references to the views of the frag_dt_search layout, whose RelativeLayout root
 * contains a search input, a label, a text container FrameLayout, a RecyclerView and a
 * SwipeRefreshLayout. Both inflate methods end in bind, and bind can also be called directly on an
 * already inflated view. bind resolves every field or throws, so a returned binding is fully
 * populated.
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

public final class FragDtSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, because bind takes it from the root view rather than from
   * a lookup.
   */
  @NonNull
  public final RelativeLayout dtHelpContainer;

  @NonNull
  public final SecureInputView etDragDtSearch;

  @NonNull
  public final FrameLayout fragContainerDtText;

  @NonNull
  public final RelativeLayout rrFragDtSearch;

  @NonNull
  public final RecyclerView rvDt2;

  /**
   * The swipe_container id also appears in the frag_dt_main binding. Each binding searches only
   * under its own root, so the two do not clash.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView tvFragDtSearch;

  /**
   * Private so that bind is the only way to build an instance, and it does so only after every
   * lookup has succeeded.
   */
  private FragDtSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dtHelpContainer, @NonNull SecureInputView etDragDtSearch,
      @NonNull FrameLayout fragContainerDtText, @NonNull RelativeLayout rrFragDtSearch,
      @NonNull RecyclerView rvDt2, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull TextView tvFragDtSearch) {
    this.rootView = rootView;
    this.dtHelpContainer = dtHelpContainer;
    this.etDragDtSearch = etDragDtSearch;
    this.fragContainerDtText = fragContainerDtText;
    this.rrFragDtSearch = rrFragDtSearch;
    this.rvDt2 = rvDt2;
    this.swipeContainer = swipeContainer;
    this.tvFragDtSearch = tvFragDtSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragDtSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragDtSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the root's layout_ attributes. Attaching is done
    // separately below, so the layout root is what gets bound.
    View root = inflater.inflate(R.layout.frag_dt_search, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragDtSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding that lookup's id, so only the
    // first missing view in this order is reported.
    missingId: {
      // The cast throws ClassCastException if the root is not a RelativeLayout, before any lookup
      // runs. This is the only field that is never looked up by id.
      RelativeLayout dtHelpContainer = (RelativeLayout) rootView;

      id = R.id.et_drag_dt_search;
      SecureInputView etDragDtSearch = ViewBindings.findChildViewById(rootView, id);
      if (etDragDtSearch == null) {
        break missingId;
      }

      id = R.id.frag_container_dt_text;
      FrameLayout fragContainerDtText = ViewBindings.findChildViewById(rootView, id);
      if (fragContainerDtText == null) {
        break missingId;
      }

      id = R.id.rr_frag_dt_search;
      RelativeLayout rrFragDtSearch = ViewBindings.findChildViewById(rootView, id);
      if (rrFragDtSearch == null) {
        break missingId;
      }

      id = R.id.rv_dt2;
      RecyclerView rvDt2 = ViewBindings.findChildViewById(rootView, id);
      if (rvDt2 == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tv_frag_dt_search;
      TextView tvFragDtSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvFragDtSearch == null) {
        break missingId;
      }

      return new FragDtSearchBinding((RelativeLayout) rootView, dtHelpContainer, etDragDtSearch,
          fragContainerDtText, rrFragDtSearch, rvDt2, swipeContainer, tvFragDtSearch);
    }
    // getResourceName turns the id left by the failed lookup into its package:type/entry name. For
    // example, if rv_dt2 is missing, the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
