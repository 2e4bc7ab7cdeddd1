/*
 * Binds the fragment_issuense_order_insta layout, whose root is a FrameLayout with no referenced
 * child views, so binding only checks and keeps that root. inflate builds the tree and passes it
 * to bind, and getRoot returns the stored FrameLayout.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;

public final class FragmentIssuenseOrderInstaBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private FragmentIssuenseOrderInstaBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static FragmentIssuenseOrderInstaBinding bind(@NonNull View rootView) {
        // With no child lookups that could fail, the only checks are this null test and the
        // FrameLayout cast, which throws ClassCastException for any other root type.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new FragmentIssuenseOrderInstaBinding((FrameLayout) rootView);
    }

    @NonNull
    public static FragmentIssuenseOrderInstaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIssuenseOrderInstaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_issuense_order_insta, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
