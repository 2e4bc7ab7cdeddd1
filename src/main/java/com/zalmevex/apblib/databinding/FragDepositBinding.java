/*
 * Binds the frag_deposit layout, rooted in a LinearLayout, to its single title TextView. inflate
 * builds the tree and passes it to bind. bind throws NullPointerException with the id's resource
 * name if tv_frag_deposit_title is missing, and otherwise wraps both views.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class FragDepositBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvFragDepositTitle;

    private FragDepositBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFragDepositTitle) {
        this.rootView = rootView;
        this.tvFragDepositTitle = tvFragDepositTitle;
    }

    @NonNull
    public static FragDepositBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static FragDepositBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {

        // attachToRoot is false so the returned view is the LinearLayout root. Attaching it
        // afterwards requires a non-null parent.
        View root = inflater.inflate(R.layout.frag_deposit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragDepositBinding bind(@NonNull View view) {
        TextView tvFragDepositTitle;

        tvFragDepositTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_frag_deposit_title);
        if (tvFragDepositTitle == null) {
            NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_frag_deposit_title)));
            throw exception;
        }
        // The LinearLayout cast on the root runs only after the title lookup, so a wrong root type
        // raises ClassCastException at this point.
        return new FragDepositBinding((LinearLayout) view, tvFragDepositTitle);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {

        return this.rootView;
    }
}
