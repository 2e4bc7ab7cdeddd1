/*
 * Exposes a ConstraintLayout as the root of a view binding; getRoot returns the stored rootView
 * field as is.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityMitraNewFlowBaseBinding implements ViewBinding {
    private ConstraintLayout rootView;

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
