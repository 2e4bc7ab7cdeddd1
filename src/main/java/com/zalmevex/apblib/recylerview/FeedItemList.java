package com.zalmevex.apblib.recylerview;

import java.util.ArrayList;

/**
 * The rows of a generic list, in display order.
 */
public class FeedItemList extends ArrayList<FeedItem> {

    /**
     * Appends the item and returns its position.
     */
    public int addItem(FeedItem item) {
        add(item);
        return size() - 1;
    }
}
