/*
 * Binds the item_all_services layout, whose root is a ConstraintLayout holding a nested
 * ConstraintLayout, two image views and two custom text views. Both inflate overloads create the
 * tree and then call bind. bind finds each child by id, stopping at the first one that is absent,
 * and wraps the results in an instance whose fields never change.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.customview.BoldTextView;
import com.garnerex.retailer.core.customview.RegulerTextView;

public final class ItemAllServicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A separate ConstraintLayout found by id below the root, so it is a different object from
   * rootView even though both have the same type.
   */
  @NonNull
  public final ConstraintLayout clViewallItem;

  @NonNull
  public final AppCompatImageView imgAllservice;

  @NonNull
  public final AppCompatImageView imgFlourish;

  /**
   * Typed as RegulerTextView, so the layout element with this id must be that class or a subclass.
   */
  @NonNull
  public final RegulerTextView tvProductName;

  /**
   * Typed as BoldTextView, so the layout element with this id must be that class or a subclass.
   */
  @NonNull
  public final BoldTextView tvProductTag;

  private ItemAllServicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clViewallItem, @NonNull AppCompatImageView imgAllservice,
      @NonNull AppCompatImageView imgFlourish, @NonNull RegulerTextView tvProductName,
      @NonNull BoldTextView tvProductTag) {
    this.rootView = rootView;
    this.clViewallItem = clViewallItem;
    this.imgAllservice = imgAllservice;
    this.imgFlourish = imgFlourish;
    this.tvProductName = tvProductName;
    this.tvProductTag = tvProductTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here so that inflate returns the item itself; the parent is used
    // only for layout params.
    View root = inflater.inflate(R.layout.item_all_services, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllServicesBinding bind(@NonNull View rootView) {
    // Remembers the id of the current lookup, so a failure can report which child is absent.
    int id;
    // Lookups run in field order: cl_viewall_item, img_allservice, img_flourish, tv_product_name,
    // tv_product_tag. If img_flourish is the first absent one, id holds R.id.img_flourish when the
    // block exits, and later ids are never checked.
    missingId: {
      id = R.id.cl_viewall_item;
      ConstraintLayout clViewallItem = ViewBindings.findChildViewById(rootView, id);
      if (clViewallItem == null) {
        break missingId;
      }

      id = R.id.img_allservice;
      AppCompatImageView imgAllservice = ViewBindings.findChildViewById(rootView, id);
      if (imgAllservice == null) {
        break missingId;
      }

      id = R.id.img_flourish;
      AppCompatImageView imgFlourish = ViewBindings.findChildViewById(rootView, id);
      if (imgFlourish == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      RegulerTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_tag;
      BoldTextView tvProductTag = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTag == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemAllServicesBinding((ConstraintLayout) rootView, clViewallItem, imgAllservice,
          imgFlourish, tvProductName, tvProductTag);
    }
    // Resolves the numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
