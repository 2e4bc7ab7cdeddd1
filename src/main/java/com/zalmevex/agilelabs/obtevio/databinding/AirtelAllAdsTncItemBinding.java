/*
 * Binds a layout with a ConstraintLayout root by looking up six required children by id and
 * storing them in public final fields. bind checks them in a fixed order and throws on the first
 * one absent. The private constructor makes bind the only way to build an instance.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.utils.customview.TondoTypefaceTextView;

public final class AirtelAllAdsTncItemBinding implements ViewBinding {

@NonNull
private final ConstraintLayout rootView;

@NonNull
public final CardView cardLayout;

@NonNull
public final AppCompatCheckBox checkBox;

@NonNull
public final TondoTypefaceTextView desc;

/**
 * Kept as a plain View from R.id.airtel_all_ads_tnc_item_view2, so bind does no cast for it and
 * accepts any view type with that id.
 */
@NonNull
public final View dividerTnc;

@NonNull
public final ImageView iconTnc;

/**
 * From R.id.tondoTypefaceTextView, the first lookup in bind; desc comes from
 * R.id.airtel_all_ads_tnc_item_tondoTypefaceTextView2, the last.
 */
@NonNull
public final TondoTypefaceTextView tnc;

/**
 * Constructor arguments come in lookup order, while fields are declared in a different order; the
 * two text views share a type, so swapping them would compile and mix up tnc and desc.
 */
private AirtelAllAdsTncItemBinding(@NonNull ConstraintLayout constraintLayout,
                                   @NonNull TondoTypefaceTextView tondoTypefaceTextView,
                                   @NonNull AppCompatCheckBox appCompatCheckBox,
                                   @NonNull View view,
                                   @NonNull ImageView imageView,
                                   @NonNull CardView cardView,
                                   @NonNull TondoTypefaceTextView tondoTypefaceTextView2) {
    this.rootView = constraintLayout;
    this.tnc = tondoTypefaceTextView;
    this.checkBox = appCompatCheckBox;
    this.dividerTnc = view;
    this.iconTnc = imageView;
    this.cardLayout = cardView;
    this.desc = tondoTypefaceTextView2;
}

/**
 * id is updated before each lookup, so the exception names the child that was missing. For
 * example, if the text view and the check box are found but view2 is not, id holds
 * R.id.airtel_all_ads_tnc_item_view2 when the throw runs.
 */
@NonNull
public static AirtelAllAdsTncItemBinding bind(@NonNull View view) {
    // id of the child being looked up, reported if it is missing
    int id = R.id.tondoTypefaceTextView;
    TondoTypefaceTextView tondoTypefaceTextView = (TondoTypefaceTextView) ViewBindings.findChildViewById(view, R.id.tondoTypefaceTextView);
    if (tondoTypefaceTextView != null) {
        id = R.id.appCompatCheckBox;
        AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(view, R.id.appCompatCheckBox);
        if (appCompatCheckBox != null) {
            id = R.id.airtel_all_ads_tnc_item_view2;
            View view2 = ViewBindings.findChildViewById(view, R.id.airtel_all_ads_tnc_item_view2);
            if (view2 != null) {
                id = R.id.airtel_all_ads_tnc_item_imageView;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.airtel_all_ads_tnc_item_imageView);
                if (imageView != null) {
                    id = R.id.airtel_all_ads_tnc_item_cardView;
                    CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.airtel_all_ads_tnc_item_cardView);
                    if (cardView != null) {
                        id = R.id.airtel_all_ads_tnc_item_tondoTypefaceTextView2;
                        TondoTypefaceTextView tondoTypefaceTextView2 = (TondoTypefaceTextView) ViewBindings.findChildViewById(view, R.id.airtel_all_ads_tnc_item_tondoTypefaceTextView2);
                        if (tondoTypefaceTextView2 != null) {
                            // The root is cast only here, after all six children are found, so a
                            // root that is not a ConstraintLayout fails with ClassCastException
                            // instead of the missing-view exception.
                            return new AirtelAllAdsTncItemBinding((ConstraintLayout) view, tondoTypefaceTextView, appCompatCheckBox, view2, imageView, cardView, tondoTypefaceTextView2);
                        }
                    }
                }
            }
        }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
}

@Override
@NonNull
public ConstraintLayout getRoot() {
    return rootView;
}
}
