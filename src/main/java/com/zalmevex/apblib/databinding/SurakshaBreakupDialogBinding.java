/*
 * Binds the suraksha_breakup_dialog layout, rooted in a ConstraintLayout, to ten child views: a
 * Button, an ImageButton, a plain View and seven TextViews. The inflate overloads inflate the
 * layout detached, optionally add it to a parent, and then hand the root to bind. bind is the only
 * caller of the private constructor, so every instance holds all ten views.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class SurakshaBreakupDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonOk;

    /**
     * Declared as a plain View, so the lookup accepts a view of any class under divider2 and no
     * ClassCastException can arise for it.
     */
    @NonNull
    public final View divider2;

    @NonNull
    public final ImageButton iBCancel;

    /**
     * Like every field here, textView30 to textView33 are only references; this class reads or
     * writes no text or state on them.
     */
    @NonNull
    public final TextView textView30;

    @NonNull
    public final TextView textView31;

    @NonNull
    public final TextView textView32;

    @NonNull
    public final TextView textView33;

    @NonNull
    public final TextView tvDebitCardCharge;

    @NonNull
    public final TextView tvSurakshaCharge;

    @NonNull
    public final TextView tvTotalAmt;

    private SurakshaBreakupDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonOk,
        @NonNull View divider2, @NonNull ImageButton iBCancel, @NonNull TextView textView30,
        @NonNull TextView textView31, @NonNull TextView textView32, @NonNull TextView textView33,
        @NonNull TextView tvDebitCardCharge, @NonNull TextView tvSurakshaCharge, @NonNull TextView tvTotalAmt) {
        this.rootView = rootView;
        this.buttonOk = buttonOk;
        this.divider2 = divider2;
        this.iBCancel = iBCancel;
        this.textView30 = textView30;
        this.textView31 = textView31;
        this.textView32 = textView32;
        this.textView33 = textView33;
        this.tvDebitCardCharge = tvDebitCardCharge;
        this.tvSurakshaCharge = tvSurakshaCharge;
        this.tvTotalAmt = tvTotalAmt;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SurakshaBreakupDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating against parent with attach false gives the root layout params built by parent
     * while keeping root as the inflated view. With attachToParent true, parent must be non-null,
     * since addView is called on it directly.
     */
    @NonNull
    public static SurakshaBreakupDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        View root = inflater.inflate(R.layout.suraksha_breakup_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SurakshaBreakupDialogBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block with its id for the error message.
        int id;
        // Each id is stored before its lookup, so a break leaves id on the first absent view. The
        // checks run in the order button_Ok, divider2, iB_cancel, textView30 to textView33, then
        // the three charge and total views.
        missingId: {
            id = R.id.button_Ok;
            // findChildViewById returns its result cast to the receiving type, so a button_Ok view
            // of a non-Button class fails here with ClassCastException instead of the missing-view
            // message.
            Button buttonOk = ViewBindings.findChildViewById(rootView, id);
            if (buttonOk == null) {
                break missingId;
            }

            id = R.id.divider2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            id = R.id.iB_cancel;
            ImageButton iBCancel = ViewBindings.findChildViewById(rootView, id);
            if (iBCancel == null) {
                break missingId;
            }

            id = R.id.textView30;
            TextView textView30 = ViewBindings.findChildViewById(rootView, id);
            if (textView30 == null) {
                break missingId;
            }

            id = R.id.textView31;
            TextView textView31 = ViewBindings.findChildViewById(rootView, id);
            if (textView31 == null) {
                break missingId;
            }

            id = R.id.textView32;
            TextView textView32 = ViewBindings.findChildViewById(rootView, id);
            if (textView32 == null) {
                break missingId;
            }

            id = R.id.textView33;
            TextView textView33 = ViewBindings.findChildViewById(rootView, id);
            if (textView33 == null) {
                break missingId;
            }

            id = R.id.tv_DebitCardCharge;
            TextView tvDebitCardCharge = ViewBindings.findChildViewById(rootView, id);
            if (tvDebitCardCharge == null) {
                break missingId;
            }

            id = R.id.tv_SurakshaCharge;
            TextView tvSurakshaCharge = ViewBindings.findChildViewById(rootView, id);
            if (tvSurakshaCharge == null) {
                break missingId;
            }

            id = R.id.tv_TotalAmt;
            TextView tvTotalAmt = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalAmt == null) {
                break missingId;
            }

            return new SurakshaBreakupDialogBinding((ConstraintLayout) rootView, buttonOk, divider2, iBCancel,
                    textView30, textView31, textView32, textView33, tvDebitCardCharge, tvSurakshaCharge, tvTotalAmt);
        }
        // Reached only through a break; getResourceName converts the stored id to its resource
        // name, so a missing tv_TotalAmt yields a message ending in id/tv_TotalAmt.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
