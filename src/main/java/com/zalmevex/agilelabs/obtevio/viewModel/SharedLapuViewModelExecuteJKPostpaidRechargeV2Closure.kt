package com.zalmevex.agilelabs.obtevio.viewModel

import androidx.lifecycle.MutableLiveData
import com.zalmevex.agilelabs.obtevio.recharge.bean.LapuRechargeRequestVO
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the V2 JK postpaid recharge through the repository and posts the mapped response to [liveData].
 */
internal class SharedLapuViewModelExecuteJKPostpaidRechargeV2Closure(
    private val liveData: MutableLiveData<Any>,
    private val viewModel: SharedLapuViewModel,
    private val lapuRechargeRequestVO: LapuRechargeRequestVO
) : suspend (CoroutineScope) -> Unit {

    /**
     * The V2 postpaid call runs first; liveData only receives a value after it returns normally.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val response = viewModel.repository.executeJKPostPaidPaymentsRechargeV2(lapuRechargeRequestVO)
        // Rapid repeated posts can coalesce, so an observer might see only the final mapped
        // response.
        liveData.postValue(viewModel.mapResponse(response))
    }
}
