/*
 * Binds the item_apb_recharge_header layout: a RelativeLayout root holding a FrameLayout and a
 * RecyclerView, both found by id. The binding only exposes these two views; it does not fill the
 * container or give the list an adapter. Both inflate overloads create the tree and call bind,
 * which fails fast with the name of the first absent child.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class ItemApbRechargeHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by id below the root; the binding does not place any content in it.
   */
  @NonNull
  public final FrameLayout fragContainerRecharge;

  /**
   * Found by id below the root; the binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvRechargeCategoryItems;

  private ItemApbRechargeHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragContainerRecharge,
      @NonNull RecyclerView rvRechargeCategoryItems) {
    this.rootView = rootView;
    this.fragContainerRecharge = fragContainerRecharge;
    this.rvRechargeCategoryItems = rvRechargeCategoryItems;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApbRechargeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApbRechargeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here, so inflate returns the item itself rather than
    // the parent.
    View root = inflater.inflate(R.layout.item_apb_recharge_header, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApbRechargeHeaderBinding bind(@NonNull View rootView) {
    int id;
    // frag_container_recharge is looked up before rv_recharge_category_items. If both are absent,
    // only the container is reported, because id still holds its value when the block exits.
    missingId: {
      id = R.id.frag_container_recharge;
      FrameLayout fragContainerRecharge = ViewBindings.findChildViewById(rootView, id);
      if (fragContainerRecharge == null) {
        break missingId;
      }

      id = R.id.rv_recharge_category_items;
      RecyclerView rvRechargeCategoryItems = ViewBindings.findChildViewById(rootView, id);
      if (rvRechargeCategoryItems == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ItemApbRechargeHeaderBinding((RelativeLayout) rootView, fragContainerRecharge,
          rvRechargeCategoryItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
