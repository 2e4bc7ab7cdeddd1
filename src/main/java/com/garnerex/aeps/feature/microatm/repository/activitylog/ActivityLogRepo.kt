/*
 * Declares how activity log pages are fetched and how their request bodies are built from the
 * filter values. The implementation supplies the fetch and reuses the default request builder.
 */
package com.garnerex.aeps.feature.microatm.repository.activitylog

import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.garnerex.aeps.feature.microatm.modal.request.activitylog.ActivityLogReq
import com.garnerex.aeps.feature.microatm.modal.response.activitylog.ActivityLogDataRes
import kotlinx.coroutines.flow.Flow

interface ActivityLogRepo {

    /**
     * Returns a Flow whose emissions wrap the fetch outcome in MAtmResult, so a failure arrives as
     * an emitted value rather than a thrown error.
     */
    suspend fun getActivityLogData(
        fromDate: String,
        toDate: String,
        tranType: String,
        tranState: Int,
        page: Int,
        limit: Int,
        searchString: String,
    ): Flow<MAtmResult<ActivityLogDataRes>>

    fun getActivityLogReqData(
        requestId: String,
        fromDate: String,
        toDate: String,
        tranType: String,
        tranState: Int,
        page: Int,
        limit: Int,
        searchString: String,
    ): ActivityLogReq {
        // Arguments are passed by position, and searchString goes fourth, ahead of tranState, page
        // and limit, unlike the parameter order above, so keep this order aligned with the
        // ActivityLogReq constructor.
        return ActivityLogReq(
            requestId,
            fromDate,
            toDate,
            tranType,
            searchString,
            tranState,
            page,
            limit,
        )
    }
}
