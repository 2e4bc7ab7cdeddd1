package com.zalmevex.agilelabs.obtevio.viewModel

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope

/**
 * Fetches the last five transactions from the repository and posts the mapped response to [liveData].
 */
internal class SharedLapuViewModelExecuteLastFiveTxnClosure(
    private val liveData: MutableLiveData<Any>,
    private val viewModel: SharedLapuViewModel
) : suspend (CoroutineScope) -> Unit {

    /**
     * No request is needed here; the result depends only on the repository.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val response = viewModel.repository.executeLastFiveTransaction()
        // postValue is safe from a background thread; an exception above skips this post entirely.
        liveData.postValue(viewModel.mapResponse(response))
    }
}
