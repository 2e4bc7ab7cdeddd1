/*
 * Spaces RecyclerView items: each gets a bottom gap of the given size, and the left gap alternates
 * by adapter position.
 */
package com.android.postpaid_jk.plan.other;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ConvPlanItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public ConvPlanItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        outRect.top = 0;
        outRect.bottom = spacing;
        outRect.right = 0;

        // no left gap for even positions, gap for odd positions
        if (parent.getChildAdapterPosition(view) % 2 == 0) {
            outRect.left = 0;
        } else {
            outRect.left = spacing;
        }
    }
}
