/*
 * Sets item offsets for a grid RecyclerView so that the first row has no top gap, later rows get
 * spacing above them, the edge columns sit flush with the parent's edges and gaps appear between
 * columns. The field wasLeftColumn carries state from one getItemOffsets call to the next, so
 * middle-column offsets depend on the cell to the left having been measured just before.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.view.home

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class DSItemDecoration(
    private var spacing: Int,
    private var spanCount: Int
) : RecyclerView.ItemDecoration() {
    private var wasLeftColumn = false

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Example with a parent width of 1000, spacing 50 and 2 spans: spacingValue = (1000 - 50)
        // / 2 = 475.
        val spacingValue = (parent.width.toFloat() - (spacing.toFloat() * (spanCount - 1))) / spanCount
        // Part of each cell's width that has to be given up so the spacing fits between the columns
        val spacingAmountEachSide: Int = (parent.width / spanCount) - spacingValue.toInt()
        val lp = view.layoutParams as RecyclerView.LayoutParams
        // This is the item's layout position rather than a count of children, and together with
        // spanCount it decides the row and column.
        val childCount = lp.viewLayoutPosition
        if (childCount < spanCount) {
            outRect.top = 0
        } else {
            outRect.top = spacing
        }
        if (childCount % spanCount == 0) {
            outRect.left = 0
            outRect.right = spacingAmountEachSide
            this.wasLeftColumn = true
        } else if ((childCount + 1) % spanCount == 0) {
            this.wasLeftColumn = false
            outRect.right = 0
            outRect.left = spacingAmountEachSide
        } else if (this.wasLeftColumn) {
            this.wasLeftColumn = false
            outRect.left = this.spacing - spacingAmountEachSide
            if ((childCount + 2) % spanCount == 0) {
                outRect.right = this.spacing - spacingAmountEachSide
            } else {
                outRect.right = this.spacing / 2
            }
        } else if ((childCount + 2) % spanCount == 0) {
            this.wasLeftColumn = false
            outRect.left = this.spacing / 2
            outRect.right = this.spacing - spacingAmountEachSide
        } else {
            this.wasLeftColumn = false
            outRect.left = this.spacing / 2
            outRect.right = this.spacing / 2
        }

        outRect.bottom = 0
    }
}
