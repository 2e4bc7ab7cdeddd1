/*
 * Implements ViewBinding with a TableLayout root; getRoot returns the rootView field and exposes
 * no other views.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import android.widget.TableLayout;

import androidx.viewbinding.ViewBinding;

public final class MyaccountLogBinding implements ViewBinding {
    private TableLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    public TableLayout getRoot() {
        return rootView;
    }
}
