/*
 * Gives typed access to the views of the item_transit_card_home_section layout. Both inflate
 * overloads inflate that layout and hand its root to bind, which finds five child views by id,
 * casts the root to CardView and builds the binding only once every lookup has succeeded;
 * otherwise it throws, so a binding never holds a missing view.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class ItemTransitCardHomeSectionBinding implements ViewBinding {
  /**
   * Also the value of getRoot; bind casts the inflated root to CardView, so the layout's top
   * element must be one or bind throws a ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final ConstraintLayout llCw;

  @NonNull
  public final ConstraintLayout orderCardLayout;

  @NonNull
  public final TextView tvHomeHeader;

  @NonNull
  public final TextView tvHomeSubHeading;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null.
   */
  private ItemTransitCardHomeSectionBinding(@NonNull CardView rootView,
      @NonNull ImageView itemImage, @NonNull ConstraintLayout llCw,
      @NonNull ConstraintLayout orderCardLayout, @NonNull TextView tvHomeHeader,
      @NonNull TextView tvHomeSubHeading) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.llCw = llCw;
    this.orderCardLayout = orderCardLayout;
    this.tvHomeHeader = tvHomeHeader;
    this.tvHomeSubHeading = tvHomeSubHeading;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransitCardHomeSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransitCardHomeSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: a non-null parent only supplies layout params, and
    // attaching is done by addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_transit_card_home_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransitCardHomeSectionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several ids are absent the earliest one, for
      // example itemImage before ll_cw, is the one named in the exception.
      id = R.id.itemImage;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.ll_cw;
      ConstraintLayout llCw = ViewBindings.findChildViewById(rootView, id);
      if (llCw == null) {
        break missingId;
      }

      id = R.id.orderCardLayout;
      ConstraintLayout orderCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderCardLayout == null) {
        break missingId;
      }

      id = R.id.tv_home_header;
      TextView tvHomeHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeHeader == null) {
        break missingId;
      }

      id = R.id.tv_home_sub_heading;
      TextView tvHomeSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeSubHeading == null) {
        break missingId;
      }

      return new ItemTransitCardHomeSectionBinding((CardView) rootView, itemImage, llCw,
          orderCardLayout, tvHomeHeader, tvHomeSubHeading);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
