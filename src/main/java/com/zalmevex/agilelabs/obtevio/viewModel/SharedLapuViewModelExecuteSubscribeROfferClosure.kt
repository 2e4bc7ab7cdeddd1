/*
 * Submits the stored request object to the repository's executeSubscribeROffer call, maps the
 * reply through the view model's mapResponse, and posts the mapped value to the held LiveData when
 * invoked as a coroutine block.
 */
package com.zalmevex.agilelabs.obtevio.viewModel

import androidx.lifecycle.MutableLiveData

import com.zalmevex.agilelabs.obtevio.recharge.bean.RechargeROfferRequestVO

import kotlinx.coroutines.CoroutineScope

internal class SharedLapuViewModelExecuteSubscribeROfferClosure(
    private val liveData: MutableLiveData<Any>,
    private val model: SharedLapuViewModel,
    private val vo: RechargeROfferRequestVO
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // postValue is usable off the main thread; observers receive the value later, on the main
        // thread.
        liveData.postValue(
            model.mapResponse(
                model.repository.executeSubscribeROffer(vo)
            )
        )
    }
}
