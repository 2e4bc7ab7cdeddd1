/*
 * Implements ViewBinding with one ConstraintLayout root field, which getRoot returns; it has no
 * child-view fields and no inflate or bind method.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MbossEavkitVoucherListFragBinding implements ViewBinding {

    @NonNull
    private ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
