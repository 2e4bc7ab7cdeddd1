/*
 * Fetches one page of activity logs over the network as a cold Flow. Each collection creates a new
 * request id, puts it in both the session headers and the request body, and emits a single
 * safeApiCall result. The work runs on the provider's io dispatcher.
 */
package com.garnerex.aeps.feature.microatm.repository.activitylog

import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.garnerex.aeps.feature.microatm.modal.response.activitylog.ActivityLogDataRes
import com.garnerex.aeps.feature.microatm.repository.BaseMAtmRepo
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ActivityLogRepoImp : BaseMAtmRepo(), ActivityLogRepo {

    override suspend fun getActivityLogData(
        fromDate: String,
        toDate: String,
        tranType: String,
        tranState: Int,
        page: Int,
        limit: Int,
        searchString: String,
    ): Flow<MAtmResult<ActivityLogDataRes>> =
        flow {
            // Emits exactly one value per collection; safeApiCall turns the response or its
            // failure into an MAtmResult.
            emit(
                safeApiCall {
                    // A new id is generated inside the call, so every collection or re-collection
                    // sends a different id; headers and body share it.
                    val requestId = UUID.randomUUID().toString()
                    // The request body comes from the interface's default builder, so filter
                    // values pass through it unchanged.
                    activityLogApiService.getActivityLogs(
                        headerMap = getSessionHeaderMap(requestId),
                        requestBody = getActivityLogReqData(
                            requestId = requestId,
                            fromDate = fromDate,
                            toDate = toDate,
                            tranType = tranType,
                            tranState = tranState,
                            page = page,
                            limit = limit,
                            searchString = searchString
                        )
                    )
                },
            )
        }.flowOn(coroutineDispatcherProvider.io)
}
