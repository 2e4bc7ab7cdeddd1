/*
 * Follows the same flow as the other closures but against the repository's
 * executeSubscribeLapuOfferV2 call: the stored request goes in, and the mapped reply is posted to
 * the held LiveData.
 */
package com.zalmevex.agilelabs.obtevio.viewModel

import androidx.lifecycle.MutableLiveData

import com.zalmevex.agilelabs.obtevio.recharge.bean.RechargeROfferRequestVO

import kotlinx.coroutines.CoroutineScope

internal class SharedLapuViewModelExecuteSubscribeLapuOfferV2Closure(
    private val liveData: MutableLiveData<Any>,
    private val model: SharedLapuViewModel,
    private val vo: RechargeROfferRequestVO
) : suspend (CoroutineScope) -> Unit {
    /**
     * The mapped value is posted only after the repository call returns; an exception from that
     * call propagates to whatever launched this block.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        liveData.postValue(
            model.mapResponse(
                model.repository.executeSubscribeLapuOfferV2(vo)
            )
        )
    }
}
