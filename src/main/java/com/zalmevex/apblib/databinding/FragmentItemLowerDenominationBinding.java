/*
 * Holds references to the views of the fragment_item_lower_denomination layout. These are four
 * TextViews with increment and decrement IDs, two EditText count fields, a denomination label, a
 * total label and two LinearLayout sections. inflate builds the tree from that layout and passes
 * its root to bind, which finds each of the ten required children by ID and hands them to the
 * private constructor. Fields are final and set once, and getRoot returns the LinearLayout root.
 * Any absent ID makes bind throw a NullPointerException naming that ID.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class FragmentItemLowerDenominationBinding implements ViewBinding {
    @NonNull
    public final TextView decrementButton;

    @NonNull
    public final TextView decrementButton1;

    @NonNull
    public final TextView denominationValue;

    @NonNull
    public final TextView incrementButton;

    @NonNull
    public final TextView incrementButton1;

    /**
     * Bound to ll_hide_2_5_note. As a LinearLayout, its visibility governs every view inside it.
     */
    @NonNull
    public final LinearLayout llHide25Note;

    @NonNull
    public final LinearLayout llHide50Coin;

    @NonNull
    public final EditText numOfCoins;

    @NonNull
    public final EditText numOfNotes;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView totalValue;

    /**
     * Private, so only bind creates instances, and only after every lookup has succeeded.
     */
    private FragmentItemLowerDenominationBinding(@NonNull LinearLayout rootView,
            @NonNull TextView decrementButton, @NonNull TextView decrementButton1,
            @NonNull TextView denominationValue, @NonNull TextView incrementButton,
            @NonNull TextView incrementButton1, @NonNull LinearLayout llHide25Note,
            @NonNull LinearLayout llHide50Coin, @NonNull EditText numOfCoins,
            @NonNull EditText numOfNotes, @NonNull TextView totalValue) {
        this.rootView = rootView;
        this.decrementButton = decrementButton;
        this.decrementButton1 = decrementButton1;
        this.denominationValue = denominationValue;
        this.incrementButton = incrementButton;
        this.incrementButton1 = incrementButton1;
        this.llHide25Note = llHide25Note;
        this.llHide50Coin = llHide50Coin;
        this.numOfCoins = numOfCoins;
        this.numOfNotes = numOfNotes;
        this.totalValue = totalValue;
    }

    /**
     * Checks the ten IDs in field order, and the first null ends the search. For example, if
     * decrement_button and decrement_button1 are present but denomination_value is absent, id
     * stays at R.id.denomination_value and the exception names that resource.
     */
    @NonNull
    public static FragmentItemLowerDenominationBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block, so its last value survives the break and feeds
        // the error message.
        int id;
        missingId: {
            id = R.id.decrement_button;
            TextView decrementButton = ViewBindings.findChildViewById(rootView, id);
            if (decrementButton == null) {
                break missingId;
            }

            id = R.id.decrement_button1;
            TextView decrementButton1 = ViewBindings.findChildViewById(rootView, id);
            if (decrementButton1 == null) {
                break missingId;
            }

            id = R.id.denomination_value;
            TextView denominationValue = ViewBindings.findChildViewById(rootView, id);
            if (denominationValue == null) {
                break missingId;
            }

            id = R.id.increment_button;
            TextView incrementButton = ViewBindings.findChildViewById(rootView, id);
            if (incrementButton == null) {
                break missingId;
            }

            id = R.id.increment_button1;
            TextView incrementButton1 = ViewBindings.findChildViewById(rootView, id);
            if (incrementButton1 == null) {
                break missingId;
            }

            id = R.id.ll_hide_2_5_note;
            LinearLayout llHide25Note = ViewBindings.findChildViewById(rootView, id);
            if (llHide25Note == null) {
                break missingId;
            }

            id = R.id.ll_hide_50_coin;
            LinearLayout llHide50Coin = ViewBindings.findChildViewById(rootView, id);
            if (llHide50Coin == null) {
                break missingId;
            }

            id = R.id.num_of_coins;
            EditText numOfCoins = ViewBindings.findChildViewById(rootView, id);
            if (numOfCoins == null) {
                break missingId;
            }

            id = R.id.num_of_notes;
            EditText numOfNotes = ViewBindings.findChildViewById(rootView, id);
            if (numOfNotes == null) {
                break missingId;
            }

            id = R.id.total_value;
            TextView totalValue = ViewBindings.findChildViewById(rootView, id);
            if (totalValue == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; any other root type gives a
            // ClassCastException rather than the missing-ID error.
            return new FragmentItemLowerDenominationBinding((LinearLayout) rootView, decrementButton,
                    decrementButton1, denominationValue, incrementButton, incrementButton1,
                    llHide25Note, llHide50Coin, numOfCoins, numOfNotes, totalValue);
        }
        // getResourceName gives the package:type/entry name for id, which is appended to the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentItemLowerDenominationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentItemLowerDenominationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater uses parent only for layout params. Attaching, if
        // requested, is done by addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_item_lower_denomination, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Because binding happens after the optional attach, a failed lookup leaves the view
        // already added to parent.
        return bind(root);
    }

    /**
     * Narrows ViewBinding.getRoot to return a LinearLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
