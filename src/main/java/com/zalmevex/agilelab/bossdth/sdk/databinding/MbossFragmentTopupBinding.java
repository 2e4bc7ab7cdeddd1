/*
 * Implements ViewBinding by handing out a single ConstraintLayout root field through getRoot, with
 * no child views bound.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Handles view binding for the topup screen.
 */
public final class MbossFragmentTopupBinding implements ViewBinding {
    private ConstraintLayout rootView;

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
