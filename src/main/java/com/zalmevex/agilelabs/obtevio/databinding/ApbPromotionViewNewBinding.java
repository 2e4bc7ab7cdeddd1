/*
 * Keeps a LinearLayout root view and returns it from getRoot; the class declares no child views.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ApbPromotionViewNewBinding implements ViewBinding {

@NonNull
private LinearLayout rootView;

@Override
@NonNull
public LinearLayout getRoot() {
    return rootView;
}
}
