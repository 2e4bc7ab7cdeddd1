/*
 * Scroll listener that calls loadMoreItems when a LinearLayoutManager list nears its end.
 * Subclasses supply the isLoading and isLastPage state that stops duplicate or unneeded requests.
 */
package com.garnerex.aeps.feature.microatm.view.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants

abstract class RecyclerPaginationListener(val layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {

    /**
     * Threshold taken from MAtmConstants.AL_PAGE_LIMIT. Lists shorter than one page never trigger
     * loading.
     */
    private val PAGE_SIZE: Int = MAtmConstants.AL_PAGE_LIMIT

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        if(!isLoading() && !isLastPage()) {
            // Example: with 5 rows visible, the first at position 15 and 20 items in total, 5 + 15
            // ≥ 20, so the next page loads. A position of -1 means nothing is laid out yet, and
            // the check skips that case.
            if(visibleItemCount + firstVisibleItemPosition  >= totalItemCount && firstVisibleItemPosition >= 0 && totalItemCount >= PAGE_SIZE) {
                loadMoreItems()
            }
        }
    }

    protected abstract fun  loadMoreItems()

    abstract fun isLastPage(): Boolean

    abstract fun isLoading(): Boolean


}
