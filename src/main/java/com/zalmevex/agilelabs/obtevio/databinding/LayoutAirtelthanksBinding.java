/*
 * Implements ViewBinding with an ImageView as root; getRoot returns the rootView field and nothing
 * else.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

public final class LayoutAirtelthanksBinding implements ViewBinding {
    private ImageView rootView;

    @Override // androidx.viewbinding.ViewBinding
    public ImageView getRoot() {
        return rootView;
    }
}
