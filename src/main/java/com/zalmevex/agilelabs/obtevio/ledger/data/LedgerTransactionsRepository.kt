/*
 * Exposes ledger transactions as LiveData of paged items with date headers. The Pager builds a
 * fresh LedgerTransactionsPagingSource for each paging generation, so its cursor and header state
 * start empty after every refresh.
 */
package com.zalmevex.agilelabs.obtevio.ledger.data

import androidx.lifecycle.LiveData
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.liveData
import com.zalmevex.agilelabs.obtevio.digitalpayment.transactions.bean.ListEvent
import com.zalmevex.agilelabs.obtevio.ledger.bean.TransactionRequest

@ExperimentalPagingApi
class LedgerTransactionsRepository {

    companion object {
        fun create() = LedgerTransactionsRepository()
    }

    /**
     * Six items per page; placeholders are off, so the list only grows as pages arrive.
     */
    private fun defaultConfig(): PagingConfig {
        return androidx.paging.PagingConfig(pageSize = 6, enablePlaceholders = false)
    }


    fun getLedgerTransactions(
            request: TransactionRequest,
            pagingConfig: PagingConfig = defaultConfig()
    ): LiveData<PagingData<ListEvent>> {
        // All sources share the same request object, whose cursor is cleared on each first-page
        // load.
        return Pager(
                config = pagingConfig,
                pagingSourceFactory = { LedgerTransactionsPagingSource(request) }
        ).liveData
    }
}
