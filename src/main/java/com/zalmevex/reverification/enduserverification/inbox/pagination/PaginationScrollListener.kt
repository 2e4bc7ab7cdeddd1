/*
 * On each scroll, asks the subclass to load more items once the list's last item is visible. It
 * skips this while a load is in progress or when the last page has been reached. Subclasses supply
 * those two checks and the loading itself.
 */
package com.zalmevex.reverification.enduserverification.inbox.pagination

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class PaginationScrollListener(private val layoutManager: LinearLayoutManager) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        if (!isLoading()) {
            if (!isLastPage()) {
                // This is true once the last item is visible. For example, 10 visible children
                // starting at position 40 of 50 items gives 50 >= 50. Position -1, which is
                // reported when nothing is visible, is excluded.
                if (visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0) {
                    loadMoreItems()
                }
            }
        }
    }

    protected abstract fun loadMoreItems()
    abstract fun isLastPage(): Boolean
    abstract fun isLoading(): Boolean
}
