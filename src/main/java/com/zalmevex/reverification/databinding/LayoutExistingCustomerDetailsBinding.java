/*
 * Exposes the rootLayout field as the ConstraintLayout root that ViewBinding asks for, and holds
 * no other views.
 */
package com.zalmevex.reverification.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutExistingCustomerDetailsBinding implements ViewBinding {
    private ConstraintLayout rootLayout;

    @Override

    public ConstraintLayout getRoot() {
        return rootLayout;
    }

}
