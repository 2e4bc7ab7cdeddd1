/*
 * Exposes the private root field through getRoot, typed as a RecyclerView so callers can use list
 * methods without casting.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RetailerPurchaseFragmentBinding implements ViewBinding {
    private RecyclerView root;

    @Override
    public RecyclerView getRoot() {
        return root;
    }
}
