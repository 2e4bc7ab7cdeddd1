/*
 * Binds the channels parent row layout: two TextViews, titleView and countView, and a RecyclerView
 * under a LinearLayout root. The inflate overloads create the view and delegate to bind. bind
 * looks the children up in that order and returns a binding only when all three exist; otherwise
 * it throws an exception naming the first one not found.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelab.bossdth.sdk.R;

/**
 * View binding of layout/mboss_row_channels_parent.xml.
 */
public final class MbossRowChannelsParentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView countView;

    /**
     * This nested list lives inside the row, so a caller showing rows in another list gets one
     * RecyclerView per bound row.
     */
    @NonNull
    public final RecyclerView recyclerView;

    private MbossRowChannelsParentBinding(@NonNull LinearLayout rootView,
            @NonNull TextView titleView,
            @NonNull TextView countView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.countView = countView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MbossRowChannelsParentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MbossRowChannelsParentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps parent's layout parameters while leaving
        // attachment to the step below. That step needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.mboss_row_channels_parent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MbossRowChannelsParentBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id set to the ID just tried. The order of the checks
        // therefore decides which ID is reported when several views are missing.
        missingId: {
            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.countView;
            TextView countView = ViewBindings.findChildViewById(rootView, id);
            if (countView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Every field passed here has already been checked for null. The cast throws if the
            // layout's root is not a LinearLayout.
            return new MbossRowChannelsParentBinding((LinearLayout) rootView, titleView, countView, recyclerView);
        }
        // Example: if titleView is found but countView is not, the method stops there without
        // looking for recyclerView, and the message ends with id/countView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
