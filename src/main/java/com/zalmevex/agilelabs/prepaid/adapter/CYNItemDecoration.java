/*
 * Adds grid spacing between RecyclerView items: each item gets spacing below it and, unless it
 * starts a row, spacing on its left.
 */
package com.zalmevex.agilelabs.prepaid.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CYNItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;
    private int spanCount;

    public CYNItemDecoration(int spacing, int spanCount) {
        this.spacing = spacing;
        this.spanCount = spanCount;
    }


    /**
     * With spanCount 3, adapter positions 0, 3 and 6 get left 0, while positions 1, 2 and 4 get
     * left spacing; spanCount must not be zero, or the modulo throws.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        outRect.top = 0;
        outRect.bottom = spacing;
        outRect.right = 0;

        // First column gets no left spacing
        if (parent.getChildAdapterPosition(view) % spanCount == 0)
            outRect.left = 0;
        else
            outRect.left = spacing;
    }

}
