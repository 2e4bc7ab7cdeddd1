/*
 * Holds typed references to the five required children of the dashboard_item_list layout, whose
 * root is a LinearLayoutCompat. inflate builds the view tree and passes its root to bind. bind
 * looks up each child in order and either returns a complete binding or throws, naming the first
 * id it could not find.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

/**
 * A class allows access to child views of view. That should be used to
 * reference child views from Java code.
 */
public final class DashboardItemListBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * {@link CardView} holding the dashboard item.
   */
  @NonNull
  public final CardView cardDeposit;

  /**
   * AppCompatImageView found under id iv_arrow; bind fails if it is absent.
   */
  @NonNull
  public final AppCompatImageView ivArrow;

  /**
   * AppCompatImageView found under id iv_icon; it has the same type as ivArrow, so code tells the
   * two apart only by field.
   */
  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * RelativeLayout found under id ll_main; the field type follows the view's class, not the ll
   * prefix of its id.
   */
  @NonNull
  public final RelativeLayout llMain;

  /**
   * {@link AppCompatTextView} showing the title of the dashboard item.
   */
  @NonNull
  public final AppCompatTextView tvTitle;

  private DashboardItemListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CardView cardDeposit, @NonNull AppCompatImageView ivArrow,
      @NonNull AppCompatImageView ivIcon, @NonNull RelativeLayout llMain,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cardDeposit = cardDeposit;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.llMain = llMain;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the LinearLayoutCompat root that bind
    // casts, not the parent; attaching follows by hand when requested.
    View root = inflater.inflate(R.layout.dashboard_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardItemListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    // Lookups run card_deposit, iv_arrow, iv_icon, ll_main, tv_title. If both iv_icon and tv_title
    // are missing, only iv_icon is reported, since the block exits at the first null.
    missingId: {
      id = R.id.card_deposit;
      CardView cardDeposit = ViewBindings.findChildViewById(rootView, id);
      if (cardDeposit == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_main;
      RelativeLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a
      // LinearLayoutCompat.
      return new DashboardItemListBinding((LinearLayoutCompat) rootView, cardDeposit, ivArrow,
          ivIcon, llMain, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
