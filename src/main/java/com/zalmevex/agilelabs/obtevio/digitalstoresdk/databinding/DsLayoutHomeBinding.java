/*
 * Implements ViewBinding over a ConstraintLayout, with getRoot returning the rootLayout field, the
 * class's only state.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DsLayoutHomeBinding implements ViewBinding {

    @NonNull
    private ConstraintLayout rootLayout;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
