/*
 * Implements ViewBinding by returning its private root field, typed as a RelativeLayout instead of
 * a plain View.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class RetailerLowBalanceDilogBinding implements ViewBinding {
    private RelativeLayout root;

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
