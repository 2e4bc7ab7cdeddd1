package com.zalmevex.apblib.recylerview.interfaces;

/**
 * A holder that can show its item expanded or collapsed; the adapter passes the item's state on
 * every bind.
 */
public interface VHExpandable {
    void bind(boolean expanded);
}
