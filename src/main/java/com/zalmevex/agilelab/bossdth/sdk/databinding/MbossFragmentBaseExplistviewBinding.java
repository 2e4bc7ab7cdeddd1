/*
 * Exposes a LinearLayout rootView field through ViewBinding.getRoot, with no factory methods or
 * child view fields.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class MbossFragmentBaseExplistviewBinding implements ViewBinding {
    private LinearLayout rootView;

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
