/*
 * Wraps the root LinearLayout of the balance summary header layout. The inflate overloads create
 * the view and pass it to bind, which only checks for null and casts, because no child views are
 * looked up by ID.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.agilelab.bossdth.sdk.R;

/**
 * View binding of layout/mboss_layout_balance_summary_header.xml.
 */
public final class MbossLayoutBalanceSummaryHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private MbossLayoutBalanceSummaryHeaderBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MbossLayoutBalanceSummaryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MbossLayoutBalanceSummaryHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false still lets the inflater build layout parameters from parent, and the root
        // is then attached at most once by the step below. When attachToParent is true, parent
        // must be non-null.
        View root = inflater.inflate(R.layout.mboss_layout_balance_summary_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MbossLayoutBalanceSummaryHeaderBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at runtime, so this check turns a null argument into an
        // immediate exception named after the parameter. A root that is not a LinearLayout fails
        // the cast below instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new MbossLayoutBalanceSummaryHeaderBinding((LinearLayout) rootView);
    }
}
