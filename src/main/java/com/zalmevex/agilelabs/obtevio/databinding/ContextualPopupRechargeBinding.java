/*
 * Inflates or binds a ScrollView layout and exposes six of its children as typed fields: two
 * RetailerTypefaceView, an ImageView, two AppCompatButton and a TextView. inflate builds the view
 * from the layout resource and hands it to bind. bind looks up the children in a fixed order and
 * fails on the first one that is absent. The layout and ids resolve through the imported R class,
 * so they must exist among that class's resources.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelabs.obtevio.utils.customview.RetailerTypefaceView;
import com.razorpay.R;

public final class ContextualPopupRechargeBinding implements ViewBinding {
    @NonNull
    public final AppCompatButton firstButton;
    @NonNull
    public final ImageView image;
    @NonNull
    public final AppCompatButton secondButton;
    @NonNull
    public final TextView text;
    /**
     * Holds the RetailerTypefaceView found under the retailerTypefaceView id, not the plain
     * TextView, which is kept in text.
     */
    @NonNull
    public final RetailerTypefaceView textView;
    @NonNull
    public final RetailerTypefaceView title;
    @NonNull
    private final ScrollView rootView;

    /**
     * Parameters arrive in lookup order, not field order, so the first RetailerTypefaceView goes
     * to textView and the second to title; swapping them at a call site would silently exchange
     * the two labels.
     */
    private ContextualPopupRechargeBinding(@NonNull ScrollView scrollView, @NonNull RetailerTypefaceView retailerTypefaceView, @NonNull ImageView imageView, @NonNull AppCompatButton appCompatButton, @NonNull AppCompatButton appCompatButton2, @NonNull RetailerTypefaceView retailerTypefaceView2, @NonNull TextView textView2) {
        this.rootView = scrollView;
        this.textView = retailerTypefaceView;
        this.image = imageView;
        this.firstButton = appCompatButton;
        this.secondButton = appCompatButton2;
        this.title = retailerTypefaceView2;
        this.text = textView2;
    }

    @NonNull
    public static ContextualPopupRechargeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attachToParent false so the parent only supplies layout parameters, then
        // adds the view by hand when asked; bind runs on the inflated view in both cases.
        View inflate = layoutInflater.inflate(R.layout.contextual_popup_recharge, viewGroup, false);
        // When attachToParent is true viewGroup must be non-null, or addView throws NullPointerException
        // despite the Nullable parameter.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ContextualPopupRechargeBinding bind(@NonNull View view) {
        // i tracks the id of the current lookup so the failure message names the first missing
        // child, for instance the image id when only retailerTypefaceView is present.
        int i = R.id.retailerTypefaceView;
        RetailerTypefaceView retailerTypefaceView = (RetailerTypefaceView) ViewBindings.findChildViewById(view, R.id.retailerTypefaceView);
        if (retailerTypefaceView != null) {
            i = R.id.image;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.image);
            if (imageView != null) {
                i = R.id.contextual_popup_recharge_appCompatButton;
                AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.contextual_popup_recharge_appCompatButton);
                if (appCompatButton != null) {
                    i = R.id.appCompatButton2;
                    AppCompatButton appCompatButton2 = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.appCompatButton2);
                    if (appCompatButton2 != null) {
                        i = R.id.title;
                        RetailerTypefaceView retailerTypefaceView2 = (RetailerTypefaceView) ViewBindings.findChildViewById(view, R.id.title);
                        if (retailerTypefaceView2 != null) {
                            i = R.id.contextual_popup_recharge_textView2;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.contextual_popup_recharge_textView2);
                            if (textView2 != null) {
                                // The cast needs the passed view itself to be a ScrollView;
                                // inflate meets this only if the layout's root element is one.
                                return new ContextualPopupRechargeBinding((ScrollView) view, retailerTypefaceView, imageView, appCompatButton, appCompatButton2, retailerTypefaceView2, textView2);
                            }
                        }
                    }
                }
            }
        }
        // Any null lookup falls through to here, and the exception carries the resource name of
        // the id held in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return this.rootView;
    }
}
