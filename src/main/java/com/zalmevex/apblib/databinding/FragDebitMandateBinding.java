/*
 * Binds the frag_debit_mandate layout, rooted in a LinearLayout, to three typed fields: a
 * CardView, a RecyclerView and a title TextView. inflate builds the tree and delegates to bind.
 * bind finds each child by id, throws NullPointerException naming the first absent id, and passes
 * the results to the private constructor. The RecyclerView is only referenced here; nothing in
 * this class sets its adapter or layout manager.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class FragDebitMandateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView debitMandateCardInfoAccountTds;

    @NonNull
    public final RecyclerView debitMandateRecyclerView;

    @NonNull
    public final TextView debitMandateTvFormTitle;

    private FragDebitMandateBinding(@NonNull LinearLayout rootView, @NonNull CardView debitMandateCardInfoAccountTds, @NonNull RecyclerView debitMandateRecyclerView, @NonNull TextView debitMandateTvFormTitle) {
        this.rootView = rootView;
        this.debitMandateCardInfoAccountTds = debitMandateCardInfoAccountTds;
        this.debitMandateRecyclerView = debitMandateRecyclerView;
        this.debitMandateTvFormTitle = debitMandateTvFormTitle;
    }

    @NonNull
    public static FragDebitMandateBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater drops the root's XML layout parameters, because it only
        // builds LayoutParams against a parent.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static FragDebitMandateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {

        // attachToRoot stays false so the call returns the inflated LinearLayout itself rather
        // than parent. The optional attach follows separately.
        View root = inflater.inflate(R.layout.frag_debit_mandate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragDebitMandateBinding bind(@NonNull View view) {
        CardView debitMandateCardInfoAccountTds;
        RecyclerView debitMandateRecyclerView;
        TextView debitMandateTvFormTitle;

        // Searches only below view. If the layout puts this id on a view that is not a CardView,
        // the cast throws before the null check is reached.
        debitMandateCardInfoAccountTds = (CardView) ViewBindings.findChildViewById(view, R.id.debit_mandate_card_info_account_tds);
        if (debitMandateCardInfoAccountTds == null) {
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.debit_mandate_card_info_account_tds)));
            throw exception;
        }
        debitMandateRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.debit_mandate_recycler_view);
        if (debitMandateRecyclerView == null) {
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.debit_mandate_recycler_view)));
            throw exception;
        }
        debitMandateTvFormTitle = (TextView) ViewBindings.findChildViewById(view, R.id.debit_mandate_tv_form_title);
        if (debitMandateTvFormTitle == null) {
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.debit_mandate_tv_form_title)));
            throw exception;
        }
        // The constructor receives only non-null children, because every null case above has
        // already thrown.
        return new FragDebitMandateBinding((LinearLayout) view, debitMandateCardInfoAccountTds, debitMandateRecyclerView, debitMandateTvFormTitle);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {

        return this.rootView;
    }
}
