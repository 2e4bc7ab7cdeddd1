package com.zalmevex.agilelabs.obtevio.viewModel

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope

/**
 * Fetches the last five transactions (V2) from the repository and posts the mapped response to [liveData].
 */
internal class SharedLapuViewModelExecuteLastFiveTxnV2Closure(
    private val liveData: MutableLiveData<Any>,
    private val viewModel: SharedLapuViewModel
) : suspend (CoroutineScope) -> Unit {

    /**
     * If the V2 fetch throws, the exception propagates and liveData keeps its previous value.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val response = viewModel.repository.executeLastFiveTransactionV2()
        // postValue defers delivery to the main thread, and back-to-back posts may deliver only
        // the latest.
        liveData.postValue(viewModel.mapResponse(response))
    }
}
