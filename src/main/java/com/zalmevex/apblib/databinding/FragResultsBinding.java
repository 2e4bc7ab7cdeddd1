/*
 * Wraps the frag_results layout, whose binding exposes only its LinearLayout root and no child
 * views, so bind performs no lookups.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;

public final class FragResultsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private FragResultsBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragResultsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Uses the same pattern as the other inflate: attachToRoot is false so bind receives the
        // layout root, and the parent is added to by hand.
        View root = inflater.inflate(R.layout.frag_results, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragResultsBinding bind(@NonNull View rootView) {
        // The explicit check throws a NullPointerException naming the parameter instead of failing
        // in the cast. The cast below requires the root to be a LinearLayout.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new FragResultsBinding((LinearLayout) rootView);
    }
}
