/*
 * Spaces the cells of a multi-column RecyclerView grid: every item gets spacing below it, and each
 * item except the first of a row gets spacing on its left, so columns are separated without a
 * leading gap.
 */
package com.zalmevex.agilelabs.obtevio.ecafServices.fragment.cyn;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class CYNItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;
    private int spanCount;

    public CYNItemDecoration(int spacing, int spanCount) {
        this.spacing = spacing;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.top = 0;
        outRect.bottom = spacing;
        outRect.right = 0;
        // With spanCount 3, positions 0, 3 and 6 get a left offset of 0, while position 4 gets
        // spacing.
        int position = parent.getChildAdapterPosition(view);

        // first item of each row gets no left spacing
        if ((position % spanCount) == 0) {
            outRect.left = 0;
        } else {
            outRect.left = spacing;
        }
    }
}
