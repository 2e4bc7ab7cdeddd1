package com.zalmevex.agilelabs.obtevio.viewModel

import androidx.lifecycle.MutableLiveData
import com.zalmevex.agilelabs.obtevio.recharge.bean.RechargeROfferRequestVO
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the JK postpaid R-offer recharge through the repository and posts the mapped response to [liveData].
 */
internal class SharedLapuViewModelExecuteJKPostpaidROfferRechargeClosure(
    private val liveData: MutableLiveData<Any>,
    private val viewModel: SharedLapuViewModel,
    private val rechargeROfferRequestVO: RechargeROfferRequestVO
) : suspend (CoroutineScope) -> Unit {

    /**
     * postValue rather than setValue lets this run off the main thread; if the repository call
     * throws, nothing is posted and the exception reaches the caller.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val response = viewModel.repository.executeJKPostPaidPaymentsROfferRecharge(rechargeROfferRequestVO)
        // The response is mapped before posting, so observers of liveData only ever see the mapped
        // form.
        liveData.postValue(viewModel.mapResponse(response))
    }
}
