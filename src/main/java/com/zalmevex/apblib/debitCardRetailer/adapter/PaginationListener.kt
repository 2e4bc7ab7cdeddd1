/*
 * Asks for the next page once the list is scrolled to its end. This happens only while the
 * subclass reports that it is neither loading nor on the last page.
 */
package com.zalmevex.apblib.debitCardRetailer.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class PaginationListener(private val layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val visibleItemCount: Int = layoutManager.childCount
        val totalItemCount: Int = layoutManager.itemCount
        val firstVisibleItemPosition: Int = layoutManager.findFirstVisibleItemPosition()
        if (!isLoading() && !isLastPage()) {
            // Example: 8 rows in total, 4 on screen and the first visible at 4 give 4+4 >= 8, so a
            // load starts. Lists shorter than PAGE_SIZE never trigger a load, and an empty
            // layout's first position of -1 is excluded.
            if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0 && totalItemCount >= PAGE_SIZE) {
                loadMoreItems()
            }
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
    }

    protected abstract fun loadMoreItems()

    abstract fun isLastPage(): Boolean

    abstract fun isLoading(): Boolean

    companion object {
        const val PAGE_START: Int = 0
        const val PAGE_START_ORDER: Int = 1
        private const val PAGE_SIZE = 8
    }
}
