/*
 * Exposes a LinearLayout as a view binding root; getRoot returns the rootView field without any
 * lookup.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class EavkitViewPagerFragBinding implements ViewBinding {
    private LinearLayout rootView;

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
