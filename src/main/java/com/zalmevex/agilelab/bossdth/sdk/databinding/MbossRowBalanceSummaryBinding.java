/*
 * Holds the three TextViews of a balance summary row, tvDate, tvChannel and tvAmount, under a
 * LinearLayout root. The inflate overloads build the view and delegate to bind. bind resolves each
 * child in that fixed order and either returns a complete binding or throws an exception that
 * names the first missing ID.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelab.bossdth.sdk.R;

/**
 * View binding of layout/mboss_row_balance_summary.xml.
 */
public final class MbossRowBalanceSummaryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvChannel;

    @NonNull
    public final TextView tvAmount;

    private MbossRowBalanceSummaryBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvDate,
            @NonNull TextView tvChannel,
            @NonNull TextView tvAmount) {
        this.rootView = rootView;
        this.tvDate = tvDate;
        this.tvChannel = tvChannel;
        this.tvAmount = tvAmount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MbossRowBalanceSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MbossRowBalanceSummaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated with parent only for its layout parameters. It is attached below
        // when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.mboss_row_balance_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MbossRowBalanceSummaryBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in declaration order and stop at the first miss, so id always names the
        // first absent view, never a later one.
        missingId: {
            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvChannel;
            TextView tvChannel = ViewBindings.findChildViewById(rootView, id);
            if (tvChannel == null) {
                break missingId;
            }

            id = R.id.tvAmount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded, so every public field is non-null.
            // The cast fails if the layout's root is not a LinearLayout.
            return new MbossRowBalanceSummaryBinding((LinearLayout) rootView, tvDate, tvChannel, tvAmount);
        }
        // Example: with tvDate and tvChannel present but tvAmount absent, id equals R.id.tvAmount
        // here and the message ends with id/tvAmount.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
