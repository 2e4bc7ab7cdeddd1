/*
 * Runs the repository's executeSubscribeROfferV2 call with the stored request, maps the reply with
 * mapResponse, and posts it to the held LiveData, matching the non-V2 closure except for the
 * repository method.
 */
package com.zalmevex.agilelabs.obtevio.viewModel

import androidx.lifecycle.MutableLiveData

import com.zalmevex.agilelabs.obtevio.recharge.bean.RechargeROfferRequestVO

import kotlinx.coroutines.CoroutineScope

internal class SharedLapuViewModelExecuteSubscribeROfferV2Closure(
    private val liveData: MutableLiveData<Any>,
    private val model: SharedLapuViewModel,
    private val vo: RechargeROfferRequestVO
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Nothing is posted if the repository call throws, so observers keep their previous value.
        liveData.postValue(
            model.mapResponse(
                model.repository.executeSubscribeROfferV2(vo)
            )
        )
    }
}
