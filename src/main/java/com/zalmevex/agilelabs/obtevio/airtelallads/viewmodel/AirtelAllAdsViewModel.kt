/*
 * Exposes promotion fetching, consent saving and promotion sending to the UI as single-fire live
 * events. Each call launches a coroutine in viewModelScope, asks the repository, and passes the
 * outcome to the base class helpers handleResponse, showSuccess and postError. Fetch results land
 * in one shared promotionsList event, which setPromotionsList can replace. Consent and send calls
 * return a fresh event per call.
 */
package com.zalmevex.agilelabs.obtevio.airtelallads.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.zalmevex.agilelabs.obtevio.airtelallads.data.FetchPromotionsResponse
import com.zalmevex.agilelabs.obtevio.airtelallads.data.PromotionsRequest
import com.zalmevex.agilelabs.obtevio.airtelallads.data.UpdateConsentStatusRequest
import com.zalmevex.agilelabs.obtevio.airtelallads.repo.AirtelAllAdsRepository
import com.zalmevex.agilelabs.obtevio.bmd.BMDSingleLiveEvent
import com.zalmevex.agilelabs.obtevio.viewModel.BaseViewModel
import kotlinx.coroutines.launch

class AirtelAllAdsViewModel(private val repository: AirtelAllAdsRepository) : BaseViewModel() {
    private val loading = BMDSingleLiveEvent<Any?>()
    private val errors = BMDSingleLiveEvent<Any?>()
    private val consentUpdated = BMDSingleLiveEvent<Any?>()

    private var promotionsList: BMDSingleLiveEvent<Any?> = BMDSingleLiveEvent()
    /**
     * showLoader lets quiet refreshes skip the loader. Every call returns the same shared
     * promotionsList object.
     */
    fun fetchPromotionsList(request: PromotionsRequest,
                            showLoader :Boolean
                            ):BMDSingleLiveEvent<Any?>{
        if (showLoader)
            showLoading()
        viewModelScope.launch {
            // On success the body is cast to FetchPromotionsResponse, and a null body leaves the
            // event untouched. The field is read only when the response arrives, so an event
            // swapped in meanwhile gets the value.
            handleResponse(repository.fetchPromotionsList(request), {
                showSuccess()
                (it?.body as FetchPromotionsResponse?)?.also {body->
                    promotionsList.value = body
                }
            },{
                postError(it.message)
            })
        }
        return promotionsList
    }

    private val consentEvent = BMDSingleLiveEvent<Any?>()
    private val sendStatus = BMDSingleLiveEvent<Any?>()

    fun getLoading(): BMDSingleLiveEvent<Any?> {
        return loading
    }

    fun getErrors(): BMDSingleLiveEvent<Any?> {
        return errors
    }

    fun getConsentUpdated(): BMDSingleLiveEvent<Any?> {
        return consentUpdated
    }
    val promotionsListData: LiveData<Any?>
        get() = promotionsList
    fun getPromotionsList(): BMDSingleLiveEvent<Any?> {
        return promotionsList
    }

    fun getConsentEvent(): BMDSingleLiveEvent<Any?> {
        return consentEvent
    }

    fun getSendStatus(): BMDSingleLiveEvent<Any?> {
        return sendStatus
    }

    fun savePromotionConsent(request: UpdateConsentStatusRequest): BMDSingleLiveEvent<Any?> {
        // A new event per call keeps each caller to its own request. It receives true on success
        // and nothing on failure, where postError runs instead.
        val event = BMDSingleLiveEvent<Any?>()
        showLoading()
        viewModelScope.launch {

            handleResponse(repository.savePromotionConsent(request), {
                showSuccess()
                event.setValue(true)
            },{
                postError(it.message)
            })
        }
        return event
    }


    fun sendPromotion(request: PromotionsRequest): BMDSingleLiveEvent<Any?> {

        val event = BMDSingleLiveEvent<Any?>()
        // No loader is shown here. The mapped response is posted whether the call succeeded or
        // failed.
        viewModelScope.launch(){
            repository.sendPromotions(request).run {
                event.postValue(mapResponse(this!!))
            }

        }

        return event
    }

    /**
     * Replaces the event that fetchPromotionsList and promotionsListData use, so observers of the
     * old instance stop getting results.
     */
    fun setPromotionsList(promotionsList: BMDSingleLiveEvent<Any?>) {
        this.promotionsList = promotionsList
    }
}
