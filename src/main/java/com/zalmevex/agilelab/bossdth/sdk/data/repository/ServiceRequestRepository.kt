/*
 * Service-request data access built on BaseRepository. getServiceProblems maps the API's LiveData
 * into BaseResponse through networkUtil, and a private Function1 turns a BaseResponse into a
 * submitServiceRequest call run by executeRequest.
 */
package com.zalmevex.agilelab.bossdth.sdk.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.enums.NetworkTaskType
import io.reactivex.ObservableSource

class ServiceRequestRepository : BaseRepository() {

    fun getServiceProblems(queryMap: Map<*, *>): LiveData<BaseResponse<*>> {
        // The cast is unchecked, so the map is passed on as it is and its keys and values must
        // already be strings.
        @Suppress("UNCHECKED_CAST")
        val liveData = apiService.fetchServiceRequests(queryMap as Map<String, String>)
        return liveData.map { networkUtil.toBaseResponse(it) }
    }

    private class PerformServiceRequestLambda : Function1<BaseResponse<*>, ObservableSource<*>> {
        /**
         * repository must be set before invoke runs, or reading it throws; invoke also requires
         * it.data to be non-null.
         */
        lateinit var repository: ServiceRequestRepository

        override fun invoke(it: BaseResponse<*>): ObservableSource<*> =
            repository.executeRequest<BaseResponse<*>>(
                repository.apiService.submitServiceRequest(it.data!!),
                NetworkTaskType.SERVICE_REQUEST
            )
    }

}
