/*
 * Drives paging of the transaction history list: this PaginationListener reads
 * FragmentUtilityTranxHistory's misLastPage and misLoading flags to decide whether to fetch, and
 * loadMoreItems moves to the next page and reissues the request with the fragment's saved date
 * range.
 */
package com.garnerex.utilities.feature.refund.fragment

import androidx.recyclerview.widget.LinearLayoutManager

import com.garnerex.utilities.feature.refund.adapter.PaginationListener

class FragmentUtilityTranxHistoryOnLegderSelectClosure internal constructor(linearLayoutManager: LinearLayoutManager, private val history: FragmentUtilityTranxHistory) : PaginationListener(linearLayoutManager) {



    override fun isLastPage(): Boolean = history.misLastPage

    // Reads follow the fragment's loading flag
    override fun isLoading(): Boolean = history.misLoading

    override fun loadMoreItems() {

        if(history.items.isEmpty() || history.misLastPage)
            return
        // Set before the request so isLoading blocks repeat fetches; if the request fails, the
        // fetched-result closure undoes the page increment.
        history.misLoading = true
        history.currentPage =  history.currentPage +1
        history.makeTranxHistoryRequest( history.mFromDate , history.mToDate)
    }
    override fun isRequirePageSizeCheck(): Boolean {
        return true
    }

}
