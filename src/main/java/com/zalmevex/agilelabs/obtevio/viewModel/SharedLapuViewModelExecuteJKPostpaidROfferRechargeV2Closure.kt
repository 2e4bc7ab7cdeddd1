package com.zalmevex.agilelabs.obtevio.viewModel

import androidx.lifecycle.MutableLiveData
import com.zalmevex.agilelabs.obtevio.recharge.bean.RechargeROfferRequestVO
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the V2 JK postpaid R-offer recharge through the repository and posts the mapped response to [liveData].
 */
internal class SharedLapuViewModelExecuteJKPostpaidROfferRechargeV2Closure(
    private val liveData: MutableLiveData<Any>,
    private val viewModel: SharedLapuViewModel,
    private val rechargeROfferRequestVO: RechargeROfferRequestVO
) : suspend (CoroutineScope) -> Unit {

    /**
     * postValue hands the result to the main thread, so this may run on any dispatcher; a throw
     * from the V2 call leaves liveData unchanged.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val response = viewModel.repository.executeJKPostPaidPaymentsROfferRechargeV2(rechargeROfferRequestVO)
        // If several posts land before the main thread runs, observers receive only the latest
        // value.
        liveData.postValue(viewModel.mapResponse(response))
    }
}
