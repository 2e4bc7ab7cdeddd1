/*
 * Gives typed access to the views of the activity_select_bank layout under a RelativeLayout root:
 * a SecureInputView filter input, an ImageView, a RecyclerView, a RelativeLayout filter container
 * and a Toolbar. inflate builds the view tree and passes its root to bind. bind resolves the five
 * children in a fixed order and either returns a binding holding all of them or throws on the
 * first one not found. The fields are final and set once in the private constructor.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;

public final class ActivitySelectBankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SecureInputView etFilter;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final RecyclerView optionList;

  @NonNull
  public final RelativeLayout rlFilterContainer;

  @NonNull
  public final Toolbar topToolbar;

  private ActivitySelectBankBinding(@NonNull RelativeLayout rootView,
      @NonNull SecureInputView etFilter, @NonNull ImageView imgSearch,
      @NonNull RecyclerView optionList, @NonNull RelativeLayout rlFilterContainer,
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
  public static ActivitySelectBankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching, because the addView below does the
    // attaching. A null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_select_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectBankBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was not found.
    // For example, if img_search is absent, et_filter has already passed, and the message names
    // img_search.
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
      RecyclerView optionList = ViewBindings.findChildViewById(rootView, id);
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

      return new ActivitySelectBankBinding((RelativeLayout) rootView, etFilter, imgSearch,
          optionList, rlFilterContainer, topToolbar);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
