/*
 * Gives typed access to the views of one card layout: a CardView, a Guideline, two
 * AppCompatImageViews and four custom text views under a ConstraintLayout root. inflate builds the
 * layout and passes its root to bind, and bind may also be called on an existing tree. bind finds
 * all eight children by id before the private constructor stores them, so a returned binding never
 * holds a missing view.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.utils.customview.TondoTypefaceTextView;

public final class EachPromotionCardItemAirtelAllAdsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView firstImage;

  /**
   * Bound to id appCompatImageView4; the layout id and this field name differ.
   */
  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final TondoTypefaceTextView firstText;

  @NonNull
  public final TondoTypefaceTextView secondText;

  /**
   * Bound to id commissionText, not to an id named for a third text.
   */
  @NonNull
  public final TondoTypefaceTextView thirdText;

  @NonNull
  public final TondoTypefaceTextView fourthText;

  /**
   * Four consecutive parameters are all TondoTypefaceTextView, so reordering the arguments in bind
   * compiles yet wires the texts to the wrong fields.
   */
  private EachPromotionCardItemAirtelAllAdsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull Guideline guideline,
      @NonNull AppCompatImageView firstImage, @NonNull AppCompatImageView secondImage,
      @NonNull TondoTypefaceTextView firstText, @NonNull TondoTypefaceTextView secondText,
      @NonNull TondoTypefaceTextView thirdText, @NonNull TondoTypefaceTextView fourthText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.guideline = guideline;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EachPromotionCardItemAirtelAllAdsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false during inflation so addView below decides attachment; the parent still
    // lets the inflater build matching layout params.
    View root = inflater.inflate(R.layout.each_promotion_card_item_airtel_all_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EachPromotionCardItemAirtelAllAdsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    // id is updated before every lookup, so after a break it names the view that was missing; for
    // example, a missing commission text leaves R.id.commissionText in id.
    missingId: {
      id = R.id.each_promotion_card_item_airtel_all_ads_cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // This id constant is shared by name with the customer number layout's guideline, so both
      // layouts resolve to one R.id value; only this layout's tree is searched here.
      id = R.id.frag_airtel_all_ads_enter_customer_number_guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.each_promotion_card_item_airtel_all_ads_firstImage;
      AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.appCompatImageView4;
      AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.each_promotion_card_item_airtel_all_ads_firstText;
      TondoTypefaceTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.each_promotion_card_item_airtel_all_ads_secondText;
      TondoTypefaceTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.commissionText;
      TondoTypefaceTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.each_promotion_card_item_airtel_all_ads_fourthText;
      TondoTypefaceTextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      // The cast assumes the bound root is a ConstraintLayout; any other root type throws
      // ClassCastException even after every child was found.
      return new EachPromotionCardItemAirtelAllAdsBinding((ConstraintLayout) rootView, cardView,
          guideline, firstImage, secondImage, firstText, secondText, thirdText, fourthText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
