/*
 * Implements ViewBinding; getRoot returns the private root field typed as a TableLayout rather
 * than View.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import android.widget.TableLayout;

import androidx.viewbinding.ViewBinding;

public final class RetailerNavratnaHeaderDataBinding implements ViewBinding {
    private TableLayout root;

    @Override
    public TableLayout getRoot() {
        return root;
    }
}
