/*
 * getRoot hands back the private root field, typed as LinearLayout, to meet the ViewBinding
 * interface.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class RetailerNavratnaCommisionsRowBinding implements ViewBinding {
    private LinearLayout root;

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
