/*
 * Implements ViewBinding with a FrameLayout root; getRoot returns the rootView field unchanged and
 * nothing else.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentWebViewV2Binding implements ViewBinding {
    private FrameLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return rootView;
    }
}
