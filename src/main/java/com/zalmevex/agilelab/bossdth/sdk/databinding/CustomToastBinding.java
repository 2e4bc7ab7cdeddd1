/*
 * Exposes a RelativeLayout as a view binding root; getRoot hands back the stored rootView field
 * unchanged.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class CustomToastBinding implements ViewBinding {
    private RelativeLayout rootView;

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
