/*
 * Exposes a LinearLayout as a view binding root; getRoot returns the stored rootView field
 * unchanged.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class MbossBaseActivityFragmentPlaceholderBinding implements ViewBinding {
    private LinearLayout rootView;

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
