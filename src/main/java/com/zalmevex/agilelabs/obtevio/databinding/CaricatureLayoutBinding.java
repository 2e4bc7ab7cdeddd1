/*
 * Keeps a FrameLayout root and returns it from getRoot; the class declares no child views.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CaricatureLayoutBinding implements ViewBinding {

@NonNull
private FrameLayout rootView;

@Override
@NonNull
public FrameLayout getRoot() {
    return rootView;
}
}
