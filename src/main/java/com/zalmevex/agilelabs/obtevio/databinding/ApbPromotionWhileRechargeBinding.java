/*
 * Exposes a ConstraintLayout root through getRoot; with no child fields, the root is the only view
 * reachable through it.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ApbPromotionWhileRechargeBinding implements ViewBinding {

@NonNull
private ConstraintLayout rootView;

@Override
@NonNull
public ConstraintLayout getRoot() {
    return rootView;
}
}
