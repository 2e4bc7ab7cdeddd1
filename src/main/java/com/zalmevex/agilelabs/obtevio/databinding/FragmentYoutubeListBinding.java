/*
 * Implements ViewBinding with a LinearLayout root; getRoot returns the rootView field and no other
 * views.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentYoutubeListBinding implements ViewBinding {
    private LinearLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return rootView;
    }
}
