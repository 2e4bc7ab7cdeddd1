/*
 * Exposes its private LinearLayout root field through getRoot, with the return type narrowed from
 * View to LinearLayout.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class RetailerMonthlyUpdatePointsViewBinding implements ViewBinding {
    private LinearLayout root;

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
