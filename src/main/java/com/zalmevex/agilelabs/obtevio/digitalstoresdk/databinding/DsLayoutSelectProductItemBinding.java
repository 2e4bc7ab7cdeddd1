/*
 * Binds the select-product item layout: a text view, an AppCompatRadioButton, an inner
 * ConstraintLayout and a second text view, all under a ConstraintLayout root. bind resolves the
 * four children by id in order, throws for the first missing id, and builds the immutable binding
 * only when all are found. inflate inflates R.layout.m, optionally attaches it, and reuses bind.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelabs.obtevio.digitalstoresdk.R;
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.view.custom.DSRetailerTypefaceView;

public final class DsLayoutSelectProductItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final DSRetailerTypefaceView descriptionText;

    @NonNull
    public final AppCompatRadioButton selectRadio;

    @NonNull
    public final DSRetailerTypefaceView titleText;

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * The constructor takes the views in lookup order (title, radio, inner layout, description),
     * which differs from field declaration order. bind must pass them in this order because the
     * two text views share a type and a swap would not be caught.
     */
    private DsLayoutSelectProductItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull DSRetailerTypefaceView titleText, @NonNull AppCompatRadioButton selectRadio, @NonNull ConstraintLayout contentLayout, @NonNull DSRetailerTypefaceView descriptionText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.selectRadio = selectRadio;
        this.contentLayout = contentLayout;
        this.descriptionText = descriptionText;
    }

    @NonNull
    public static DsLayoutSelectProductItemBinding bind(@NonNull View view) {
        // id tracks the current lookup. A missing R.id.n0 after the title and radio were found
        // yields a message naming R.id.n0, and the description is never searched.
        int id = R.id.r;
        DSRetailerTypefaceView titleText = (DSRetailerTypefaceView) ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
            id = R.id.k0;
            AppCompatRadioButton selectRadio = (AppCompatRadioButton) ViewBindings.findChildViewById(view, id);
            if (selectRadio != null) {
                id = R.id.n0;
                // contentLayout is a nested ConstraintLayout found among the root's children,
                // separate from the root that getRoot returns.
                ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                if (contentLayout != null) {
                    id = R.id.L0;
                    DSRetailerTypefaceView descriptionText = (DSRetailerTypefaceView) ViewBindings.findChildViewById(view, id);
                    if (descriptionText != null) {
                        return new DsLayoutSelectProductItemBinding((ConstraintLayout) view, titleText, selectRadio, contentLayout, descriptionText);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DsLayoutSelectProductItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.m, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
