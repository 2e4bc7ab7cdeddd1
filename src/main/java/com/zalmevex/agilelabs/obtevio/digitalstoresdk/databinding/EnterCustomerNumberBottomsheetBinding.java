/*
 * Implements ViewBinding over a ConstraintLayout; getRoot returns the rootLayout field declared
 * after it, which is the class's only state.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class EnterCustomerNumberBottomsheetBinding implements ViewBinding {

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    private ConstraintLayout rootLayout;
}
