package com.zalmevex.apblib.recylerview.interfaces;

import android.view.View;

import com.zalmevex.apblib.formbuilder.viewholder.ItemVH;

/**
 * Told when a view inside a list holder is long-pressed, with its focus state.
 */
public interface VHLongTouchable {
    void onLongPress(ItemVH vh, View view, boolean hasFocus);
}
