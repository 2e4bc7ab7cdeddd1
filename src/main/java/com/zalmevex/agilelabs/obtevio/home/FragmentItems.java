/*
 * Immutable holder pairing a Fragment with a label and a View; the constructor sets each final
 * field once and the getters return it.
 */
package com.zalmevex.agilelabs.obtevio.home;

import android.view.View;

import androidx.fragment.app.Fragment;

public class FragmentItems {
    private final Fragment fragment;
    private final String label;
    private final View view;

    public FragmentItems(Fragment fragment, String label, View view) {
        this.fragment = fragment;
        this.label = label;
        this.view = view;
    }

    public Fragment getFragment() {
        return this.fragment;
    }

    public String getLabel() {
        return this.label;
    }

    public View getView() {
        return this.view;
    }
}
