/*
 * Loads ledger transactions page by page for the Paging library by wrapping a callback-based
 * gateway call in a coroutine. Before each call, load sets the request's page cursor: the first
 * page clears it, and later pages send the cursor saved from the previous response. A success
 * status is flattened into one list with a date header before each new date, and every other
 * outcome becomes a LoadResult.Error. The cursor and the last header date live on the instance, so
 * pages must be loaded in order on the same source.
 */
package com.zalmevex.agilelabs.obtevio.ledger.data

import androidx.paging.ExperimentalPagingApi
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.zalmevex.agilelabs.obtevio.base.bean.GatewayResponseVO
import com.zalmevex.agilelabs.obtevio.digitalpayment.transactions.bean.HeaderNew
import com.zalmevex.agilelabs.obtevio.digitalpayment.transactions.bean.ListEvent
import com.zalmevex.agilelabs.obtevio.ledger.bean.LedgerTransactionsMainResponse
import com.zalmevex.agilelabs.obtevio.ledger.bean.TransactionRequest
import com.zalmevex.agilelabs.obtevio.networkController.GatewayNetworkController
import com.zalmevex.agilelabs.obtevio.utils.OnwebServiceListener
import kotlin.coroutines.suspendCoroutine

@ExperimentalPagingApi
class LedgerTransactionsPagingSource (private val request : TransactionRequest)
    : PagingSource<Int, ListEvent>() {

    private val initialPage = 1
    /**
     * Server cursor from the last successful response; only one is kept, so a load with key above
     * 1 always continues from the most recent page, whatever page number it asks for.
     */
    private var pageState: String? = null
    private var networkController: GatewayNetworkController? = GatewayNetworkController()
    /**
     * Date of the last header emitted, so a date group that continues across a page boundary does
     * not get a second header.
     */
    private var lastHeaderKey: String? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ListEvent> {

        // Every callback path resumes the continuation exactly once; resuming it a second time
        // would throw.
        return suspendCoroutine { continuation ->
            if (params.key == null || params.key!! <= 1) {
                // A null key or a key of 1 or less counts as the first page, so the cursor and the
                // header tracking both start over.
                request.pageParams?.pageState = null
                lastHeaderKey = null
            } else {
                request.pageParams?.pageState = pageState
            }

            networkController?.getLapuLedgerTransactions(request, object : OnwebServiceListener<Any> {
                override fun onSuccess(result: Any?) {
                    when (result) {
                        is LedgerTransactionsMainResponse -> {
                            // Only the status string "200" counts as success; any other status
                            // becomes an error whose message is the status and whose cause carries
                            // the server message.
                            if (result.status?.status == "200") {
                                // Example: key null gives position 1, prevKey null and nextKey 2
                                // if the response has a cursor; key 3 gives prevKey 2 and nextKey
                                // 4, and with no cursor nextKey is null, which ends paging.
                                val position = params.key ?: initialPage
                                pageState = result?.body?.pageState
                                val responseData = toItemList(result.body?.ledgerTransactions)
                                val offset = if (position == initialPage) null else position - 1
                                continuation.resumeWith(
                                        Result.success(LoadResult.Page(
                                                data = responseData,
                                                prevKey = offset,
                                                nextKey = if (result.body?.pageState != null) position + 1 else null
                                        )))
                            } else
                                continuation.resumeWith(
                                        Result.success(LoadResult.Error(
                                                Exception(result.status?.status, Throwable(result.status?.message))
                                        )))
                        }
                        is GatewayResponseVO -> continuation.resumeWith(
                                Result.success(LoadResult.Error(
                                        Exception(result.status?.status, Throwable(result.status?.message))
                                )))
                        else -> continuation.resumeWith(
                                Result.success(LoadResult.Error(
                                        Exception("", Throwable("Your request could not be served by the system. Please try again!"))
                                )))
                    }
                }

                // A transport failure arrives as text only, so it becomes an error with an empty
                // message and the text as the cause.
                override fun onFailure(result: String?) {
                    continuation.resumeWith(Result.success(LoadResult.Error(
                            Exception("", Throwable(result))
                    )))
                }
            })
        }
    }

    // The server cursor of a page in the middle cannot be rebuilt, so a refresh starts again from
    // the first page.
    override fun getRefreshKey(state: PagingState<Int, ListEvent>): Int? = null

    // Flattens the date-grouped transactions, adding a header whenever the date changes
    private fun toItemList(ledgerTransactions: LinkedHashMap<String, out List<ListEvent>>?) : List<ListEvent> {

        // A missing map still yields a page, just an empty one; the keys are decided from the
        // status and cursor as usual.
        if(ledgerTransactions == null)
            return arrayListOf()

        val listEvents = mutableListOf<ListEvent>()

        // LinkedHashMap keeps the server's date order, so headers appear in the order the dates
        // were sent.
        ledgerTransactions.forEach { (ledgerDate, list ) ->
            if (ledgerDate != lastHeaderKey) {
                lastHeaderKey = ledgerDate
                listEvents.add(HeaderNew(ledgerDate))
            }
            listEvents.addAll(list)
        }
        return listEvents
    }

}
