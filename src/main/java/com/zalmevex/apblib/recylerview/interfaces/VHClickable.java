package com.zalmevex.apblib.recylerview.interfaces;

import android.view.View;

import com.zalmevex.apblib.formbuilder.viewholder.ItemVH;

/**
 * Told when a view inside a list holder is clicked.
 */
public interface VHClickable {
    void onViewHolderClicked(ItemVH vh, View view);
}
