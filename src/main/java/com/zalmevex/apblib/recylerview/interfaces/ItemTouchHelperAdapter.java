package com.zalmevex.apblib.recylerview.interfaces;

/**
 * An adapter whose items can be swiped away.
 */
public interface ItemTouchHelperAdapter {
    void onItemDismiss(int position);
}
