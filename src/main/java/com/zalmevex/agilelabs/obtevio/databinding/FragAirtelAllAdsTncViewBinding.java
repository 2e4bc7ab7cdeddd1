/*
 * Wraps a terms layout in typed fields: a title, an accept button, an included toolbar, a content
 * LinearLayout, a footer, three guidelines, an included terms item and a body text. inflate
 * creates the root without attaching it and passes it to bind. bind looks up the ids one by one
 * and stops at the first absent one with a NullPointerException that names it. The two included
 * layouts are bound through their own bind methods, and containerLayout is not looked up but is
 * the root itself.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.utils.customview.RetailerTypefaceView;
import com.zalmevex.agilelabs.obtevio.utils.customview.TondoTypefaceButton;
import com.zalmevex.agilelabs.obtevio.utils.customview.TondoTypefaceTextView;

public final class FragAirtelAllAdsTncViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RetailerTypefaceView termsTitle;

  @NonNull
  public final TondoTypefaceButton acceptButton;

  @NonNull
  public final AirtelAdsToolBarViewBinding toolBar;

  /**
   * Bound from the view with id tncLayout.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RetailerTypefaceView footerText;

  /**
   * startGuideline, middleGuideline and endGuideline come from ids clGuideLine, clMiddleGuideLine
   * and clEndGuideLine, in that order.
   */
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline middleGuideline;

  @NonNull
  public final Guideline endGuideline;

  /**
   * Same object as rootView, since bind assigns the cast root to both; getRoot and this field
   * return one view.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final AirtelAllAdsTncItemBinding tncItem;

  @NonNull
  public final TondoTypefaceTextView bodyText;

  private FragAirtelAllAdsTncViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RetailerTypefaceView termsTitle, @NonNull TondoTypefaceButton acceptButton,
      @NonNull AirtelAdsToolBarViewBinding toolBar, @NonNull LinearLayout contentLayout,
      @NonNull RetailerTypefaceView footerText, @NonNull Guideline startGuideline,
      @NonNull Guideline middleGuideline, @NonNull Guideline endGuideline,
      @NonNull ConstraintLayout containerLayout, @NonNull AirtelAllAdsTncItemBinding tncItem,
      @NonNull TondoTypefaceTextView bodyText) {
    this.rootView = rootView;
    this.termsTitle = termsTitle;
    this.acceptButton = acceptButton;
    this.toolBar = toolBar;
    this.contentLayout = contentLayout;
    this.footerText = footerText;
    this.startGuideline = startGuideline;
    this.middleGuideline = middleGuideline;
    this.endGuideline = endGuideline;
    this.containerLayout = containerLayout;
    this.tncItem = tncItem;
    this.bodyText = bodyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAirtelAllAdsTncViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens below when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.frag_airtel_all_ads_tnc_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAirtelAllAdsTncViewBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Lookups run in field order, so when several ids are absent only the first one in that order
    // is reported.
    missingId: {
      id = R.id.termsTitle;
      // The generic result is cast to the declared type without a check, so a view of another
      // class under this id fails here with ClassCastException, not with the missing-view error.
      RetailerTypefaceView termsTitle = ViewBindings.findChildViewById(rootView, id);
      if (termsTitle == null) {
        break missingId;
      }

      id = R.id.acceptButton;
      TondoTypefaceButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // The toolbar binding performs its own child lookups and may throw for a view missing inside
      // it.
      AirtelAdsToolBarViewBinding binding_toolBar = AirtelAdsToolBarViewBinding.bind(toolBar);

      id = R.id.tncLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.footerText;
      RetailerTypefaceView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.clGuideLine;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.clMiddleGuideLine;
      Guideline middleGuideline = ViewBindings.findChildViewById(rootView, id);
      if (middleGuideline == null) {
        break missingId;
      }

      id = R.id.clEndGuideLine;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      // No id is set here: the root is cast directly, so a root that is not a ConstraintLayout
      // throws ClassCastException at this step, after the guidelines were found.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.tncItem;
      View tncItem = ViewBindings.findChildViewById(rootView, id);
      if (tncItem == null) {
        break missingId;
      }
      // Same nested pattern as the toolbar: the included terms item layout is wrapped in its own
      // binding.
      AirtelAllAdsTncItemBinding binding_tncItem = AirtelAllAdsTncItemBinding.bind(tncItem);

      id = R.id.bodyText;
      TondoTypefaceTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      return new FragAirtelAllAdsTncViewBinding((ConstraintLayout) rootView, termsTitle, acceptButton,
          binding_toolBar, contentLayout, footerText, startGuideline, middleGuideline, endGuideline,
          containerLayout, binding_tncItem, bodyText);
    }
    // The message combines the fixed prefix with the resource name, for example one ending in
    // id/bodyText when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
