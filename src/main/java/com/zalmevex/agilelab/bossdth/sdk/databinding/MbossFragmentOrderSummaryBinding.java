/*
 * Inflates the order summary layout, or wraps one that is already inflated, and exposes its
 * LinearLayout root with five children: an ExpandableListView of summary rows, a total TextView, a
 * ProgressBar, a footer LinearLayout and a checkout Button. bind finds them by id in that order.
 * It either returns a binding with all five set or throws a NullPointerException naming the first
 * id it could not find, so a caller never gets a partly filled binding.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelab.bossdth.sdk.R;

/**
 * View binding of layout/mboss_fragment_order_summary.xml.
 */
public final class MbossFragmentOrderSummaryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ExpandableListView summaryList;

    @NonNull
    public final TextView totalText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final Button checkoutButton;

    private MbossFragmentOrderSummaryBinding(@NonNull LinearLayout rootView,
            @NonNull ExpandableListView summaryList,
            @NonNull TextView totalText,
            @NonNull ProgressBar progressBar,
            @NonNull LinearLayout footerLayout,
            @NonNull Button checkoutButton) {
        this.rootView = rootView;
        this.summaryList = summaryList;
        this.totalText = totalText;
        this.progressBar = progressBar;
        this.footerLayout = footerLayout;
        this.checkoutButton = checkoutButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MbossFragmentOrderSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so nothing is attached and the root's own layout_ attributes
        // are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MbossFragmentOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mboss_fragment_order_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MbossFragmentOrderSummaryBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block is the single exit for failure: each lookup that returns null breaks
        // out, and id still holds the id just tried.
        missingId: {
            id = R.id.summaryList;
            ExpandableListView summaryList = ViewBindings.findChildViewById(rootView, id);
            if (summaryList == null) {
                break missingId;
            }

            id = R.id.totalText;
            TextView totalText = ViewBindings.findChildViewById(rootView, id);
            if (totalText == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.footerLayout;
            // The found view is cast to the declared type, so a view with this id that is not a
            // LinearLayout throws ClassCastException here rather than the missing-view error.
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.checkoutButton;
            Button checkoutButton = ViewBindings.findChildViewById(rootView, id);
            if (checkoutButton == null) {
                break missingId;
            }

            return new MbossFragmentOrderSummaryBinding((LinearLayout) rootView, summaryList, totalText, progressBar, footerLayout, checkoutButton);
        }
        // For example, a layout without checkoutButton yields the message "Missing required view
        // with ID:" followed by a name ending in id/checkoutButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
