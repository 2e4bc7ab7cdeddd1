/*
 * Asks the repository for autofill loan transactions using the stored loan status request, maps
 * the reply with the view model's mapResponse, and posts the mapped value to the held LiveData.
 */
package com.zalmevex.agilelabs.obtevio.viewModel

import androidx.lifecycle.MutableLiveData

import com.zalmevex.agilelabs.obtevio.retailerloan.lapuloan.bean.LoanStatusRequest

import kotlinx.coroutines.CoroutineScope

internal class SharedLapuViewModelFetchAutofillLoanTransactionsClosure(
    private val liveData: MutableLiveData<Any>,
    private val model: SharedLapuViewModel,
    private val request: LoanStatusRequest
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Holding the result in a local keeps the same order as the nested form: await the
        // repository, then map, then post.
        val result = model.repository.fetchAutofillLoanTransactions(request)
        liveData.postValue(model.mapResponse(result))
    }
}
