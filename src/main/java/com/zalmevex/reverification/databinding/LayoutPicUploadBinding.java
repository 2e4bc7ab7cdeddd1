/*
 * Implements ViewBinding with a plain View root, which getRoot returns exactly as held in the
 * field.
 */
package com.zalmevex.reverification.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class LayoutPicUploadBinding implements ViewBinding {
    private View rootView;

    @Override

    public View getRoot() {
        return rootView;
    }

}
