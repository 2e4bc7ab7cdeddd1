package com.zalmevex.apblib.recylerview.interfaces;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zalmevex.apblib.formbuilder.viewholder.ItemVH;

/**
 * Maps the view-type names of feed items to integer view types and builds the holder of a view
 * type.
 */
public interface RecyclerViewContract {
    ItemVH createHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType);

    int getViewType(String viewType);
}
