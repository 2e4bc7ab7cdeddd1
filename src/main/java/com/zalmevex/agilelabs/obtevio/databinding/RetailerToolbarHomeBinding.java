/*
 * Exposes the private root field through getRoot, typed as an AppCompat Toolbar rather than a
 * plain View.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

public final class RetailerToolbarHomeBinding implements ViewBinding {
    private Toolbar root;

    @Override
    public Toolbar getRoot() {
        return root;
    }
}
