/*
 * Implements ViewBinding; getRoot returns the private root field typed as a TableRow rather than
 * View.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import android.widget.TableRow;

import androidx.viewbinding.ViewBinding;

public final class RetailerNavratnaSchemeHeadingBinding implements ViewBinding {
    private TableRow root;

    @Override
    public TableRow getRoot() {
        return root;
    }
}
