/*
 * Has the shape of a flow { } block: on collection it emits DataState.Loading and then a Success
 * wrapping a ComplaintsReportingResponseVo with both fields null. No network call is made.
 */
package com.zalmevex.agilelabs.obtevio.composerevamp.repository

import com.zalmevex.agilelabs.obtevio.complaints.bean.ComplaintsReportingResponseVo
import com.zalmevex.agilelabs.obtevio.composerevamp.network.DataState
import kotlinx.coroutines.flow.FlowCollector

// Emits loading, then a placeholder complaint response, or the error if that fails
internal class ComplaintListRepositoryFetchComplaintListClosure2 :
    suspend (FlowCollector<DataState<ComplaintsReportingResponseVo>>) -> Unit {

    /**
     * Runs once per collection, so each collector gets its own Loading and Success pair.
     */
    override suspend fun invoke(collector: FlowCollector<DataState<ComplaintsReportingResponseVo>>) {
        collector.emit(DataState.Loading)
        // The try covers only the second emit; an exception from emitting Loading propagates to
        // the collector.
        try {
            collector.emit(
                DataState.Success(
                    ComplaintsReportingResponseVo(
                        null,
                        null
                    )
                )
            )
        } catch (e: Exception) {
            collector.emit(DataState.Error(e))
        }
    }
}
