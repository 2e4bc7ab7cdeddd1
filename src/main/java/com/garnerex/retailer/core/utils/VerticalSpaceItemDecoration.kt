package com.garnerex.retailer.core.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Vertical gap of spaceDp between list rows; the first row gets it above only with
 * includeFirstItem, the last row below only with includeLastItem.
 */
class VerticalSpaceItemDecoration(
    private val spaceDp: Int,
    private val includeFirstItem: Boolean,
    private val includeLastItem: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val space = (spaceDp * view.resources.displayMetrics.density).toInt()
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        if (position == 0 && includeFirstItem) {
            outRect.top = space
        }
        if (position < count - 1 || includeLastItem) {
            outRect.bottom = space
        }
    }
}
