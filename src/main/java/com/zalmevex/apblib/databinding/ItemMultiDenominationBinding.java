/*
 * Binds the item_multi_denomination layout: a RelativeLayout root whose add and edit buttons,
 * CardView and LinearLayout are all found by id. Here the CardView is a descendant looked up like
 * the others, not the root, so its absence is reported as a missing view. inflate builds the tree
 * and passes its root to bind. Every child field is set before the constructor runs and never
 * changes after.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class ItemMultiDenominationBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnAddDenomination;

    @NonNull
    public final Button btnEditDenomination;

    @NonNull
    public final CardView cardInfoAccountTds;

    @NonNull
    public final LinearLayout llListMultiDeno;

    /**
     * Stores references only; bind is the sole caller and has already done all the checking.
     */
    private ItemMultiDenominationBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnAddDenomination, @NonNull Button btnEditDenomination,
            @NonNull CardView cardInfoAccountTds, @NonNull LinearLayout llListMultiDeno) {
        this.rootView = rootView;
        this.btnAddDenomination = btnAddDenomination;
        this.btnEditDenomination = btnEditDenomination;
        this.cardInfoAccountTds = cardInfoAccountTds;
        this.llListMultiDeno = llListMultiDeno;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMultiDenominationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMultiDenominationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_multi_denomination, parent, false);
        // When true, the view is added using the params the inflater derived from parent; when
        // false, the view is returned unattached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMultiDenominationBinding bind(@NonNull View rootView) {
        // Looks up each required child; on the first missing one, breaks out with its id.
        int id;
        // id starts unassigned, and every path into the break sets it first, which lets the code
        // after the block read it. For example, if btnEditDenomination is missing, id is
        // R.id.btnEditDenomination at the break, and the lookups for the card and the list never
        // run.
        missingId: {
            id = R.id.btnAddDenomination;
            Button btnAddDenomination = ViewBindings.findChildViewById(rootView, id);
            if (btnAddDenomination == null) {
                break missingId;
            }

            id = R.id.btnEditDenomination;
            Button btnEditDenomination = ViewBindings.findChildViewById(rootView, id);
            if (btnEditDenomination == null) {
                break missingId;
            }

            id = R.id.card_info_account_tds;
            CardView cardInfoAccountTds = ViewBindings.findChildViewById(rootView, id);
            if (cardInfoAccountTds == null) {
                break missingId;
            }

            id = R.id.ll_list_multi_deno;
            LinearLayout llListMultiDeno = ViewBindings.findChildViewById(rootView, id);
            if (llListMultiDeno == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a RelativeLayout, even though all four
            // children were found.
            return new ItemMultiDenominationBinding((RelativeLayout) rootView, btnAddDenomination,
                    btnEditDenomination, cardInfoAccountTds, llListMultiDeno);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
