/*
 * Holds a FrameLayout root, returned by getRoot, with no child views declared in this binding.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class BaseFragmentViewContainerBinding implements ViewBinding {

@NonNull
private FrameLayout rootView;

@Override
@NonNull
public FrameLayout getRoot() {
    return rootView;
}
}
