/*
 * Fetches broadband status and tracks inbox orders through the repository, and exposes the results
 * to the UI as LiveData. Each public fetch starts a coroutine in viewModelScope and collects the
 * repository flow. A successful response with a body goes to its own LiveData, and every other
 * outcome posts a message to errorData. The tracked order id is a plain field that callers set and
 * read back themselves.
 */
package com.zalmevex.agilelabs.obtevio.myAccount.bbinbox.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource
import com.zalmevex.agilelabs.obtevio.myAccount.bbinbox.data.BBInboxRepository
import com.zalmevex.agilelabs.obtevio.myAccount.bbinbox.data.BroadbandStatusRequest
import com.zalmevex.agilelabs.obtevio.myAccount.bbinbox.data.BroadbandStatusResponse
import com.zalmevex.agilelabs.obtevio.myAccount.bbinbox.data.MilestoneOrderData
import com.zalmevex.agilelabs.obtevio.myAccount.bbinbox.data.TrackInboxResponse

import java.net.HttpURLConnection

import kotlinx.coroutines.launch

class BBTrackOrderViewModel(private val repository: BBInboxRepository) : ViewModel() {


    /**
     * Holds the body list from the latest successful status response, read through getStatusData.
     */
    private val statusData = MutableLiveData<List<BroadbandStatusResponse>>()
    private val trackOrderData = MutableLiveData<TrackInboxResponse>()
    private val errorData = MutableLiveData<String?>()
    /**
     * A plain field rather than LiveData, so changing it notifies no observer.
     */
    private var trackedOrderId: String? = null
    private var milestoneOrder: MilestoneOrderData? = null

    /**
     * The coroutine is cancelled when the ViewModel is cleared, so overlapping calls can each post
     * a result.
     */
    fun fetchBroadbandStatus(request: BroadbandStatusRequest) {
        viewModelScope.launch {
            repository.fetchBroadbandStatus(request).collect { response ->
                val responseCode = response.data?.body
                // SUCCESS alone is not enough: a SUCCESS with a null body skips this branch.
                if (response.status == ResponseResource.StatusType.SUCCESS && responseCode != null) {
                    statusData.postValue(responseCode)
                } else if (response.status == ResponseResource.StatusType.ERROR) {
                    handleError(response)
                }else{
                    errorData.postValue(response.message ?: "Something went wrong.")
                }
            }
        }
    }

    // Unauthorized responses pass the server message through as is, without the generic fallback
    private fun handleError(response: ResponseResource<*>) {
        // For example, code 401 with a null message posts null, while code 500 with a null message
        // posts the generic text.
        when (response.code) {
            HttpURLConnection.HTTP_UNAUTHORIZED -> {
                errorData.postValue((response.message))
            }
            else -> {
                errorData.postValue(response.message ?: "Something went wrong.")
            }
        }
    }

    /**
     * Returned under the read-only LiveData type, so callers can observe but cannot post.
     */
    fun getStatusData(): LiveData<List<BroadbandStatusResponse>> {
        return statusData
    }

    fun getErrorMessage(): LiveData<String?> {
        return errorData
    }

    fun getTrackedOrderId(): String? {
        return trackedOrderId
    }

    fun getMilestoneOrder(): MilestoneOrderData? {
        return milestoneOrder
    }

    fun getTrackOrderResult(): LiveData<TrackInboxResponse> {
        return trackOrderData
    }

    /**
     * The id goes to the repository as given, even when null, and trackedOrderId is left
     * unchanged.
     */
    fun trackInboxOrder(orderId: String?) {
        viewModelScope.launch {
            repository.fetchBroadbandOrder(orderId)
                .collect { response ->
                    val responseData = response.data?.body
                    if (response.status == ResponseResource.StatusType.SUCCESS && responseData != null) {
                        trackOrderData.postValue(responseData)
                    } else if (response.status == ResponseResource.StatusType.ERROR) {
                        handleError(response)
                    }else{
                        errorData.postValue(response.message ?: "Something went wrong.")
                    }
                }
        }
    }

    fun setTrackedOrderId(orderId: String) {
        trackedOrderId = orderId
    }
}
