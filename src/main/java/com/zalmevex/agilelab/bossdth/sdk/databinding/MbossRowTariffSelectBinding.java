/*
 * Binds the tariff select row, whose root is a CardView. The binding holds a TextView, an
 * ImageView and two included sub-layouts, each wrapped in its own binding class. The inflate
 * overloads create the view and pass it to bind. bind finds the children in order and builds the
 * nested bindings from the included views; a missing child aborts with an exception that names its
 * ID.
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
 * View binding of layout/mboss_row_tariff_select.xml.
 */
public final class MbossRowTariffSelectBinding implements ViewBinding {
    /**
     * Unlike the other rows, the root here is a CardView, and getRoot returns it with that type.
     */
    @NonNull
    private final CardView rootView;

    /**
     * This field is not looked up by ID. bind passes the root for both rootView and cardView, so
     * the two always refer to the same object.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final ImageView ivSelected;

    /**
     * These nested bindings are built in bind by calling the included layouts' own bind methods on
     * the views found under parentLayout and leafLayout.
     */
    @NonNull
    public final MbossLayoutTariffSelectParentBinding parentLayout;

    @NonNull
    public final MbossLayoutTariffSelectLeafBinding leafLayout;

    private MbossRowTariffSelectBinding(@NonNull CardView rootView,
            @NonNull CardView cardView,
            @NonNull TextView textView,
            @NonNull ImageView ivSelected,
            @NonNull MbossLayoutTariffSelectParentBinding parentLayout,
            @NonNull MbossLayoutTariffSelectLeafBinding leafLayout) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.textView = textView;
        this.ivSelected = ivSelected;
        this.parentLayout = parentLayout;
        this.leafLayout = leafLayout;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static MbossRowTariffSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MbossRowTariffSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only. The view is attached below when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.mboss_row_tariff_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MbossRowTariffSelectBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run as textView, ivSelected, parentLayout, leafLayout. A miss in the outer
        // layout breaks out with id naming that view.
        missingId: {
            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.ivSelected;
            ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
            if (ivSelected == null) {
                break missingId;
            }

            id = R.id.parentLayout;
            View parentLayout_ = ViewBindings.findChildViewById(rootView, id);
            if (parentLayout_ == null) {
                break missingId;
            }
            // The found view is wrapped by the included layout's bind. Any exception it throws
            // propagates straight out of this method, not through the missingId path, and
            // leafLayout is then never looked up.
            MbossLayoutTariffSelectParentBinding parentLayout = MbossLayoutTariffSelectParentBinding.bind(parentLayout_);

            id = R.id.leafLayout;
            View leafLayout_ = ViewBindings.findChildViewById(rootView, id);
            if (leafLayout_ == null) {
                break missingId;
            }
            MbossLayoutTariffSelectLeafBinding leafLayout = MbossLayoutTariffSelectLeafBinding.bind(leafLayout_);

            // The root is passed twice, as the binding's root and as cardView. The cast throws if
            // the layout's root is not a CardView.
            return new MbossRowTariffSelectBinding((CardView) rootView, (CardView) rootView, textView, ivSelected, parentLayout, leafLayout);
        }
        // Example: if textView and ivSelected exist but no view has R.id.parentLayout, the message
        // ends with id/parentLayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
