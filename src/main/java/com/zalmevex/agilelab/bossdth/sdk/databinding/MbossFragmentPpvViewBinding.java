/*
 * Gives typed access to the views of the layout mboss_fragment_ppv_view: three TextViews, an
 * ExpandableListView, a ConstraintLayout, a ProgressBar and a RecyclerView, all under a
 * LinearLayout root. inflate creates the view tree and passes it to bind. bind checks the seven
 * ids in a fixed order and only then calls the private constructor. The first id found missing
 * ends bind with a NullPointerException, so a returned instance never holds a null view field.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelab.bossdth.sdk.R;

/**
 * View binding of layout/mboss_fragment_ppv_view.xml.
 */
public final class MbossFragmentPpvViewBinding implements ViewBinding {
    /**
     * getRoot returns this view; every bound view sits under it, so adding it to a container shows
     * all of them.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvBroadcasterBundlePlaceholder;

    @NonNull
    public final TextView tvLoadingStatus;
    @NonNull
    public final ExpandableListView expPacks;
    /**
     * The view with id lLoading must be a ConstraintLayout or a subclass, because the generic
     * lookup result is cast to this type when it is assigned in bind.
     */
    @NonNull
    public final ConstraintLayout lLoading;
    @NonNull
    public final ProgressBar pb;
    /**
     * expPacks and rvPacks are both required; bind fails if either id is missing from the layout,
     * even if the screen only uses one of them.
     */
    @NonNull
    public final RecyclerView rvPacks;
    @NonNull
    public final TextView tvTotalPriceAmount;

    private MbossFragmentPpvViewBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvBroadcasterBundlePlaceholder,
            @NonNull TextView tvLoadingStatus,
            @NonNull ExpandableListView expPacks,
            @NonNull ConstraintLayout lLoading,
            @NonNull ProgressBar pb,
            @NonNull RecyclerView rvPacks,
            @NonNull TextView tvTotalPriceAmount) {
        this.rootView = rootView;
        this.tvBroadcasterBundlePlaceholder = tvBroadcasterBundlePlaceholder;
        this.tvLoadingStatus = tvLoadingStatus;
        this.expPacks = expPacks;
        this.lLoading = lLoading;
        this.pb = pb;
        this.rvPacks = rvPacks;
        this.tvTotalPriceAmount = tvTotalPriceAmount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MbossFragmentPpvViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout attributes have no container to be
        // resolved against until the caller attaches the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MbossFragmentPpvViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only supplies LayoutParams here. The root is added in the next step,
        // and only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.mboss_fragment_ppv_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MbossFragmentPpvViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Ids are checked in this order. For example, if both tvBroadcasterBundlePlaceholder
            // and tvTotalPriceAmount are missing, the error names tvBroadcasterBundlePlaceholder.
            id = R.id.tvBroadcasterBundlePlaceholder;
            TextView tvBroadcasterBundlePlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (tvBroadcasterBundlePlaceholder == null) {
                break missingId;
            }

            id = R.id.tvLoadingStatus;
            TextView tvLoadingStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvLoadingStatus == null) {
                break missingId;
            }

            id = R.id.expPacks;
            ExpandableListView expPacks = ViewBindings.findChildViewById(rootView, id);
            if (expPacks == null) {
                break missingId;
            }
            id = R.id.lLoading;
            ConstraintLayout lLoading = ViewBindings.findChildViewById(rootView, id);
            if (lLoading == null) {
                break missingId;
            }
            id = R.id.pb;
            ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
            if (pb == null) {
                break missingId;
            }
            id = R.id.rvPacks;
            RecyclerView rvPacks = ViewBindings.findChildViewById(rootView, id);
            if (rvPacks == null) {
                break missingId;
            }
            id = R.id.tvTotalPriceAmount;
            TextView tvTotalPriceAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalPriceAmount == null) {
                break missingId;
            }
            // The arguments follow the constructor's parameter order. Three of them are TextViews,
            // so swapping two of those would still compile and would quietly mix up fields such as
            // tvLoadingStatus and tvTotalPriceAmount.
            return new MbossFragmentPpvViewBinding((LinearLayout) rootView, tvBroadcasterBundlePlaceholder, tvLoadingStatus, expPacks, lLoading, pb, rvPacks, tvTotalPriceAmount);
        }
        // Only a break reaches this line; id still holds the id of the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
