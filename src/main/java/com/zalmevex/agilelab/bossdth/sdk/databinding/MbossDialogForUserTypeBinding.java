/*
 * Exposes a LinearLayout root through the ViewBinding interface; it declares no child-view fields
 * and no inflate or bind factory.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MbossDialogForUserTypeBinding implements ViewBinding {

    @NonNull
    private LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
