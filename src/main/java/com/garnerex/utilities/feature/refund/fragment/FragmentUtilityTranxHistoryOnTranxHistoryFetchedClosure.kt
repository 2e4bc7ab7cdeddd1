/*
 * After a 1.5-second pause, dismisses the loading dialog and applies one history response to state
 * owned by FragmentUtilityTranxHistory: items, mAdapter, currentPage, misLastPage, misLoading and
 * the empty view. There are three cases: a non-empty record list, an empty one, or a null DTO or
 * record list, which is treated as an error. The first page with data creates and attaches the
 * adapter, and later pages append to it.
 */
package com.garnerex.utilities.feature.refund.fragment

import android.view.View
import android.widget.Toast

import com.zalmevex.apblib.util.DialogUtil
import com.garnerex.utilities.feature.refund.adapter.TranxUtilityHistoryAdapter
import com.garnerex.utilities.feature.refund.dto.GetTxnHistoryResponseDto
import com.garnerex.utilities.feature.refund.dto.Record
import com.garnerex.utilities.feature.refund.response.GetTxnHistoryResponse

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Shows a fetched page of transaction history in the fragment's list
internal class FragmentUtilityTranxHistoryOnTranxHistoryFetchedClosure(
    private val responseDTO: GetTxnHistoryResponseDto.DataDTO?,
    private val history: FragmentUtilityTranxHistory,
    private val mResponse: GetTxnHistoryResponse?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // delay suspends the coroutine instead of blocking the thread, so the dialog and views
        // change only after 1500 ms.
        delay(1500)
        DialogUtil.dismissLoadingDialog()

        if (responseDTO != null && responseDTO.records != null && responseDTO.records.size > 0) {
            history.items.addAll(responseDTO.records)
            // A null adapter means no page has been shown yet, so the adapter gets its own copy of
            // the records; it is attached only if the list was hidden.
            if(history.mAdapter==null){
                history.mAdapter = TranxUtilityHistoryAdapter(history.requireActivity(), responseDTO.records.toMutableList())
                if(history.recyclerView.visibility != View.VISIBLE){
                    history.recyclerView.visibility = View.VISIBLE
                    history.recyclerView.adapter = history.mAdapter
                }
                history.headerBinding.tvEmptyView.visibility = View.GONE
            }else{
                // The records are already in history.items; they go to the adapter only for pages
                // other than 1.
                if(history.currentPage != 1 && !responseDTO.records.isEmpty()){
                    history.mAdapter?.addItems(responseDTO.records)
                }
                // Example: with pageSize 5, a page-6 response sets misLastPage, so isLastPage
                // stops further loads.
                if(history.currentPage > history.pageSize){
                    history.misLastPage = true
                }
                // Cleared on this branch and the error branch; on the empty branch the flag keeps the
                // value loadMoreItems set.
                history.misLoading = false
            }
        }else if (responseDTO != null && responseDTO.records != null && responseDTO.records.size == 0) {
            // An empty first result shows an empty adapter with the empty view; an empty later
            // page only shows a toast.
            if(history.mAdapter==null){
                history.mAdapter = TranxUtilityHistoryAdapter(history.requireActivity(), ArrayList<Record>())
                if(history.recyclerView.visibility != View.VISIBLE){
                    history.recyclerView.visibility = View.VISIBLE
                    history.recyclerView.adapter = history.mAdapter
                }
                history.headerBinding.tvEmptyView.visibility = View.VISIBLE
            }else{
                Toast.makeText(history.activity, "No more data found", Toast.LENGTH_SHORT).show()
            }
        } else {
            // Undoes loadMoreItems' increment only while a load is pending; for example, a failed
            // page 3 puts currentPage back to 2, so it can be retried.
            if (history.misLoading) {
                history.currentPage--
                history.misLoading = false
            }
            history.headerBinding.tvEmptyView.visibility = View.GONE
            // The server's meta.description is appended when present, and nothing otherwise.
            Toast.makeText(history.activity, "Error in Fetching Transaction list. " + if (mResponse != null && mResponse.meta != null && mResponse.meta.description != null) mResponse.meta.description else "", Toast.LENGTH_SHORT).show()
        }
    }
}
