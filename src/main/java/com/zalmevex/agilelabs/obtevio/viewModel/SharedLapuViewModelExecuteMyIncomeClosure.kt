/*
 * Fetches income data from the repository with no request argument, maps it through the view
 * model's mapResponse, and posts the result to the held LiveData.
 */
package com.zalmevex.agilelabs.obtevio.viewModel

import androidx.lifecycle.MutableLiveData

import kotlinx.coroutines.CoroutineScope

internal class SharedLapuViewModelExecuteMyIncomeClosure(
    private val liveData: MutableLiveData<Any>,
    private val model: SharedLapuViewModel
) : suspend (CoroutineScope) -> Unit {
    /**
     * Implements the suspend function type, so an instance can be passed where a coroutine builder
     * expects its block.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        liveData.postValue(
            model.mapResponse(
                model.repository.executeMyIncome()
            )
        )
    }
}
