package com.zalmevex.agilelab.bossdth.sdk.view;

/**
 * Hands a list row's objects (the item, or the feature it stands for) to the screen that owns the list.
 */
public interface RecyclerOnItemClickListener {
    void onItemClick(Object... objects);
}
