/*
 * Returns the private root field from getRoot as a CardView, overriding the ViewBinding method
 * covariantly.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class RetailerTransactionStatusFragmentBinding implements ViewBinding {
    private CardView root;

    @Override
    public CardView getRoot() {
        return root;
    }
}
