package com.zalmevex.agilelabs.obtevio.recharge.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MitraRecyclerItemDecoration extends RecyclerView.ItemDecoration {
    private boolean includeEdge;
    private int spacing;
    private int spanCount;

    public MitraRecyclerItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    // Spreads the spacing evenly between the columns of a grid
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // A negative position means the view has no adapter position yet, so all offsets are reset
        // to zero.
        int position = recyclerView.getChildAdapterPosition(view);
        if (position >= 0) {
            int spanCount = this.spanCount;
            int column = position % spanCount;
            // The top spacing is added to the first row only when edges are included; without
            // edges every row except the first gets it.
            if (this.includeEdge) {
                int spacing = this.spacing;
                rect.left = spacing - column * spacing / spanCount;
                rect.right = (column + 1) * spacing / spanCount;
                if (position < spanCount) {
                    rect.top = spacing;
                }
                rect.bottom = spacing;
            } else {
                int spacing = this.spacing;
                // Without edges, spanCount 3 and spacing 30 give left/right of 0/20, 10/10, 20/0,
                // leaving the outer edges flush.
                rect.left = column * spacing / spanCount;
                rect.right = spacing - (column + 1) * spacing / spanCount;
                if (position >= spanCount) {
                    rect.top = spacing;
                }
            }
        } else {
            rect.left = 0;
            rect.right = 0;
            rect.top = 0;
            rect.bottom = 0;
        }
    }
}
