/*
 * Implements ViewBinding with a FrameLayout root; getRoot returns rootLayout, the sole field,
 * which is declared below the method.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PausableProgressBinding implements ViewBinding {

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    private FrameLayout rootLayout;
}
