/*
 * Implements ViewBinding with a CardView as root; getRoot returns the rootView field and nothing
 * more.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class MpinResetDialogViewBinding implements ViewBinding {
    private CardView rootView;

    @Override // androidx.viewbinding.ViewBinding
    public CardView getRoot() {
        return rootView;
    }
}
