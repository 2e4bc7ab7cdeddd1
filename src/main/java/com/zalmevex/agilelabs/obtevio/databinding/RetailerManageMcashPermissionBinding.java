/*
 * Implements ViewBinding by returning its private root field, typed as a ConstraintLayout so
 * callers need no cast.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class RetailerManageMcashPermissionBinding implements ViewBinding {
    private ConstraintLayout root;

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
