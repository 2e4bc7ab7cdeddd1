/*
 * Binds the item_growth_widget layout, a ConstraintLayout root, to typed fields for two
 * AppCompatImageViews, a RegulerTextView subtitle and a BoldTextView title. inflate creates the
 * views and passes the root to bind. bind resolves the four children by id in order, reuses the
 * root as ltMain, and throws naming the first id that is absent.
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

public final class ItemGrowthWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgGrowthWidget;

  @NonNull
  public final AppCompatImageView imgRightArrow;

  /**
   * The same object getRoot() returns; bind assigns it by a cast, not a lookup.
   */
  @NonNull
  public final ConstraintLayout ltMain;

  @NonNull
  public final RegulerTextView tvSubtitle;

  @NonNull
  public final BoldTextView tvTitle;

  private ItemGrowthWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgGrowthWidget, @NonNull AppCompatImageView imgRightArrow,
      @NonNull ConstraintLayout ltMain, @NonNull RegulerTextView tvSubtitle,
      @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.imgGrowthWidget = imgGrowthWidget;
    this.imgRightArrow = imgRightArrow;
    this.ltMain = ltMain;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGrowthWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGrowthWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only shapes root's layout params; attachToParent true requires a non-null
    // parent because addView below is called on it.
    View root = inflater.inflate(R.layout.item_growth_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGrowthWidgetBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the one that is missing.
    int id;
    missingId: {
      id = R.id.img_growth_widget;
      AppCompatImageView imgGrowthWidget = ViewBindings.findChildViewById(rootView, id);
      if (imgGrowthWidget == null) {
        break missingId;
      }

      id = R.id.img_right_arrow;
      AppCompatImageView imgRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgRightArrow == null) {
        break missingId;
      }

      // This cast sits between lookups without changing id, so a root of another type throws
      // ClassCastException before the text views are checked.
      ConstraintLayout ltMain = (ConstraintLayout) rootView;

      id = R.id.tv_subtitle;
      RegulerTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // Checked last, so the title id reaches the message only when both images and the subtitle
      // were found.
      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemGrowthWidgetBinding((ConstraintLayout) rootView, imgGrowthWidget, imgRightArrow,
          ltMain, tvSubtitle, tvTitle);
    }
    // id names the failed lookup: imgRightArrow missing with imgGrowthWidget present gives
    // img_right_arrow here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
