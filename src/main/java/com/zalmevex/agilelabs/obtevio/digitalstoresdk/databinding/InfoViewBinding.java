/*
 * Implements ViewBinding over a RelativeLayout root; getRoot returns the private rootLayout field,
 * the class's only field.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class InfoViewBinding implements ViewBinding {

    @NonNull
    private RelativeLayout rootLayout;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootLayout;
    }
}
