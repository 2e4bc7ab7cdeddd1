/*
 * Wraps the inflated customer account detail view, a LinearLayout root with seven required
 * children: four TextViews, a Spinner and two Buttons. Callers obtain an instance through either
 * inflate method or by passing an existing view to bind. Every path ends in bind, which checks
 * each child by resource ID in a fixed order before calling the private constructor. The first
 * missing child makes bind throw a NullPointerException naming that ID, so a returned binding
 * never holds a null field.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelab.bossdth.sdk.R;

/**
 * View binding of layout/mboss_view_customer_account_detail.xml.
 */
public final class MbossViewCustomerAccountDetailBinding implements ViewBinding {
    /**
     * Returned from getRoot. Unlike the children, it is never looked up; bind casts the given root
     * view to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView6;

    /**
     * Bound as a plain Spinner reference. Its adapter and selection handling are left entirely to
     * the caller.
     */
    @NonNull
    public final Spinner spinner;

    @NonNull
    public final Button bRecharge;

    @NonNull
    public final Button button2;

    /**
     * Private, so bind is the only caller, and it passes only views that passed the null checks.
     */
    private MbossViewCustomerAccountDetailBinding(@NonNull LinearLayout rootView,
            @NonNull TextView textView3,
            @NonNull TextView textView4,
            @NonNull TextView textView2,
            @NonNull TextView textView6,
            @NonNull Spinner spinner,
            @NonNull Button bRecharge,
            @NonNull Button button2) {
        this.rootView = rootView;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView2 = textView2;
        this.textView6 = textView6;
        this.spinner = spinner;
        this.bRecharge = bRecharge;
        this.button2 = button2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and no attachment, so the root has no parent-derived layout
     * params.
     */
    @NonNull
    public static MbossViewCustomerAccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates detached and then calls parent.addView only when attachToParent is true. A
     * true flag with a null parent throws a NullPointerException.
     */
    @NonNull
    public static MbossViewCustomerAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mboss_view_customer_account_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any already-inflated view whose root is a LinearLayout; a different root type fails
     * at the cast after all lookups succeed.
     */
    @NonNull
    public static MbossViewCustomerAccountDetailBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id holding the missing ID, so code
        // after the block runs only on failure.
        missingId: {
            // Lookups run in this order, so if textView3 and button2 were both absent the error
            // would name textView3.
            id = R.id.textView3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.textView4;
            TextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.textView6;
            TextView textView6 = ViewBindings.findChildViewById(rootView, id);
            if (textView6 == null) {
                break missingId;
            }

            id = R.id.spinner;
            Spinner spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            id = R.id.bRecharge;
            Button bRecharge = ViewBindings.findChildViewById(rootView, id);
            if (bRecharge == null) {
                break missingId;
            }

            id = R.id.button2;
            Button button2 = ViewBindings.findChildViewById(rootView, id);
            if (button2 == null) {
                break missingId;
            }

            return new MbossViewCustomerAccountDetailBinding((LinearLayout) rootView, textView3, textView4, textView2, textView6, spinner, bRecharge, button2);
        }
        // Converts the numeric ID into package:type/entry form, giving for example a message
        // ending in ":id/bRecharge".
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here surfaces any layout change that drops one of the seven IDs at bind time
        // rather than at first use of the field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
