/*
 * Serves paged ledger transactions for a request. It takes the paging stream from the repository
 * and caches it in the view model's scope, so collectors share the loaded pages.
 */
package com.zalmevex.agilelabs.obtevio.ledger.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.cachedIn

import com.zalmevex.agilelabs.obtevio.ledger.bean.TransactionRequest
import com.zalmevex.agilelabs.obtevio.ledger.data.LedgerTransactionsRepository

@ExperimentalPagingApi
class LedgerTransactionsViewModel(
    private val repository: LedgerTransactionsRepository = LedgerTransactionsRepository.create(),
) :
    ViewModel() {

    /**
     * Each call builds and caches a new stream, so callers should keep the returned flow rather
     * than call this again for each collection.
     */
    fun ledgerTransactions(request: TransactionRequest) =
        repository.getLedgerTransactions(request)
            .cachedIn(viewModelScope)

}
