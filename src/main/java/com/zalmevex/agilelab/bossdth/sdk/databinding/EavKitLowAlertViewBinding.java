/*
 * Exposes a MaterialCardView as the root of a view binding; getRoot returns the stored rootView
 * field directly.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class EavKitLowAlertViewBinding implements ViewBinding {
    private MaterialCardView rootView;

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }
}
