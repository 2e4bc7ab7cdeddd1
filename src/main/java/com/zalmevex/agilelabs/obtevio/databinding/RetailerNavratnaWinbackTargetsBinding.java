/*
 * Implements ViewBinding by returning its private root field, whose declared type is ScrollView
 * rather than View.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

public final class RetailerNavratnaWinbackTargetsBinding implements ViewBinding {
    private ScrollView root;

    @Override
    public ScrollView getRoot() {
        return root;
    }
}
