/*
 * Gives the UI the customer intent share call as a one-shot observable event. Each call to
 * shareD2ICustomerIntentLink shows loading, runs the repository call in viewModelScope and passes
 * the ResponseResource to handleResponse. A non-null body is emitted on a new event, while a null
 * body or an error goes to postError.
 */
package com.zalmevex.agilelabs.obtevio.d2i.viewmodel

import androidx.lifecycle.viewModelScope
import com.zalmevex.agilelabs.obtevio.bmd.BMDSingleLiveEvent
import com.zalmevex.agilelabs.obtevio.d2i.repo.D2IRepository
import com.zalmevex.agilelabs.obtevio.data.bean.d2i.D2ICustomerIntentRequest
import com.zalmevex.agilelabs.obtevio.data.bean.d2i.D2ICustomerIntentResponse
import com.zalmevex.agilelabs.obtevio.viewModel.BaseViewModel
import kotlinx.coroutines.launch

class D2ICustomerIntentViewModel(private val d2IRepository: D2IRepository) : BaseViewModel() {

    /**
     * This event is separate from the per-call result events, and clearLiveEvent resets it to
     * null.
     */
    private val liveEvent: BMDSingleLiveEvent<String> = BMDSingleLiveEvent()
    fun clearLiveEvent() {
        liveEvent.value = null
    }

    fun getLiveEvent(): BMDSingleLiveEvent<String> {
        return liveEvent
    }

    fun shareD2ICustomerIntentLink(request: D2ICustomerIntentRequest): BMDSingleLiveEvent<D2ICustomerIntentResponse> {
        // A new event is made for each call, so a caller sees only its own result; it is returned
        // at once and is filled in later by the coroutine.
        val resultObs = BMDSingleLiveEvent<D2ICustomerIntentResponse>()
        showLoading()
        viewModelScope.launch {
            val apiResponse =
                d2IRepository.shareD2ICustomerIntent(request)
            handleResponse(
                apiResponse,
                { responseResource ->
                    showSuccess()
                    val response: D2ICustomerIntentResponse? = responseResource?.body as D2ICustomerIntentResponse?
                    if (response != null)
                        resultObs.setValue(response)
                    else
                        postError("something went wrong")
                }, {
                    // The failure branch passes the error message through as given.
                    postError(it.message)
                }
            )
        }
        return resultObs
    }
}
