package com.zalmevex.agilelabs.obtevio.viewModel

import androidx.lifecycle.MutableLiveData
import com.zalmevex.agilelabs.obtevio.recharge.bean.LapuRechargeRequestVO
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the JK postpaid recharge through the repository and posts the mapped response to [liveData].
 */
internal class SharedLapuViewModelExecuteJKPostpaidRechargeClosure(
    private val liveData: MutableLiveData<Any>,
    private val viewModel: SharedLapuViewModel,
    private val lapuRechargeRequestVO: LapuRechargeRequestVO
) : suspend (CoroutineScope) -> Unit {

    /**
     * The request object is passed straight to the repository; a failure there propagates out of
     * invoke and posts nothing.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val response = viewModel.repository.executeJKPostPaidPaymentsRecharge(lapuRechargeRequestVO)
        // postValue is used because invoke may run off the main thread, where setValue is not
        // allowed.
        liveData.postValue(viewModel.mapResponse(response))
    }
}
