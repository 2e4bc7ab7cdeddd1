/*
 * Wraps the inflated removable tariff row, whose root is a CardView, and holds typed references to
 * the root plus twenty-one required children: one LinearLayout, sixteen TextViews and four
 * ImageViews. Both inflate methods call bind. bind looks up each child by resource ID in a fixed
 * order and passes the results to the private constructor. If any lookup returns null, binding
 * stops and throws a NullPointerException naming the first missing ID, so no instance ever has an
 * unset field. The object keeps only final references to views it did not create itself.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelab.bossdth.sdk.R;

/**
 * View binding of layout/mboss_row_traiff_remove.xml.
 */
public final class MbossRowTraiffRemoveBinding implements ViewBinding {
    /**
     * Returned from getRoot. bind fills it with the same object it uses for cardView.
     */
    @NonNull
    private final CardView rootView;

    /**
     * Not a looked-up child: the root view cast to CardView is stored here, so this is the
     * outermost card of the row.
     */
    @NonNull
    public final CardView cardView;

    /**
     * The only LinearLayout among the children and the first ID bind checks, so a layout lacking
     * it reports container before any text view.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView textView7;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView10;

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

    /**
     * Required like every other child: removing tvLockedInTillDate from the layout makes bind
     * throw even if no code reads this field.
     */
    @NonNull
    public final TextView tvLockedInTillDate;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView ivInfo;

    /**
     * Resolved by bind like the other ImageViews. A missing ivRemove is reported only if every
     * earlier ID was found.
     */
    @NonNull
    public final ImageView ivRemove;

    @NonNull
    public final ImageView ivSelected;

    /**
     * The private constructor receives only views that passed bind's null checks, in the same
     * order as the fields.
     */
    private MbossRowTraiffRemoveBinding(@NonNull CardView rootView,
            @NonNull CardView cardView,
            @NonNull LinearLayout container,
            @NonNull TextView tvTitle,
            @NonNull TextView tvPrice,
            @NonNull TextView textView7,
            @NonNull TextView textView1,
            @NonNull TextView textView2,
            @NonNull TextView textView3,
            @NonNull TextView textView10,
            @NonNull TextView tvDbr,
            @NonNull TextView tvValidity,
            @NonNull TextView tvOldCost,
            @NonNull TextView tvNewCost,
            @NonNull TextView tvSdChannelCount,
            @NonNull TextView tvHdChannelCount,
            @NonNull TextView tvLockIn,
            @NonNull TextView tvLockDesc,
            @NonNull TextView tvLockedInTillDate,
            @NonNull ImageView imageView1,
            @NonNull ImageView ivInfo,
            @NonNull ImageView ivRemove,
            @NonNull ImageView ivSelected) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.container = container;
        this.tvTitle = tvTitle;
        this.tvPrice = tvPrice;
        this.textView7 = textView7;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView10 = textView10;
        this.tvDbr = tvDbr;
        this.tvValidity = tvValidity;
        this.tvOldCost = tvOldCost;
        this.tvNewCost = tvNewCost;
        this.tvSdChannelCount = tvSdChannelCount;
        this.tvHdChannelCount = tvHdChannelCount;
        this.tvLockIn = tvLockIn;
        this.tvLockDesc = tvLockDesc;
        this.tvLockedInTillDate = tvLockedInTillDate;
        this.imageView1 = imageView1;
        this.ivInfo = ivInfo;
        this.ivRemove = ivRemove;
        this.ivSelected = ivSelected;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Inflates detached with no parent, so the root carries no layout params from a container
     * until it is added to one.
     */
    @NonNull
    public static MbossRowTraiffRemoveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false here. The root is added to parent with addView only when
     * attachToParent is true, so a true flag with a null parent throws a NullPointerException. The
     * parent is still passed to the inflater so the root's layout params can be generated from it.
     */
    @NonNull
    public static MbossRowTraiffRemoveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mboss_row_traiff_remove, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts an already-inflated view, for example one recycled by a list adapter, and binds all
     * twenty-one children. The root must be a CardView for the final cast to succeed.
     */
    @NonNull
    public static MbossRowTraiffRemoveBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block used as a single exit for failure: a break skips the return and leaves id
        // set to the ID that was not found.
        missingId: {
            // Lookup order fixes which ID is reported. With container and ivSelected both absent,
            // the message names container.
            id = R.id.container;
            // findChildViewById searches the root's descendants, so views nested inside container
            // are found from the root directly.
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.textView7;
            TextView textView7 = ViewBindings.findChildViewById(rootView, id);
            if (textView7 == null) {
                break missingId;
            }

            id = R.id.textView1;
            TextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.textView10;
            TextView textView10 = ViewBindings.findChildViewById(rootView, id);
            if (textView10 == null) {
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

            id = R.id.tvLockedInTillDate;
            TextView tvLockedInTillDate = ViewBindings.findChildViewById(rootView, id);
            if (tvLockedInTillDate == null) {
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

            id = R.id.ivRemove;
            ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
            if (ivRemove == null) {
                break missingId;
            }

            id = R.id.ivSelected;
            ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
            if (ivSelected == null) {
                break missingId;
            }

            // The cast rootView fills both the rootView and cardView slots, then the children
            // follow in field order.
            return new MbossRowTraiffRemoveBinding((CardView) rootView, (CardView) rootView, container, tvTitle, tvPrice, textView7, textView1, textView2, textView3, textView10, tvDbr, tvValidity, tvOldCost, tvNewCost, tvSdChannelCount, tvHdChannelCount, tvLockIn, tvLockDesc, tvLockedInTillDate, imageView1, ivInfo, ivRemove, ivSelected);
        }
        // Runs only after a break. getResourceName renders the ID as package:type/entry, so a
        // missing ivRemove yields a message ending in ":id/ivRemove".
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means a layout that has lost or renamed any of these IDs fails immediately
        // at bind time, never with a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
