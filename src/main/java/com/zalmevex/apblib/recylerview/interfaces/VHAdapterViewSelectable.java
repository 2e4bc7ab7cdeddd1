package com.zalmevex.apblib.recylerview.interfaces;

import android.view.View;
import android.widget.AdapterView;

import com.zalmevex.apblib.formbuilder.viewholder.ItemVH;

/**
 * Told when an item of a spinner or list inside a list holder is selected or the selection is
 * cleared.
 */
public interface VHAdapterViewSelectable {
    void onItemSelected(ItemVH vh, AdapterView<?> parent, View view, int position, long id);

    void onNothingSelected(ItemVH vh, AdapterView<?> parent);
}
