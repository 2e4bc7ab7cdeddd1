/*
 * Keeps a NestedScrollView as this binding's root view, and getRoot returns exactly that stored
 * rootView field to callers.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class DialogFragmentTncBmdBinding implements ViewBinding {
    @NonNull
    private NestedScrollView rootView;

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return this.rootView;
    }
}
