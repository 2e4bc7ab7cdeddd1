/*
 * Drives paging for DigitalTransactionsFragment by reading the fragment's end, loading and
 * first-page flags from the scroll listener's queries. When more items are needed, it marks the
 * fragment as loading and advances its page offset. It then posts fetchNextPage to the current
 * thread's looper with a 200 ms delay. It also shows or hides the fragment's total card as the
 * list scrolls.
 */
package com.zalmevex.agilelabs.obtevio.digitalpayment.transactions.fragment

import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmevex.agilelabs.obtevio.utils.recycleutils.PaginationScrollListener

internal class DigitalTransactionsLoadMoreListener(
    layoutManager: LinearLayoutManager,
    private val fragment: DigitalTransactionsFragment
) : PaginationScrollListener(layoutManager, true) {

    override fun isLastPage(): Boolean = fragment.isEndReached

    override fun isLoading(): Boolean = fragment.isLoadingPage

    override fun getTotalCount(): Int = 0

    override fun setToolbarVisibility(visible: Boolean) {
        // The card is shown only when visibility is requested and a cart exists with a total above
        // zero; otherwise it is hidden.
        fragment.totalCard?.visibility = if (visible && fragment.paymentCart != null && fragment.paymentCart!!.getTotalAmount() > 0) View.VISIBLE else View.GONE
    }

    override fun getToolbarVisibility(): Int {
        return fragment.totalCard?.visibility!!
    }

    override fun loadMoreItems() {
        // The loading flag is set before the delayed fetch, so isLoading holds back repeat
        // triggers during the 200 ms wait.
        fragment.isLoadingPage = true
        fragment.pageOffset += 1
        Handler().postDelayed(Runnable { onDelayedLoad(fragment) }, 200L)
    }

    private fun onDelayedLoad(fragment: DigitalTransactionsFragment) {
        fragment.fetchNextPage()
    }

    override fun hasMorePages(): Boolean = fragment.isFirstPage
}
