/*
 * Binding whose only member is a LinearLayout root, which getRoot returns as is to meet the
 * ViewBinding contract.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ApbPromotionViewBinding implements ViewBinding {

@NonNull
private LinearLayout rootView;

@Override
@NonNull
public LinearLayout getRoot() {
    return rootView;
}
}
