/*
 * Gives typed access to the views of the fragment_ncmc_main layout, whose root is a LinearLayout.
 * Both inflate overloads inflate that layout and pass the result to bind, which finds eleven
 * required children by id and builds the binding through the private constructor only when all are
 * present. Otherwise bind throws a NullPointerException naming the first missing id, so no binding
 * is made with a null field.
 */
package com.zalmevex.apblib.databinding;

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

import com.zalmevex.apblib.R;

/**
 * Created only through bind, since the constructor is private.
 */
public final class FragmentNcmcMainBinding implements ViewBinding {
    /**
     * Root of the layout, a LinearLayout, returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llCw;

    @NonNull
    public final LinearLayout llOrderHistory;

    /**
     * Separate from llOrderHistory: this field is bound from the camelCase id orderHistory, that
     * one from ll_order_history, so both ids must exist in the layout.
     */
    @NonNull
    public final LinearLayout orderHistory;

    @NonNull
    public final LinearLayout ordercard;

    @NonNull
    public final RecyclerView rvInventoryDetails;

    @NonNull
    public final TextView tvCwHeader;

    @NonNull
    public final TextView tvCwOrderHistoryHeading;

    @NonNull
    public final TextView tvCwSubHeading;

    @NonNull
    public final TextView tvDialogGstCaptureTitle;

    @NonNull
    public final TextView tvFastagTitle;

    @NonNull
    public final TextView tvOrderHistoryHeader;

    /**
     * Stores its arguments with no checks; the call at the end of bind must keep this parameter
     * order, since most parameters share a type and a swap would still compile.
     */
    private FragmentNcmcMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCw,
                                    @NonNull LinearLayout llOrderHistory, @NonNull LinearLayout orderHistory,
                                    @NonNull LinearLayout ordercard, @NonNull RecyclerView rvInventoryDetails,
                                    @NonNull TextView tvCwHeader, @NonNull TextView tvCwOrderHistoryHeading,
                                    @NonNull TextView tvCwSubHeading, @NonNull TextView tvDialogGstCaptureTitle,
                                    @NonNull TextView tvFastagTitle, @NonNull TextView tvOrderHistoryHeader) {
        this.rootView = rootView;
        this.llCw = llCw;
        this.llOrderHistory = llOrderHistory;
        this.orderHistory = orderHistory;
        this.ordercard = ordercard;
        this.rvInventoryDetails = rvInventoryDetails;
        this.tvCwHeader = tvCwHeader;
        this.tvCwOrderHistoryHeading = tvCwOrderHistoryHeading;
        this.tvCwSubHeading = tvCwSubHeading;
        this.tvDialogGstCaptureTitle = tvDialogGstCaptureTitle;
        this.tvFastagTitle = tvFastagTitle;
        this.tvOrderHistoryHeader = tvOrderHistoryHeader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNcmcMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNcmcMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Inflates without attaching so the layout root comes back, then adds it to parent by
        // hand; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_ncmc_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any addView, so a missing view throws only after the tree is
        // already in parent.
        return bind(root);
    }

    @NonNull
    public static FragmentNcmcMainBinding bind(@NonNull View rootView) {
        // On the first missing view, leaves the block with its id for the error message.
        int id;
        missingId: {
            // Ids are checked in field order and the id is set before each lookup; for example, if
            // ll_cw is present but ll_order_history is not, the block is left with id equal to
            // R.id.ll_order_history.
            id = R.id.ll_cw;
            LinearLayout llCw = ViewBindings.findChildViewById(rootView, id);
            if (llCw == null) {
                break missingId;
            }

            id = R.id.ll_order_history;
            LinearLayout llOrderHistory = ViewBindings.findChildViewById(rootView, id);
            if (llOrderHistory == null) {
                break missingId;
            }

            id = R.id.orderHistory;
            LinearLayout orderHistory = ViewBindings.findChildViewById(rootView, id);
            if (orderHistory == null) {
                break missingId;
            }

            id = R.id.ordercard;
            LinearLayout ordercard = ViewBindings.findChildViewById(rootView, id);
            if (ordercard == null) {
                break missingId;
            }

            id = R.id.rv_inventory_details;
            // A view with this id that is not a RecyclerView fails the implicit cast with
            // ClassCastException rather than the missing-view error.
            RecyclerView rvInventoryDetails = ViewBindings.findChildViewById(rootView, id);
            if (rvInventoryDetails == null) {
                break missingId;
            }

            id = R.id.tv_cw_header;
            TextView tvCwHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvCwHeader == null) {
                break missingId;
            }

            id = R.id.tv_cw_order_history_heading;
            TextView tvCwOrderHistoryHeading = ViewBindings.findChildViewById(rootView, id);
            if (tvCwOrderHistoryHeading == null) {
                break missingId;
            }

            id = R.id.tv_cw_sub_heading;
            TextView tvCwSubHeading = ViewBindings.findChildViewById(rootView, id);
            if (tvCwSubHeading == null) {
                break missingId;
            }

            id = R.id.tv_dialog_gst_capture_title;
            TextView tvDialogGstCaptureTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogGstCaptureTitle == null) {
                break missingId;
            }

            id = R.id.tv_fastag_title;
            TextView tvFastagTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFastagTitle == null) {
                break missingId;
            }

            id = R.id.tv_order_history_header;
            TextView tvOrderHistoryHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderHistoryHeader == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded; rootView must be a LinearLayout, or this
            // cast throws.
            return new FragmentNcmcMainBinding((LinearLayout) rootView, llCw, llOrderHistory, orderHistory, ordercard,
                    rvInventoryDetails, tvCwHeader, tvCwOrderHistoryHeading, tvCwSubHeading, tvDialogGstCaptureTitle,
                    tvFastagTitle, tvOrderHistoryHeader);
        }
        // Runs only after a break, turning the stored id into its resource name so the message
        // names the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
