/*
 * Binds the views of a layout whose root is a ConstraintLayout. bind looks up each required child
 * by resource id in a fixed order and stops at the first one missing. The found views are stored
 * in public final fields through the private constructor, so bind is the only way to get an
 * instance and each field is set once. The root view is stored twice: as rootView for getRoot and
 * as contentLayout4. bind takes a view that is already inflated; this class declares no inflate
 * helper.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.utils.customview.TondoTypefaceTextView;

public final class AirtelAllAdsOneTimeShareInfoBinding implements ViewBinding {

/**
 * Root returned by getRoot; bind passes the same object as contentLayout4.
 */
@NonNull
private final ConstraintLayout rootView;

/**
 * Found under R.id.airtel_all_ads_one_time_share_info_linearLayout. Field names do not follow the
 * ids, so match each field to its id through bind and the constructor; contentLayout2 and
 * contentLayout3 take the ids ending linearLayout2 and linearLayout3.
 */
@NonNull
public final LinearLayout contentLayout;

@NonNull
public final LinearLayout contentLayout2;

@NonNull
public final LinearLayout contentLayout3;

/**
 * Not looked up by id: bind passes the cast root view here, so this is the same object as
 * rootView.
 */
@NonNull
public final ConstraintLayout contentLayout4;

/**
 * From R.id.airtel_all_ads_one_time_share_info_tondoTypefaceTextView.
 */
@NonNull
public final TondoTypefaceTextView descriptionText;

/**
 * From R.id.tondoTypefaceTextView2, an id without the layout prefix.
 */
@NonNull
public final TondoTypefaceTextView footerText;

/**
 * From R.id.iconImage; icon2 to icon4 come from R.id.appCompatImageView2 to
 * R.id.appCompatImageView4, in that order.
 */
@NonNull
public final AppCompatImageView icon1;

@NonNull
public final AppCompatImageView icon2;

@NonNull
public final AppCompatImageView icon3;

@NonNull
public final AppCompatImageView icon4;

/**
 * From R.id.airtel_all_ads_one_time_share_info_tondoTypefaceTextView2, not from the unprefixed
 * tondoTypefaceTextView2 that footerText uses.
 */
@NonNull
public final TondoTypefaceTextView subtitleText;

/**
 * From R.id.each_promotion_card_item_airtel_all_ads_fourthText, the last lookup in bind.
 */
@NonNull
public final TondoTypefaceTextView title;

/**
 * Parameter order differs from field order: the four images come first, then the three
 * LinearLayouts, the second ConstraintLayout and the four text views. Several arguments share a
 * type, so a swapped argument would still compile and bind the wrong view.
 */
private AirtelAllAdsOneTimeShareInfoBinding(@NonNull ConstraintLayout constraintLayout,
                                            @NonNull AppCompatImageView appCompatImageView,
                                            @NonNull AppCompatImageView appCompatImageView2,
                                            @NonNull AppCompatImageView appCompatImageView3,
                                            @NonNull AppCompatImageView appCompatImageView4,
                                            @NonNull LinearLayout linearLayout,
                                            @NonNull LinearLayout linearLayout2,
                                            @NonNull LinearLayout linearLayout3,
                                            @NonNull ConstraintLayout constraintLayout2,
                                            @NonNull TondoTypefaceTextView tondoTypefaceTextView,
                                            @NonNull TondoTypefaceTextView tondoTypefaceTextView2,
                                            @NonNull TondoTypefaceTextView tondoTypefaceTextView3,
                                            @NonNull TondoTypefaceTextView tondoTypefaceTextView4) {
    this.rootView = constraintLayout;
    this.contentLayout = linearLayout;
    this.contentLayout2 = linearLayout2;
    this.contentLayout3 = linearLayout3;
    this.contentLayout4 = constraintLayout2;
    this.descriptionText = tondoTypefaceTextView;
    this.footerText = tondoTypefaceTextView2;
    this.icon1 = appCompatImageView;
    this.icon2 = appCompatImageView2;
    this.icon3 = appCompatImageView3;
    this.icon4 = appCompatImageView4;
    this.subtitleText = tondoTypefaceTextView3;
    this.title = tondoTypefaceTextView4;
}

/**
 * Each lookup is nested inside the success of the previous one, so lookups run in the order
 * written and the first null ends the chain. id is updated just before each lookup, so the throw
 * reports the lookup that failed. For example, if iconImage is found but appCompatImageView2 is
 * not, id holds R.id.appCompatImageView2 and the exception message names that resource.
 */
@NonNull
public static AirtelAllAdsOneTimeShareInfoBinding bind(@NonNull View view) {
    // id of the child being looked up, reported if it is missing
    int id = R.id.iconImage;
    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iconImage);
    if (appCompatImageView != null) {
        id = R.id.appCompatImageView2;
        AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.appCompatImageView2);
        if (appCompatImageView2 != null) {
            id = R.id.appCompatImageView3;
            AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.appCompatImageView3);
            if (appCompatImageView3 != null) {
                id = R.id.appCompatImageView4;
                AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.appCompatImageView4);
                if (appCompatImageView4 != null) {
                    id = R.id.airtel_all_ads_one_time_share_info_linearLayout;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.airtel_all_ads_one_time_share_info_linearLayout);
                    if (linearLayout != null) {
                        id = R.id.airtel_all_ads_one_time_share_info_linearLayout2;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.airtel_all_ads_one_time_share_info_linearLayout2);
                        if (linearLayout2 != null) {
                            id = R.id.airtel_all_ads_one_time_share_info_linearLayout3;
                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.airtel_all_ads_one_time_share_info_linearLayout3);
                            if (linearLayout3 != null) {
                                // The root is cast only after the three LinearLayouts are found. A
                                // root that is not a ConstraintLayout therefore fails here with
                                // ClassCastException, not with the missing-view exception.
                                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                id = R.id.airtel_all_ads_one_time_share_info_tondoTypefaceTextView;
                                TondoTypefaceTextView tondoTypefaceTextView = (TondoTypefaceTextView) ViewBindings.findChildViewById(view, R.id.airtel_all_ads_one_time_share_info_tondoTypefaceTextView);
                                if (tondoTypefaceTextView != null) {
                                    id = R.id.tondoTypefaceTextView2;
                                    TondoTypefaceTextView tondoTypefaceTextView2 = (TondoTypefaceTextView) ViewBindings.findChildViewById(view, R.id.tondoTypefaceTextView2);
                                    if (tondoTypefaceTextView2 != null) {
                                        id = R.id.airtel_all_ads_one_time_share_info_tondoTypefaceTextView2;
                                        TondoTypefaceTextView tondoTypefaceTextView3 = (TondoTypefaceTextView) ViewBindings.findChildViewById(view, R.id.airtel_all_ads_one_time_share_info_tondoTypefaceTextView2);
                                        if (tondoTypefaceTextView3 != null) {
                                            id = R.id.each_promotion_card_item_airtel_all_ads_fourthText;
                                            TondoTypefaceTextView tondoTypefaceTextView4 = (TondoTypefaceTextView) ViewBindings.findChildViewById(view, R.id.each_promotion_card_item_airtel_all_ads_fourthText);
                                            if (tondoTypefaceTextView4 != null) {
                                                // The root is passed twice, which fills both
                                                // rootView and contentLayout4.
                                                return new AirtelAllAdsOneTimeShareInfoBinding(
                                                        constraintLayout,
                                                        appCompatImageView,
                                                        appCompatImageView2,
                                                        appCompatImageView3,
                                                        appCompatImageView4,
                                                        linearLayout,
                                                        linearLayout2,
                                                        linearLayout3,
                                                        constraintLayout,
                                                        tondoTypefaceTextView,
                                                        tondoTypefaceTextView2,
                                                        tondoTypefaceTextView3,
                                                        tondoTypefaceTextView4
                                                );
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    // Reached only when some lookup returned null; getResourceName turns the int id into the full
    // resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
}

@Override
@NonNull
public ConstraintLayout getRoot() {
    return rootView;
}
}
