/*
 * Inflates the order fragment layout, or wraps one that is already inflated, and exposes its root
 * LinearLayout, its OrderFlowView, the items RecyclerView and the bProceed Button. bind resolves
 * the three children by id in that order, stops at the first one it cannot find and throws a
 * NullPointerException that names it. Only when all three are present does it build the binding.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelab.bossdth.sdk.R;
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.cart.OrderFlowView;

/**
 * View binding of layout/mboss_fragment_order.xml.
 */
public final class MbossFragmentOrderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final OrderFlowView orderFlowView;

    @NonNull
    public final RecyclerView itemsRecyclerView;

    @NonNull
    public final Button bProceed;

    private MbossFragmentOrderBinding(@NonNull LinearLayout rootView,
            @NonNull OrderFlowView orderFlowView,
            @NonNull RecyclerView itemsRecyclerView,
            @NonNull Button bProceed) {
        this.rootView = rootView;
        this.orderFlowView = orderFlowView;
        this.itemsRecyclerView = itemsRecyclerView;
        this.bProceed = bProceed;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MbossFragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MbossFragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching lets the root take layout parameters
        // from the parent's type, while the attach itself happens only through addView.
        View root = inflater.inflate(R.layout.mboss_fragment_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MbossFragmentOrderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.orderFlowView;
            // findChildViewById returns null instead of throwing, which lets each missing view
            // break out of the labeled block to the error path.
            OrderFlowView orderFlowView = ViewBindings.findChildViewById(rootView, id);
            if (orderFlowView == null) {
                break missingId;
            }

            id = R.id.itemsRecyclerView;
            RecyclerView itemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (itemsRecyclerView == null) {
                break missingId;
            }

            id = R.id.bProceed;
            Button bProceed = ViewBindings.findChildViewById(rootView, id);
            if (bProceed == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; any other root type throws
            // ClassCastException.
            return new MbossFragmentOrderBinding((LinearLayout) rootView, orderFlowView, itemsRecyclerView, bProceed);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
