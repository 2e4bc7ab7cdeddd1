/*
 * Submits the stored request object to the repository's executeSubscribeLapuOffer call, maps the
 * reply with mapResponse and posts it to the held LiveData; constructor arguments are kept so the
 * work runs only when invoked.
 */
package com.zalmevex.agilelabs.obtevio.viewModel

import androidx.lifecycle.MutableLiveData

import com.zalmevex.agilelabs.obtevio.recharge.bean.RechargeROfferRequestVO

import kotlinx.coroutines.CoroutineScope

internal class SharedLapuViewModelExecuteSubscribeLapuOfferClosure(
    private val liveData: MutableLiveData<Any>,
    private val model: SharedLapuViewModel,
    private val vo: RechargeROfferRequestVO
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If several posts arrive before the main thread runs, LiveData delivers only the latest
        // one to observers.
        liveData.postValue(
            model.mapResponse(
                model.repository.executeSubscribeLapuOffer(vo)
            )
        )
    }
}
