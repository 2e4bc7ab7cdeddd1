/*
 * getRoot returns the private root field as a RelativeLayout, narrowing the ViewBinding return
 * type from View.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class RowHomeMenuBinding implements ViewBinding {
    private RelativeLayout root;

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
