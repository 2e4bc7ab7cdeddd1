/*
 * Binds the home item layout, giving typed references to ten child views under a ConstraintLayout
 * root: two cards, two relative layouts, two images and four text views. bind walks the ten ids in
 * a fixed chain and constructs the binding only when every lookup succeeds, so no public field is
 * ever null. inflate inflates the layout and then goes through the same bind path. Each instance
 * is immutable and tied to the one view tree it was bound from.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelabs.obtevio.digitalstoresdk.R;
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.view.custom.DSRetailerTypefaceView;

public final class DsLayoutHomeItemBinding implements ViewBinding {

    @NonNull
    public final CardView itemCard;

    @NonNull
    public final RelativeLayout itemLayout;

    @NonNull
    public final DSRetailerTypefaceView actionText;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final CardView secondaryCard;

    @NonNull
    public final RelativeLayout secondaryLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final DSRetailerTypefaceView titleText;

    @NonNull
    public final DSRetailerTypefaceView subtitleText;

    @NonNull
    public final DSRetailerTypefaceView valueText;

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Parameter order differs from field declaration order, and bind passes the views in this
     * constructor order. Reordering either side would silently swap views of the same type, such
     * as the two cards or the four text views.
     */
    private DsLayoutHomeItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull CardView itemCard, @NonNull RelativeLayout itemLayout, @NonNull ImageView iconImage, @NonNull ImageView arrowImage, @NonNull CardView secondaryCard, @NonNull RelativeLayout secondaryLayout, @NonNull DSRetailerTypefaceView titleText, @NonNull DSRetailerTypefaceView subtitleText, @NonNull DSRetailerTypefaceView valueText, @NonNull DSRetailerTypefaceView actionText) {
        this.rootLayout = rootLayout;
        this.itemCard = itemCard;
        this.itemLayout = itemLayout;
        this.iconImage = iconImage;
        this.arrowImage = arrowImage;
        this.secondaryCard = secondaryCard;
        this.secondaryLayout = secondaryLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.actionText = actionText;
    }

    @NonNull
    public static DsLayoutHomeItemBinding bind(@NonNull View view) {
        // Each lookup overwrites id before searching, so a missing child is reported by the id of
        // that first gap. For example, if the cards, layouts and images are found but R.id.E0 is
        // not, the message names that resource and the last three text views are never searched.
        int id = R.id.h;
        CardView itemCard = (CardView) ViewBindings.findChildViewById(view, id);
        if (itemCard != null) {
            id = R.id.O;
            RelativeLayout itemLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (itemLayout != null) {
                id = R.id.R;
                ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, id);
                if (iconImage != null) {
                    id = R.id.S;
                    ImageView arrowImage = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (arrowImage != null) {
                        id = R.id.p0;
                        CardView secondaryCard = (CardView) ViewBindings.findChildViewById(view, id);
                        if (secondaryCard != null) {
                            id = R.id.q0;
                            RelativeLayout secondaryLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                            if (secondaryLayout != null) {
                                id = R.id.E0;
                                DSRetailerTypefaceView titleText = (DSRetailerTypefaceView) ViewBindings.findChildViewById(view, id);
                                if (titleText != null) {
                                    id = R.id.G0;
                                    DSRetailerTypefaceView subtitleText = (DSRetailerTypefaceView) ViewBindings.findChildViewById(view, id);
                                    if (subtitleText != null) {
                                        id = R.id.I0;
                                        DSRetailerTypefaceView valueText = (DSRetailerTypefaceView) ViewBindings.findChildViewById(view, id);
                                        if (valueText != null) {
                                            id = R.id.V0;
                                            DSRetailerTypefaceView actionText = (DSRetailerTypefaceView) ViewBindings.findChildViewById(view, id);
                                            if (actionText != null) {
                                                // Reached only after all ten lookups succeed; the
                                                // cast also requires the root view to be a
                                                // ConstraintLayout.
                                                return new DsLayoutHomeItemBinding((ConstraintLayout) view, itemCard, itemLayout, iconImage, arrowImage, secondaryCard, secondaryLayout, titleText, subtitleText, valueText, actionText);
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
        // getResourceName turns the failing id into its resource name for the message. Because
        // bind throws instead of returning null, callers never receive a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DsLayoutHomeItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, so the inflated root is returned directly and takes only layout
        // params from viewGroup; attaching happens separately below.
        View view = layoutInflater.inflate(R.layout.ds_layout_home_item, viewGroup, false);
        if (attachToParent) {
            // addView runs on viewGroup, so attachToParent true must be paired with a non-null
            // parent.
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
