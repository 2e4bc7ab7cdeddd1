/*
 * Implements ViewBinding with a RelativeLayout root; getRoot returns whatever the rootView field
 * holds, with no other members.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class MpinRecylerviewFooterBinding implements ViewBinding {
    private RelativeLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return rootView;
    }
}
