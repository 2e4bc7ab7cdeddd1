/*
 * Reads the LAPU balance from the repository without arguments, maps it through the view model's
 * mapResponse, and posts the result to the held LiveData.
 */
package com.zalmevex.agilelabs.obtevio.viewModel

import androidx.lifecycle.MutableLiveData

import kotlinx.coroutines.CoroutineScope

internal class SharedLapuViewModelGetLapuBalanceClosure(
    private val liveData: MutableLiveData<Any>,
    private val model: SharedLapuViewModel
) : suspend (CoroutineScope) -> Unit {
    /**
     * Using postValue lets this block run off the main thread.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        liveData.postValue(
            model.mapResponse(
                model.repository.getLapuBalance()
            )
        )
    }
}
