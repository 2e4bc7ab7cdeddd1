/*
 * Gives typed access to the views of the activity_select_option layout under a RelativeLayout
 * root. It matches ActivitySelectBankBinding field for field, except that option_list is bound as
 * an ExpandableListView instead of a RecyclerView. inflate builds the tree and passes its root to
 * bind, which looks up all five children and throws on the first missing one.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;

public final class ActivitySelectOptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SecureInputView etFilter;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ExpandableListView optionList;

  @NonNull
  public final RelativeLayout rlFilterContainer;

  @NonNull
  public final Toolbar topToolbar;

  private ActivitySelectOptionBinding(@NonNull RelativeLayout rootView,
      @NonNull SecureInputView etFilter, @NonNull ImageView imgSearch,
      @NonNull ExpandableListView optionList, @NonNull RelativeLayout rlFilterContainer,
      @NonNull Toolbar topToolbar) {
    this.rootView = rootView;
    this.etFilter = etFilter;
    this.imgSearch = imgSearch;
    this.optionList = optionList;
    this.rlFilterContainer = rlFilterContainer;
    this.topToolbar = topToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so the inflater only reads layout params from parent.
    // attachToParent is honoured by the addView below.
    View root = inflater.inflate(R.layout.activity_select_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectOptionBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks to the code after this block, skipping the return. Since id was set
    // just before each lookup, the thrown message names that id.
    missingId: {
      id = R.id.et_filter;
      SecureInputView etFilter = ViewBindings.findChildViewById(rootView, id);
      if (etFilter == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.option_list;
      // The generic result is cast at this assignment. A view with id option_list that is not an
      // ExpandableListView therefore throws ClassCastException here instead of the missing-view
      // exception.
      ExpandableListView optionList = ViewBindings.findChildViewById(rootView, id);
      if (optionList == null) {
        break missingId;
      }

      id = R.id.rl_filter_container;
      RelativeLayout rlFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlFilterContainer == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      Toolbar topToolbar = ViewBindings.findChildViewById(rootView, id);
      if (topToolbar == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout, so binding any other root type throws
      // ClassCastException.
      return new ActivitySelectOptionBinding((RelativeLayout) rootView, etFilter, imgSearch,
          optionList, rlFilterContainer, topToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
