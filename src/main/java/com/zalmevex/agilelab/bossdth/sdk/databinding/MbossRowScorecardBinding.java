/*
 * Wraps an already inflated row whose root is a LinearLayout and gives typed access to its five
 * text children. bind is the only way to get an instance, since the constructor is private. It
 * casts the root, looks up each child by id in a fixed order, and then either builds the binding
 * or throws naming the first id it failed to find.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelab.bossdth.sdk.R;

public final class MbossRowScorecardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set from the same rootView object as the private root field, so this field and getRoot()
   * return one view.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final TextView footerView;

  @NonNull
  public final TextView badgeView;

  private MbossRowScorecardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull TextView valueView, @NonNull TextView footerView,
      @NonNull TextView badgeView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.valueView = valueView;
    this.footerView = footerView;
    this.badgeView = badgeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbossRowScorecardBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when every child exists.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.T5;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.U5;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.V5;
      TextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      id = R.id.W5;
      TextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.Y7;
      TextView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      return new MbossRowScorecardBinding((LinearLayout) rootView, contentLayout, titleView,
          subtitleView, valueView, footerView, badgeView);
    }
    // id still holds the value assigned just before the failed lookup, so with T5 found and U5
    // missing the message names U5. getResourceName turns the int into its package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
