/*
 * Builds a typed holder for a ConstraintLayout screen made of a number-change view, a toolbar, a
 * one-time-share info view and a RecyclerView. inflate creates the layout, optionally attaches it,
 * and hands the root to bind. bind looks up each child by id in a fixed order and wraps the three
 * included layouts in their own bindings through their bind methods. If any lookup fails, bind
 * throws a NullPointerException naming that id, so an instance exists only when all four children
 * were found.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelabs.obtevio.R;

public final class FragAirtelAllAdsPromotionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding of the included layout, so its inner views are reached through it rather
   * than by more id lookups.
   */
  @NonNull
  public final ChangeNumberViewBinding changeNumberView;

  @NonNull
  public final AirtelAdsToolBarViewBinding toolBar;

  @NonNull
  public final AirtelAllAdsOneTimeShareInfoBinding oneTimeShareInfo;

  @NonNull
  public final RecyclerView promotionsList;

  private FragAirtelAllAdsPromotionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChangeNumberViewBinding changeNumberView, @NonNull AirtelAdsToolBarViewBinding toolBar,
      @NonNull AirtelAllAdsOneTimeShareInfoBinding oneTimeShareInfo,
      @NonNull RecyclerView promotionsList) {
    this.rootView = rootView;
    this.changeNumberView = changeNumberView;
    this.toolBar = toolBar;
    this.oneTimeShareInfo = oneTimeShareInfo;
    this.promotionsList = promotionsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAirtelAllAdsPromotionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the parent only supplies layout params; attaching is done
    // by the explicit addView below.
    View root = inflater.inflate(R.layout.frag_airtel_all_ads_promotions, parent, false);
    // parent may be null, but it must be non-null when attachToParent is true, because addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAirtelAllAdsPromotionsBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Every break jumps past the return to the throw, with id still holding the id of the view
    // that was not found.
    missingId: {
      id = R.id.changeNumberView;
      View changeNumberView = ViewBindings.findChildViewById(rootView, id);
      if (changeNumberView == null) {
        break missingId;
      }
      // The nested bind runs its own lookups and may throw for a missing child of the included
      // layout.
      ChangeNumberViewBinding binding_changeNumberView = ChangeNumberViewBinding.bind(changeNumberView);

      id = R.id.tool_bar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      AirtelAdsToolBarViewBinding binding_toolBar = AirtelAdsToolBarViewBinding.bind(toolBar);

      id = R.id.oneTimeShareInfo;
      View oneTimeShareInfo = ViewBindings.findChildViewById(rootView, id);
      if (oneTimeShareInfo == null) {
        break missingId;
      }
      AirtelAllAdsOneTimeShareInfoBinding binding_oneTimeShareInfo = AirtelAllAdsOneTimeShareInfoBinding.bind(oneTimeShareInfo);

      id = R.id.promotions_list;
      RecyclerView promotionsList = ViewBindings.findChildViewById(rootView, id);
      if (promotionsList == null) {
        break missingId;
      }

      // The layout's top-level view must itself be a ConstraintLayout; otherwise this cast throws
      // ClassCastException.
      return new FragAirtelAllAdsPromotionsBinding((ConstraintLayout) rootView, binding_changeNumberView,
          binding_toolBar, binding_oneTimeShareInfo, promotionsList);
    }
    // getResourceName turns the int id into its package:type/entry name, for example one ending in
    // id/tool_bar when the toolbar lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
