package com.zalmevex.agilelabs.obtevio.utils.recycleutils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds equal space on the left, right and bottom of every item, and on the top of the first item
 * only.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;
    public SpacesItemDecoration(int spacing) {
        this.spacing = spacing;
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = spacing;
        outRect.right = spacing;
        outRect.bottom = spacing;
        // Add top margin only for the first item to avoid double space between items
        if (parent.getChildAdapterPosition(view) == 0)
            outRect.top = spacing;
    }
}
