/*
 * Binds the new_profile_item layout, a ConstraintLayout root with three image views and two text
 * views. inflate builds the view tree and passes it to bind, which takes the root itself as
 * clItemAccount. bind then finds the other five views by id among the root's descendants. The
 * binding is built only when every lookup succeeds; otherwise bind throws and names the first
 * absent id.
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

public final class NewProfileItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as the private root, so getRoot() and this field give the same top
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clItemAccount;

  @NonNull
  public final AppCompatImageView imgFlourish;

  @NonNull
  public final AppCompatImageView ivProfileIcon;

  @NonNull
  public final AppCompatImageView ivRightArrow;

  @NonNull
  public final BoldTextView tvProductTag;

  @NonNull
  public final RegulerTextView tvTitle;

  private NewProfileItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemAccount, @NonNull AppCompatImageView imgFlourish,
      @NonNull AppCompatImageView ivProfileIcon, @NonNull AppCompatImageView ivRightArrow,
      @NonNull BoldTextView tvProductTag, @NonNull RegulerTextView tvTitle) {
    this.rootView = rootView;
    this.clItemAccount = clItemAccount;
    this.imgFlourish = imgFlourish;
    this.ivProfileIcon = ivProfileIcon;
    this.ivRightArrow = ivRightArrow;
    this.tvProductTag = tvProductTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent but never attached by the inflater. Attaching happens
    // only through addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.new_profile_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewProfileItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken directly instead of searched for, because the child lookup never
      // examines rootView itself. This cast runs before any lookup, so a root of another type
      // throws ClassCastException at once.
      ConstraintLayout clItemAccount = (ConstraintLayout) rootView;

      // From here id tracks the lookup in progress, and the first null breaks out with id still
      // pointing at that view. For example, if both image views before it were found but
      // iv_right_arrow is missing, the error names iv_right_arrow.
      id = R.id.img_flourish;
      AppCompatImageView imgFlourish = ViewBindings.findChildViewById(rootView, id);
      if (imgFlourish == null) {
        break missingId;
      }

      id = R.id.iv_profile_icon;
      AppCompatImageView ivProfileIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileIcon == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      AppCompatImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.tv_product_tag;
      BoldTextView tvProductTag = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RegulerTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root and clItemAccount come from the same rootView, so the two constructor arguments
      // are one view passed twice.
      return new NewProfileItemBinding((ConstraintLayout) rootView, clItemAccount, imgFlourish,
          ivProfileIcon, ivRightArrow, tvProductTag, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
