/*
 * Gives every item a bottom gap of bottomSpacing and no top or right gap, and indents only odd
 * adapter positions on the left by leftIndent, so positions 0, 2 and 4 sit flush while 1, 3 and 5
 * are shifted.
 */
package com.android.postpaid_jk.plan.adapters;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MyPlanItemDecoration extends RecyclerView.ItemDecoration {

    private int bottomSpacing;
    private int leftIndent;

    public MyPlanItemDecoration(int bottomSpacing, int leftIndent) {
        this.bottomSpacing = bottomSpacing;
        this.leftIndent = leftIndent;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = 0;
        outRect.bottom = bottomSpacing;
        outRect.right = 0;

        if ((parent.getChildAdapterPosition(view) % 2) == 0) {
            outRect.left = 0;
        } else {
            outRect.left = leftIndent;
        }
    }
}
