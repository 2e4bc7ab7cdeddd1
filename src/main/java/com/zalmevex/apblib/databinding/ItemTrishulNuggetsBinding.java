/*
 * Gives typed access to the views of the layout that inflate loads. inflate produces the view tree
 * and passes its root to bind, and bind resolves six child views by id in a fixed order. It then
 * casts the root to ConstraintLayout and only after that calls the private constructor, throwing
 * on the first id it cannot find. The final fields therefore always point into one complete view
 * tree.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.customview.BoldTextView;
import com.garnerex.retailer.core.customview.RegulerTextView;

public final class ItemTrishulNuggetsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to ConstraintLayout, so a layout whose top element is
   * another type makes bind fail with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvTrishulItem;

  @NonNull
  public final AppCompatImageView imgFlourish;

  @NonNull
  public final AppCompatImageView ivProductIcon;

  @NonNull
  public final ConstraintLayout llMain;

  /**
   * Declared as RegulerTextView, and tvProductTag below as BoldTextView; the assignments in bind
   * cast the found views to these types, so the layout must use them or subclasses for those ids.
   */
  @NonNull
  public final RegulerTextView tvProductName;

  @NonNull
  public final BoldTextView tvProductTag;

  private ItemTrishulNuggetsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvTrishulItem, @NonNull AppCompatImageView imgFlourish,
      @NonNull AppCompatImageView ivProductIcon, @NonNull ConstraintLayout llMain,
      @NonNull RegulerTextView tvProductName, @NonNull BoldTextView tvProductTag) {
    this.rootView = rootView;
    this.cvTrishulItem = cvTrishulItem;
    this.imgFlourish = imgFlourish;
    this.ivProductIcon = ivProductIcon;
    this.llMain = llMain;
    this.tvProductName = tvProductName;
    this.tvProductTag = tvProductTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrishulNuggetsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root is returned detached and the root
    // element's layout attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrishulNuggetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_trishul_nuggets, parent, false);
    // Attaching happens here rather than inside the inflater, so a caller passing true must also
    // pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrishulNuggetsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // If several ids are missing, only the first in this order, starting with cv_trishul_item,
      // is reported.
      id = R.id.cv_trishul_item;
      CardView cvTrishulItem = ViewBindings.findChildViewById(rootView, id);
      if (cvTrishulItem == null) {
        break missingId;
      }

      id = R.id.img_flourish;
      AppCompatImageView imgFlourish = ViewBindings.findChildViewById(rootView, id);
      if (imgFlourish == null) {
        break missingId;
      }

      id = R.id.iv_product_icon;
      AppCompatImageView ivProductIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivProductIcon == null) {
        break missingId;
      }

      id = R.id.ll_main;
      ConstraintLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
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

      // imgFlourish and ivProductIcon share a type, so swapping them in this call would still
      // compile yet bind each field to the other's view.
      return new ItemTrishulNuggetsBinding((ConstraintLayout) rootView, cvTrishulItem, imgFlourish,
          ivProductIcon, llMain, tvProductName, tvProductTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
