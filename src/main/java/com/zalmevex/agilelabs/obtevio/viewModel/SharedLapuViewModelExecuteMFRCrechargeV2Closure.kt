/*
 * Sends the stored request object to the repository's executeMfrcRechargeV2 call, passes the reply
 * through the view model's mapResponse, and posts the mapped value to the held LiveData, all as
 * one coroutine block.
 */
package com.zalmevex.agilelabs.obtevio.viewModel

import androidx.lifecycle.MutableLiveData

import com.zalmevex.agilelabs.obtevio.recharge.bean.RechargeROfferRequestVO

import kotlinx.coroutines.CoroutineScope

internal class SharedLapuViewModelExecuteMFRCrechargeV2Closure(
    private val liveData: MutableLiveData<Any>,
    private val model: SharedLapuViewModel,
    private val vo: RechargeROfferRequestVO
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // postValue hands the value to the main thread, so this block may run on any dispatcher;
        // if the repository call throws, nothing is posted.
        liveData.postValue(
            model.mapResponse(
                model.repository.executeMfrcRechargeV2(vo)
            )
        )
    }
}
