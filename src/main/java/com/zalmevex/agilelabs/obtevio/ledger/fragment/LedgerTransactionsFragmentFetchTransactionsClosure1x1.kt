package com.zalmevex.agilelabs.obtevio.ledger.fragment

import androidx.paging.PagingData
import com.zalmevex.agilelabs.obtevio.digitalpayment.transactions.bean.ListEvent
import kotlinx.coroutines.CoroutineScope

// Submits a fetched page of transactions to the fragment's paging adapter.
internal class LedgerTransactionsFragmentFetchTransactionsClosure1x1(
    private val fragment: LedgerTransactionsFragment,
    private val data: PagingData<ListEvent>,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is not used; submitData suspends while this paging data stays the adapter's
     * current data.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.adapter.submitData(data)
    }
}
