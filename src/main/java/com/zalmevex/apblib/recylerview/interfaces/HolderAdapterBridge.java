package com.zalmevex.apblib.recylerview.interfaces;

/**
 * Lets a holder ask its adapter to redraw the row at a position.
 */
public interface HolderAdapterBridge {
    void notifyVHChanged(int position);
}
