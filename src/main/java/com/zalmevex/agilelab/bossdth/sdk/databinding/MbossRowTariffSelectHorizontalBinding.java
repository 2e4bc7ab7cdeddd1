/*
 * Wraps the inflated tariff-selection row, whose root is a CardView, and holds typed references to
 * the root and its sixteen required child views (twelve TextViews and four ImageViews). Callers
 * either inflate the layout through one of the two inflate methods or pass an already-inflated
 * view to bind. Both inflate methods end in bind, which resolves every child by resource ID before
 * the private constructor stores them. A missing child stops binding with a NullPointerException
 * naming the ID, so any constructed instance has every field set. Instances keep no state beyond
 * these final view references.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelab.bossdth.sdk.R;

/**
 * View binding of layout/mboss_row_tariff_select_horizontal.xml.
 */
public final class MbossRowTariffSelectHorizontalBinding implements ViewBinding {
    /**
     * Backing value for getRoot. bind passes the same object here as for cardView, so the two
     * fields always refer to one view.
     */
    @NonNull
    private final CardView rootView;

    /**
     * This view is not looked up as a child: bind casts the root view itself, so this is the row's
     * outer card rather than a nested card.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView textView6;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView9;

    @NonNull
    public final TextView tvDbr;

    @NonNull
    public final TextView tvValidity;

    @NonNull
    public final TextView tvOldCost;

    @NonNull
    public final TextView tvNewCost;

    @NonNull
    public final TextView tvSdChannelCount;

    @NonNull
    public final TextView tvHdChannelCount;

    @NonNull
    public final TextView tvLockIn;

    @NonNull
    public final TextView tvLockDesc;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView ivInfo;

    @NonNull
    public final ImageView ivSelected;

    @NonNull
    public final ImageView ivSelectedPrevious;

    /**
     * The constructor is private, so bind is the only place instances are created. It receives
     * views that have already been checked for null and stores them unchanged.
     */
    private MbossRowTariffSelectHorizontalBinding(@NonNull CardView rootView,
            @NonNull CardView cardView,
            @NonNull TextView textView6,
            @NonNull TextView textView1,
            @NonNull TextView textView3,
            @NonNull TextView textView9,
            @NonNull TextView tvDbr,
            @NonNull TextView tvValidity,
            @NonNull TextView tvOldCost,
            @NonNull TextView tvNewCost,
            @NonNull TextView tvSdChannelCount,
            @NonNull TextView tvHdChannelCount,
            @NonNull TextView tvLockIn,
            @NonNull TextView tvLockDesc,
            @NonNull ImageView imageView1,
            @NonNull ImageView ivInfo,
            @NonNull ImageView ivSelected,
            @NonNull ImageView ivSelectedPrevious) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.textView6 = textView6;
        this.textView1 = textView1;
        this.textView3 = textView3;
        this.textView9 = textView9;
        this.tvDbr = tvDbr;
        this.tvValidity = tvValidity;
        this.tvOldCost = tvOldCost;
        this.tvNewCost = tvNewCost;
        this.tvSdChannelCount = tvSdChannelCount;
        this.tvHdChannelCount = tvHdChannelCount;
        this.tvLockIn = tvLockIn;
        this.tvLockDesc = tvLockDesc;
        this.imageView1 = imageView1;
        this.ivInfo = ivInfo;
        this.ivSelected = ivSelected;
        this.ivSelectedPrevious = ivSelectedPrevious;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the row gets no parent-derived layout params
     * until something adds it.
     */
    @NonNull
    public static MbossRowTariffSelectHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and then adds the root by hand when attachToParent is true. A
     * true flag with a null parent ends in a NullPointerException at addView. Passing the parent
     * to the inflater lets it build layout params for the root even when the root is not attached.
     */
    @NonNull
    public static MbossRowTariffSelectHorizontalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mboss_row_tariff_select_horizontal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves each required child in a fixed order and builds the binding. The root must be a
     * CardView, or the cast in the return throws ClassCastException.
     */
    @NonNull
    public static MbossRowTariffSelectHorizontalBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each failed lookup breaks out with id still holding the ID that was not
        // found, and only a full pass reaches the return inside the block.
        missingId: {
            // The lookup order decides which ID an error names. If both textView6 and tvDbr were
            // absent, only textView6 would be reported, because the block exits at the first miss.
            id = R.id.textView6;
            // findChildViewById searches below the root instead of matching the root's own ID.
            // That is why the card itself is taken from rootView rather than looked up here.
            TextView textView6 = ViewBindings.findChildViewById(rootView, id);
            if (textView6 == null) {
                break missingId;
            }

            id = R.id.textView1;
            TextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.textView9;
            TextView textView9 = ViewBindings.findChildViewById(rootView, id);
            if (textView9 == null) {
                break missingId;
            }

            id = R.id.tvDbr;
            TextView tvDbr = ViewBindings.findChildViewById(rootView, id);
            if (tvDbr == null) {
                break missingId;
            }

            id = R.id.tvValidity;
            TextView tvValidity = ViewBindings.findChildViewById(rootView, id);
            if (tvValidity == null) {
                break missingId;
            }

            id = R.id.tvOldCost;
            TextView tvOldCost = ViewBindings.findChildViewById(rootView, id);
            if (tvOldCost == null) {
                break missingId;
            }

            id = R.id.tvNewCost;
            TextView tvNewCost = ViewBindings.findChildViewById(rootView, id);
            if (tvNewCost == null) {
                break missingId;
            }

            id = R.id.tvSdChannelCount;
            TextView tvSdChannelCount = ViewBindings.findChildViewById(rootView, id);
            if (tvSdChannelCount == null) {
                break missingId;
            }

            id = R.id.tvHdChannelCount;
            TextView tvHdChannelCount = ViewBindings.findChildViewById(rootView, id);
            if (tvHdChannelCount == null) {
                break missingId;
            }

            id = R.id.tvLockIn;
            TextView tvLockIn = ViewBindings.findChildViewById(rootView, id);
            if (tvLockIn == null) {
                break missingId;
            }

            id = R.id.tvLockDesc;
            TextView tvLockDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvLockDesc == null) {
                break missingId;
            }

            id = R.id.imageView1;
            ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
            if (imageView1 == null) {
                break missingId;
            }

            id = R.id.ivInfo;
            ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
            if (ivInfo == null) {
                break missingId;
            }

            id = R.id.ivSelected;
            ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
            if (ivSelected == null) {
                break missingId;
            }

            id = R.id.ivSelectedPrevious;
            ImageView ivSelectedPrevious = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectedPrevious == null) {
                break missingId;
            }

            // The same rootView is passed twice, once as the root and once as cardView.
            return new MbossRowTariffSelectHorizontalBinding((CardView) rootView, (CardView) rootView, textView6, textView1, textView3, textView9, tvDbr, tvValidity, tvOldCost, tvNewCost, tvSdChannelCount, tvHdChannelCount, tvLockIn, tvLockDesc, imageView1, ivInfo, ivSelected, ivSelectedPrevious);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its
        // package:type/entry form, so a missing ivInfo gives a message ending in ":id/ivInfo".
        String missingId = rootView.getResources().getResourceName(id);
        // bind never returns a partly filled object. A layout edit that drops or renames any of
        // these IDs surfaces here at bind time instead of at first use of the field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
