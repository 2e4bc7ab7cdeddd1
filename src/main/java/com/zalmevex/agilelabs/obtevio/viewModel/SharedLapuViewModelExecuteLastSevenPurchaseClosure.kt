package com.zalmevex.agilelabs.obtevio.viewModel

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope

/**
 * Fetches the last seven purchases from the repository and posts the mapped response to [liveData].
 */
internal class SharedLapuViewModelExecuteLastSevenPurchaseClosure(
    private val liveData: MutableLiveData<Any>,
    private val viewModel: SharedLapuViewModel
) : suspend (CoroutineScope) -> Unit {

    /**
     * The repository call takes no arguments; any failure it raises propagates from invoke without
     * posting.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val response = viewModel.repository.executeLastSevenPurchase()
        // postValue allows posting from the coroutine's thread; observers run later on the main
        // thread.
        liveData.postValue(viewModel.mapResponse(response))
    }
}
