/*
 * Exposes a CoordinatorLayout as the root of a view binding; getRoot returns the stored rootView
 * field as is.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class FragAvkitValidateBottomsheetBinding implements ViewBinding {
    private CoordinatorLayout rootView;

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
