/*
 * Keeps a ConstraintLayout as the root view of this binding; getRoot returns exactly that stored
 * rootView field to callers.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DigitalPaymentSuccessViewBinding implements ViewBinding {
    @NonNull
    private ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
