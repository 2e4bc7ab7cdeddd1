/*
 * Sends the stored offer request to the view model's repository as an MFRC recharge and posts the
 * mapped result to the given LiveData; invoke ignores its scope argument.
 */
package com.zalmevex.agilelabs.obtevio.viewModel

import androidx.lifecycle.MutableLiveData
import com.zalmevex.agilelabs.obtevio.recharge.bean.RechargeROfferRequestVO
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the MFRC recharge through the repository and posts the mapped response to [liveData].
 */
internal class SharedLapuViewModelExecuteMFRCrechargeClosure(
    private val liveData: MutableLiveData<Any>,
    private val viewModel: SharedLapuViewModel,
    private val rechargeROfferRequestVO: RechargeROfferRequestVO
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val response = viewModel.repository.executeMfrcRecharge(rechargeROfferRequestVO)
        // postValue can be called off the main thread; observers get the value later, on the main
        // thread.
        liveData.postValue(viewModel.mapResponse(response))
    }
}
