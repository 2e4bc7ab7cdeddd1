/*
 * Wraps the inflated tariff display row, whose root is a CardView, and holds typed references to
 * the root and its fourteen required children (twelve TextViews and two ImageViews). Both inflate
 * methods route through bind, which finds each child by resource ID in a fixed order and hands
 * them to the private constructor. The first child that cannot be found aborts binding with a
 * NullPointerException carrying that ID's resource name, so a returned binding has all fields set.
 * The binding holds only final view references and does no work after construction.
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
 * View binding of layout/mboss_row_tariff_view.xml.
 */
public final class MbossRowTariffViewBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the same object as cardView because bind passes the cast root for
     * both.
     */
    @NonNull
    private final CardView rootView;

    /**
     * Refers to the root card itself, not to a separate child, since bind never looks this ID up.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView8;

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
    public final TextView tvLockedInTillDate;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView ivInfo;

    /**
     * Only bind calls this private constructor, and only after every argument has passed its null
     * check.
     */
    private MbossRowTariffViewBinding(@NonNull CardView rootView,
            @NonNull CardView cardView,
            @NonNull TextView textView5,
            @NonNull TextView textView1,
            @NonNull TextView textView2,
            @NonNull TextView textView3,
            @NonNull TextView textView8,
            @NonNull TextView tvDbr,
            @NonNull TextView tvValidity,
            @NonNull TextView tvOldCost,
            @NonNull TextView tvNewCost,
            @NonNull TextView tvSdChannelCount,
            @NonNull TextView tvHdChannelCount,
            @NonNull TextView tvLockedInTillDate,
            @NonNull ImageView imageView,
            @NonNull ImageView ivInfo) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.textView5 = textView5;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView8 = textView8;
        this.tvDbr = tvDbr;
        this.tvValidity = tvValidity;
        this.tvOldCost = tvOldCost;
        this.tvNewCost = tvNewCost;
        this.tvSdChannelCount = tvSdChannelCount;
        this.tvHdChannelCount = tvHdChannelCount;
        this.tvLockedInTillDate = tvLockedInTillDate;
        this.imageView = imageView;
        this.ivInfo = ivInfo;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflating with no parent: the root is created detached and without
     * parent-supplied layout params.
     */
    @NonNull
    public static MbossRowTariffViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater always runs with attachToRoot false, and the root is added to parent separately
     * only when attachToParent is true. A true flag therefore needs a non-null parent, or addView
     * throws a NullPointerException.
     */
    @NonNull
    public static MbossRowTariffViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mboss_row_tariff_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The cast to CardView in the return requires the given root to be a CardView; any other view
     * type throws ClassCastException after all lookups succeed.
     */
    @NonNull
    public static MbossRowTariffViewBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup below either continues or breaks out of this block with id set to the
        // missing ID. The code after the block therefore runs only on failure.
        missingId: {
            // Checks run top to bottom, so with textView5 and ivInfo both absent the error names
            // textView5.
            id = R.id.textView5;
            TextView textView5 = ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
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

            id = R.id.textView8;
            TextView textView8 = ViewBindings.findChildViewById(rootView, id);
            if (textView8 == null) {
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

            id = R.id.tvLockedInTillDate;
            TextView tvLockedInTillDate = ViewBindings.findChildViewById(rootView, id);
            if (tvLockedInTillDate == null) {
                break missingId;
            }

            // findChildViewById searches the root's descendants, so a child nested inside an inner
            // layout is still found.
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.ivInfo;
            ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
            if (ivInfo == null) {
                break missingId;
            }

            // rootView is passed as both the root and cardView, which keeps the two fields
            // identical.
            return new MbossRowTariffViewBinding((CardView) rootView, (CardView) rootView, textView5, textView1, textView2, textView3, textView8, tvDbr, tvValidity, tvOldCost, tvNewCost, tvSdChannelCount, tvHdChannelCount, tvLockedInTillDate, imageView, ivInfo);
        }
        // Converts the failing numeric ID to a readable package:type/entry name for the message,
        // for example one ending in ":id/tvLockedInTillDate".
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here makes a layout that lacks any required ID break at bind time, before any
        // caller can touch a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
