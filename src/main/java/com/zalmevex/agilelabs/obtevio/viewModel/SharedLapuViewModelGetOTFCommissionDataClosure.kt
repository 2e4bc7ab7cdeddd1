/*
 * Fetches OTF commission data for the stored request through the view model's repository, maps it
 * with mapResponse, and posts the result to the event when invoked.
 */
package com.zalmevex.agilelabs.obtevio.viewModel

import com.zalmevex.agilelabs.obtevio.bmd.BMDSingleLiveEvent
import com.zalmevex.agilelabs.obtevio.data.bean.lapuotfcommssion.LapuOTFCommissionRequest
import kotlinx.coroutines.CoroutineScope

internal class SharedLapuViewModelGetOTFCommissionDataClosure(
    private val liveD: BMDSingleLiveEvent<Any>,
    private val viewModel: SharedLapuViewModel,
    private val lapuRequest: LapuOTFCommissionRequest
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The repository call finishes before mapping, so if it throws, nothing is posted.
        liveD.postValue(viewModel.mapResponse(viewModel.repository.getOTFCommissionData(lapuRequest)))
    }
}
