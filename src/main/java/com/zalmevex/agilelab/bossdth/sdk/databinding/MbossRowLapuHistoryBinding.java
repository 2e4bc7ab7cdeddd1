/*
 * Binds the LAPU history row layout: a status View and seven TextViews for transaction ID, type,
 * date, account ID, amount, post balance and reversal, all under a LinearLayout root. The inflate
 * overloads create the view and delegate to bind. bind resolves all eight children in a fixed
 * order, and the first one missing aborts binding with an exception that names its ID.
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
 * View binding of layout/mboss_row_lapu_history.xml.
 */
public final class MbossRowLapuHistoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as a plain View, so any widget carrying this ID is accepted. Only View methods are
     * available without a cast.
     */
    @NonNull
    public final View viewStatus;

    @NonNull
    public final TextView tvTransactionId;

    @NonNull
    public final TextView tvTransactionType;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvAccountId;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvPostBalance;

    @NonNull
    public final TextView tvReversal;

    /**
     * Private, so instances come only from bind, after every argument has been checked for null.
     */
    private MbossRowLapuHistoryBinding(@NonNull LinearLayout rootView,
            @NonNull View viewStatus,
            @NonNull TextView tvTransactionId,
            @NonNull TextView tvTransactionType,
            @NonNull TextView tvDate,
            @NonNull TextView tvAccountId,
            @NonNull TextView tvAmount,
            @NonNull TextView tvPostBalance,
            @NonNull TextView tvReversal) {
        this.rootView = rootView;
        this.viewStatus = viewStatus;
        this.tvTransactionId = tvTransactionId;
        this.tvTransactionType = tvTransactionType;
        this.tvDate = tvDate;
        this.tvAccountId = tvAccountId;
        this.tvAmount = tvAmount;
        this.tvPostBalance = tvPostBalance;
        this.tvReversal = tvReversal;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MbossRowLapuHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MbossRowLapuHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false still lets the inflater use parent's layout
        // parameters. The view is then attached below, and that step needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.mboss_row_lapu_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MbossRowLapuHistoryBinding bind(@NonNull View rootView) {
        int id;
        // The eight lookups below run in the same order as the constructor's parameters. Each one
        // stops the chain on a miss, so views after the first missing one are never searched for.
        missingId: {
            id = R.id.viewStatus;
            View viewStatus = ViewBindings.findChildViewById(rootView, id);
            if (viewStatus == null) {
                break missingId;
            }

            id = R.id.tvTransactionId;
            TextView tvTransactionId = ViewBindings.findChildViewById(rootView, id);
            if (tvTransactionId == null) {
                break missingId;
            }

            id = R.id.tvTransactionType;
            TextView tvTransactionType = ViewBindings.findChildViewById(rootView, id);
            if (tvTransactionType == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            // tvAccountId is looked up only after the status view and the transaction ID, type and
            // date views have all been found.
            id = R.id.tvAccountId;
            TextView tvAccountId = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountId == null) {
                break missingId;
            }

            id = R.id.tvAmount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tvPostBalance;
            TextView tvPostBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvPostBalance == null) {
                break missingId;
            }

            id = R.id.tvReversal;
            TextView tvReversal = ViewBindings.findChildViewById(rootView, id);
            if (tvReversal == null) {
                break missingId;
            }

            // All eight views are known non-null here. The cast throws if the layout's root is not
            // a LinearLayout.
            return new MbossRowLapuHistoryBinding((LinearLayout) rootView, viewStatus, tvTransactionId, tvTransactionType, tvDate, tvAccountId, tvAmount, tvPostBalance, tvReversal);
        }
        // Example: if every view through tvPostBalance is found but tvReversal is absent, id
        // equals R.id.tvReversal and the message ends with id/tvReversal.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
