/*
 * Holds typed references to the consent item layout's text view, check box and RelativeLayout
 * container under its ConstraintLayout root. inflate builds the view tree and hands its root to
 * bind. bind looks up each child by id in a fixed order and creates the binding only when all
 * three exist, so every public field is non-null once the binding is constructed.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelabs.obtevio.digitalstoresdk.R;
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.view.custom.DSRetailerTypefaceView;

public final class DsLayoutCartConsentItemBinding implements ViewBinding {

    @NonNull
    public final DSRetailerTypefaceView consentText;

    @NonNull
    public final CheckBox consentCheckBox;

    @NonNull
    public final RelativeLayout consentContainer;

    @NonNull
    private final ConstraintLayout rootLayout;

    private DsLayoutCartConsentItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull DSRetailerTypefaceView consentText, @NonNull CheckBox consentCheckBox, @NonNull RelativeLayout consentContainer) {
        this.rootLayout = rootLayout;
        this.consentText = consentText;
        this.consentCheckBox = consentCheckBox;
        this.consentContainer = consentContainer;
    }

    @NonNull
    public static DsLayoutCartConsentItemBinding bind(@NonNull View view) {
        // id always holds the last id tried. If the text view is found but the check box is not,
        // the exception names the resource for R.id.l, and the container is never searched.
        int id = R.id.k;
        DSRetailerTypefaceView consentText = (DSRetailerTypefaceView) ViewBindings.findChildViewById(view, id);
        if (consentText != null) {
            id = R.id.l;
            CheckBox consentCheckBox = (CheckBox) ViewBindings.findChildViewById(view, id);
            if (consentCheckBox != null) {
                id = R.id.d0;
                RelativeLayout consentContainer = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                if (consentContainer != null) {
                    // The cast requires the root view to be a ConstraintLayout; any other root
                    // type throws ClassCastException even when all three children were found.
                    return new DsLayoutCartConsentItemBinding((ConstraintLayout) view, consentText, consentCheckBox, consentContainer);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DsLayoutCartConsentItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the layout root itself and uses viewGroup only
        // for layout params. When attachToParent is true, viewGroup must be non-null for the
        // addView call below.
        View view = layoutInflater.inflate(R.layout.ds_layout_cart_consent_item, viewGroup, false);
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
