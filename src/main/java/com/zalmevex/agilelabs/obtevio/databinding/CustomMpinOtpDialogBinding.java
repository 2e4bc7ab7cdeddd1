/*
 * Keeps a CardView as this binding's root view; getRoot returns exactly that stored rootView field
 * to callers.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CustomMpinOtpDialogBinding implements ViewBinding {
    @NonNull
    private CardView rootView;

    @Override
    @NonNull
    public CardView getRoot() {
        return this.rootView;
    }
}
