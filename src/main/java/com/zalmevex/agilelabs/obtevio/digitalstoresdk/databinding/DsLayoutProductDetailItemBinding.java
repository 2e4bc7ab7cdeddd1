/*
 * Binds the product detail item layout, whose RelativeLayout root holds two text views kept as
 * nameText and priceText. bind finds both by id, name first, and throws with the name of the
 * missing one. inflate inflates R.layout.l and binds its root.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelabs.obtevio.digitalstoresdk.R;
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.view.custom.DSRetailerTypefaceView;

public final class DsLayoutProductDetailItemBinding implements ViewBinding {

    @NonNull
    public final DSRetailerTypefaceView nameText;

    @NonNull
    public final DSRetailerTypefaceView priceText;

    @NonNull
    private final RelativeLayout rootLayout;

    private DsLayoutProductDetailItemBinding(@NonNull RelativeLayout rootLayout, @NonNull DSRetailerTypefaceView nameText, @NonNull DSRetailerTypefaceView priceText) {
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.priceText = priceText;
    }

    @NonNull
    public static DsLayoutProductDetailItemBinding bind(@NonNull View view) {
        // If R.id.D is absent, the price view is never looked up and the message names R.id.D. If
        // only R.id.K0 is absent, id has already been updated and the message names R.id.K0
        // instead.
        int id = R.id.D;
        DSRetailerTypefaceView nameText = (DSRetailerTypefaceView) ViewBindings.findChildViewById(view, id);
        if (nameText != null) {
            id = R.id.K0;
            DSRetailerTypefaceView priceText = (DSRetailerTypefaceView) ViewBindings.findChildViewById(view, id);
            if (priceText != null) {
                // The root is cast to RelativeLayout to match getRoot's return type; another root
                // type fails with ClassCastException.
                return new DsLayoutProductDetailItemBinding((RelativeLayout) view, nameText, priceText);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DsLayoutProductDetailItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot false returns the layout root itself. addView then attaches it only when
        // requested, which needs a non-null viewGroup.
        View view = layoutInflater.inflate(R.layout.l, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootLayout;
    }
}
