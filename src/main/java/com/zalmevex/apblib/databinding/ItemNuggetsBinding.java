/*
 * Binds the item_nuggets layout to twelve typed child-view fields plus the ConstraintLayout root.
 * Both inflate overloads create the views and then call bind. bind checks each id in a fixed order
 * and either builds the holder or throws with the first missing id's name. Callers keep the
 * returned instance and use its public fields and getRoot to fill and show the row.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.customview.BoldTextView;
import com.garnerex.retailer.core.customview.RegulerTextView;

public final class ItemNuggetsBinding implements ViewBinding {
  /**
   * Reachable only through getRoot, so callers get the root with its concrete ConstraintLayout
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvInfo;

  @NonNull
  public final CardView cvMcash;

  @NonNull
  public final AppCompatImageView eyeToggle;

  @NonNull
  public final AppCompatImageView imgCash;

  @NonNull
  public final AppCompatImageView imgRefresh;

  @NonNull
  public final AppCompatImageView ivProductIcon;

  @NonNull
  public final LinearLayoutCompat llMain;

  @NonNull
  public final LinearLayoutCompat llNugtes;

  /**
   * The text fields use the project's BoldTextView and RegulerTextView types. The matching lookups
   * in bind are assigned to those types, so a view of another class under the same id fails with
   * ClassCastException rather than null.
   */
  @NonNull
  public final BoldTextView tvMcash;

  @NonNull
  public final RegulerTextView tvProductName;

  @NonNull
  public final RegulerTextView tvProductNameMcash;

  @NonNull
  public final BoldTextView tvProductPrize;

  /**
   * Private, so every instance passes through bind's null checks before it is built.
   */
  private ItemNuggetsBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvInfo,
      @NonNull CardView cvMcash, @NonNull AppCompatImageView eyeToggle,
      @NonNull AppCompatImageView imgCash, @NonNull AppCompatImageView imgRefresh,
      @NonNull AppCompatImageView ivProductIcon, @NonNull LinearLayoutCompat llMain,
      @NonNull LinearLayoutCompat llNugtes, @NonNull BoldTextView tvMcash,
      @NonNull RegulerTextView tvProductName, @NonNull RegulerTextView tvProductNameMcash,
      @NonNull BoldTextView tvProductPrize) {
    this.rootView = rootView;
    this.cvInfo = cvInfo;
    this.cvMcash = cvMcash;
    this.eyeToggle = eyeToggle;
    this.imgCash = imgCash;
    this.imgRefresh = imgRefresh;
    this.ivProductIcon = ivProductIcon;
    this.llMain = llMain;
    this.llNugtes = llNugtes;
    this.tvMcash = tvMcash;
    this.tvProductName = tvProductName;
    this.tvProductNameMcash = tvProductNameMcash;
    this.tvProductPrize = tvProductPrize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNuggetsBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root with no generated layout params, which suits callers that add it to a
    // container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNuggetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build the root's layout params from the
    // parent type without attaching it. The explicit addView then does the attaching, so it must
    // not also happen inside inflate.
    View root = inflater.inflate(R.layout.item_nuggets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root still has to be checked here, since inflation alone does not prove that every id
    // exists.
    return bind(root);
  }

  @NonNull
  public static ItemNuggetsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource id.
    int id;
    // The lookup order sets which id is reported when several are missing. If both cvMcash and
    // tvMcash are absent, the message names cvMcash, because it is checked first.
    missingId: {
      id = R.id.cvInfo;
      CardView cvInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvInfo == null) {
        break missingId;
      }

      id = R.id.cvMcash;
      CardView cvMcash = ViewBindings.findChildViewById(rootView, id);
      if (cvMcash == null) {
        break missingId;
      }

      id = R.id.eyeToggle;
      AppCompatImageView eyeToggle = ViewBindings.findChildViewById(rootView, id);
      if (eyeToggle == null) {
        break missingId;
      }

      id = R.id.imgCash;
      AppCompatImageView imgCash = ViewBindings.findChildViewById(rootView, id);
      if (imgCash == null) {
        break missingId;
      }

      id = R.id.imgRefresh;
      AppCompatImageView imgRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imgRefresh == null) {
        break missingId;
      }

      // The layout mixes camelCase ids such as imgRefresh with snake_case ids such as
      // iv_product_icon. Each lookup must use the id exactly as declared in the layout.
      id = R.id.iv_product_icon;
      AppCompatImageView ivProductIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivProductIcon == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayoutCompat llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.llNugtes;
      LinearLayoutCompat llNugtes = ViewBindings.findChildViewById(rootView, id);
      if (llNugtes == null) {
        break missingId;
      }

      id = R.id.tvMcash;
      BoldTextView tvMcash = ViewBindings.findChildViewById(rootView, id);
      if (tvMcash == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      RegulerTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_name_mcash;
      RegulerTextView tvProductNameMcash = ViewBindings.findChildViewById(rootView, id);
      if (tvProductNameMcash == null) {
        break missingId;
      }

      id = R.id.tv_product_prize;
      BoldTextView tvProductPrize = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrize == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Because most are of the same few
      // types, swapping two of them would still compile and bind the wrong views.
      return new ItemNuggetsBinding((ConstraintLayout) rootView, cvInfo, cvMcash, eyeToggle,
          imgCash, imgRefresh, ivProductIcon, llMain, llNugtes, tvMcash, tvProductName,
          tvProductNameMcash, tvProductPrize);
    }
    // id still holds the value from the failing step, so the message names that view rather than
    // the last one in the list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
