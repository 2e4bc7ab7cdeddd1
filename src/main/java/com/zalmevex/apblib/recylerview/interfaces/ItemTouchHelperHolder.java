package com.zalmevex.apblib.recylerview.interfaces;

/**
 * A holder that can be swiped; told when the swipe or drag of its view ends.
 */
public interface ItemTouchHelperHolder {
    void onItemClear();
}
