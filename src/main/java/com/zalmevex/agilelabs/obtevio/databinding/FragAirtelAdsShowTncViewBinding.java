/*
 * Gives typed access to the views of one layout with a ConstraintLayout root: a RecyclerView, a
 * button, two custom text views, three guidelines, a LinearLayout and an included toolbar. inflate
 * builds it and passes the root to bind, which resolves nine children by id, wraps the toolbar in
 * its own binding and reuses the root as containerLayout, so the private constructor only ever
 * receives complete sets of views.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.utils.customview.RetailerTypefaceView;

public final class FragAirtelAdsShowTncViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RetailerTypefaceView bodyText;

  /**
   * Bound to id action_button, the same constant the prepaid selection dialog binding uses for its
   * actionButton.
   */
  @NonNull
  public final AppCompatButton acceptButton;

  /**
   * The root view itself, identical to what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final Guideline firstGuideline;

  @NonNull
  public final Guideline secondGuideline;

  @NonNull
  public final Guideline thirdGuideline;

  @NonNull
  public final RetailerTypefaceView titleText;

  /**
   * Nested binding built from the view under the toolbar id; its children are resolved at bind
   * time, not here.
   */
  @NonNull
  public final AirtelAdsToolBarViewBinding toolbar;

  @NonNull
  public final RecyclerView tncList;

  /**
   * Positional arguments; the two RetailerTypefaceView and three Guideline parameters are
   * interchangeable to the compiler, so their order at the call in bind matters.
   */
  private FragAirtelAdsShowTncViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RetailerTypefaceView bodyText, @NonNull AppCompatButton acceptButton,
      @NonNull ConstraintLayout containerLayout, @NonNull LinearLayout contentLayout,
      @NonNull Guideline firstGuideline, @NonNull Guideline secondGuideline,
      @NonNull Guideline thirdGuideline, @NonNull RetailerTypefaceView titleText,
      @NonNull AirtelAdsToolBarViewBinding toolbar, @NonNull RecyclerView tncList) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.acceptButton = acceptButton;
    this.containerLayout = containerLayout;
    this.contentLayout = contentLayout;
    this.firstGuideline = firstGuideline;
    this.secondGuideline = secondGuideline;
    this.thirdGuideline = thirdGuideline;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.tncList = tncList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAirtelAdsShowTncViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate detached, then optionally addView, then bind; the parent is passed only for layout
    // params.
    View root = inflater.inflate(R.layout.frag_airtel_ads_show_tnc_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAirtelAdsShowTncViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    // A break jumps to the error code below; id is written before each lookup so that a break
    // leaves the failing view's id, for example R.id.tncList when the list is the first view
    // missing.
    missingId: {
      id = R.id.bodyText;
      RetailerTypefaceView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.tncList;
      RecyclerView tncList = ViewBindings.findChildViewById(rootView, id);
      if (tncList == null) {
        break missingId;
      }

      id = R.id.action_button;
      AppCompatButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.frag_airtel_ads_show_tnc_view_toolbar;
      // Only presence is checked as a plain View; the toolbar binding's bind on the next line
      // resolves the toolbar's contents before lookups continue with contentLayout.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      AirtelAdsToolBarViewBinding binding_toolbar = AirtelAdsToolBarViewBinding.bind(toolbar);

      id = R.id.frag_airtel_ads_show_tnc_view_contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.frag_airtel_ads_show_tnc_view_titleText;
      RetailerTypefaceView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.frag_airtel_ads_show_tnc_view_firstGuideline;
      Guideline firstGuideline = ViewBindings.findChildViewById(rootView, id);
      if (firstGuideline == null) {
        break missingId;
      }

      id = R.id.secondGuideline;
      Guideline secondGuideline = ViewBindings.findChildViewById(rootView, id);
      if (secondGuideline == null) {
        break missingId;
      }

      id = R.id.thirdGuideline;
      Guideline thirdGuideline = ViewBindings.findChildViewById(rootView, id);
      if (thirdGuideline == null) {
        break missingId;
      }

      // No lookup: the root fills containerLayout, so this field cannot cause the missing-view
      // error.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      return new FragAirtelAdsShowTncViewBinding((ConstraintLayout) rootView, bodyText,
          acceptButton, containerLayout, contentLayout, firstGuideline, secondGuideline,
          thirdGuideline, titleText, binding_toolbar, tncList);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message shows, for
    // example, the name for R.id.thirdGuideline rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
