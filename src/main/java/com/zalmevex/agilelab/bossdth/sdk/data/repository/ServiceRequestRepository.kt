package com.zalmevex.agilelab.bossdth.sdk.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.enums.NetworkTaskType
import io.reactivex.ObservableSource

class ServiceRequestRepository : BaseRepository() {

    /**
     * The query map is passed to the API unchanged.
     */
    fun getServiceProblems(queryMap: Map<*, *>): LiveData<BaseResponse<*>> {
        val liveData = apiService.fetchServiceRequests(queryMap)
        val job = networkUtil::parseResponse
        return Transformations.a(liveData, job)
    }

    private class PerformServiceRequestLambda : Function1<BaseResponse<*>, ObservableSource<*>> {
        /**
         * This must be assigned before invoke runs, because reading an unset lateinit throws
         * UninitializedPropertyAccessException.
         */
        lateinit var repository: ServiceRequestRepository

        override fun invoke(it: BaseResponse<*>): ObservableSource<*> =
            repository.executeRequest(
                repository.apiService.submitServiceRequest(it.data),
                NetworkTaskType.SERVICE_REQUEST
            )
    }

}
