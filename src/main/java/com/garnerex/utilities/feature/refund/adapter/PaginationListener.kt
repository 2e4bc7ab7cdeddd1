/*
 * Asks a subclass to load the next page once a linearly laid-out RecyclerView is scrolled to its
 * last item. Subclasses answer whether loading is running, whether the last page is reached and
 * whether a full page is required; onScrolled checks these on each scroll callback before calling
 * loadMoreItems.
 */
package com.garnerex.utilities.feature.refund.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.apblib.util.LogUtils

abstract class PaginationListener(private val layoutManager: LinearLayoutManager) :
    RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        LogUtils.debugLog("onScrollStateChanged", newState.toString())
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        // For example, 18 items with the first visible at 10 and 8 attached children gives 18 >=
        // 18 and loads. A first position of -1, meaning no visible item, never loads.
        if (!isLoading() && !isLastPage() && ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount) && firstVisibleItemPosition >= 0) {
            if (isRequirePageSizeCheck()) {
                // Loads only once at least one full page of 18 items is present.
                if (totalItemCount >= PAGE_SIZE) {
                    loadMoreItems()
                }
            } else {
                loadMoreItems()
            }
        }
    }

    protected abstract fun loadMoreItems()

    abstract fun isLastPage(): Boolean

    abstract fun isLoading(): Boolean

    abstract fun isRequirePageSizeCheck(): Boolean

    companion object {
        private const val PAGE_SIZE = 18
        const val PAGE_START: Int = 0
        const val PAGE_START_ORDER: Int = 1
    }
}
