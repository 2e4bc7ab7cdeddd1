/*
 * Exposes four sim-transfer calls to the UI, all on one path: show loading, create a fresh
 * single-live event, then in viewModelScope call the matching SimTransferRepository method and
 * pass its result to handleResponse. On success it shows success and puts the typed body into that
 * call's event; on failure it forwards the error message to postError. Each event is returned
 * before the coroutine finishes, so callers must observe it rather than read a value at return
 * time.
 */
package com.zalmevex.agilelabs.obtevio.simtransfer

import androidx.lifecycle.viewModelScope
import com.zalmevex.agilelabs.obtevio.bmd.BMDSingleLiveEvent
import com.zalmevex.agilelabs.obtevio.data.bean.simtransfer.SimTransferOTPRequest
import com.zalmevex.agilelabs.obtevio.data.bean.simtransfer.SimTransferOTPResponse
import com.zalmevex.agilelabs.obtevio.data.bean.simtransfer.SimTransferRequest
import com.zalmevex.agilelabs.obtevio.data.bean.simtransfer.SimTransferResponse
import com.zalmevex.agilelabs.obtevio.data.bean.simtransfer.SimTransferTriggerRequest
import com.zalmevex.agilelabs.obtevio.data.bean.simtransfer.SimTransferTriggerResponse
import com.zalmevex.agilelabs.obtevio.data.bean.simtransfer.ValidateSimTransferRequest
import com.zalmevex.agilelabs.obtevio.data.bean.simtransfer.ValidateSimTransferResponse
import com.zalmevex.agilelabs.obtevio.viewModel.BaseViewModel
import kotlinx.coroutines.launch

class SimTransferViewModel(private val simTransferRepository: SimTransferRepository) : BaseViewModel() {
    private var resultLiveData: BMDSingleLiveEvent<Boolean> = BMDSingleLiveEvent()

    fun getResultLiveData() = resultLiveData

    fun sendOtpSimTransfer(simTransferOTPRequest: SimTransferOTPRequest): BMDSingleLiveEvent<SimTransferOTPResponse> {
        showLoading()
        // A new event per call keeps the responses of separate requests apart, so a later call
        // never overwrites an earlier call's event.
        val simTransferOTPResponse = BMDSingleLiveEvent<SimTransferOTPResponse>()
        viewModelScope.launch {
            // The success callback sets the event only when the cast body is non-null, so an empty
            // body leaves observers without a value even though showSuccess has run.
            handleResponse(simTransferRepository.sendOtpSimTransfer(simTransferOTPRequest)!!, { response ->
                showSuccess()
                (response?.body as SimTransferOTPResponse?)?.let { simTransferOTPResponse.value = it }
            }, { postError(it.message) })
        }
        // Returned at once, while the request is still in flight.
        return simTransferOTPResponse
    }

    fun validateSimTransfer(validateSimTransferRequest: ValidateSimTransferRequest): BMDSingleLiveEvent<ValidateSimTransferResponse> {
        showLoading()
        val validateSimTransferResponse = BMDSingleLiveEvent<ValidateSimTransferResponse>()
        viewModelScope.launch {
            handleResponse(simTransferRepository.validateSimTransfer(validateSimTransferRequest)!!, { response ->
                showSuccess()
                (response?.body as ValidateSimTransferResponse?)?.let { validateSimTransferResponse.value = it }
            }, { postError(it.message) })
        }
        return validateSimTransferResponse
    }

    fun verifyOtpSimTransfer(simTransferTriggerRequest: SimTransferTriggerRequest): BMDSingleLiveEvent<SimTransferTriggerResponse> {
        showLoading()
        val simTransferTriggerResponse = BMDSingleLiveEvent<SimTransferTriggerResponse>()
        viewModelScope.launch {
            handleResponse(simTransferRepository.verifyOtpSimTransfer(simTransferTriggerRequest)!!, { response ->
                showSuccess()
                (response?.body as SimTransferTriggerResponse?)?.let { simTransferTriggerResponse.value = it }
            }, { postError(it.message) })
        }
        return simTransferTriggerResponse
    }

    fun verifyPosSimTransfer(mobileNumber: String): BMDSingleLiveEvent<SimTransferResponse> {
        showLoading()
        val simTransferResponse = BMDSingleLiveEvent<SimTransferResponse>()
        viewModelScope.launch {
            // The only method here that builds its own request, wrapping the bare mobile number
            // inside the coroutine.
            val request = SimTransferRequest(mobileNumber)
            handleResponse(simTransferRepository.verifyPosSimTransfer(request)!!, { response ->
                showSuccess()
                (response?.body as SimTransferResponse?)?.let { simTransferResponse.value = it }
            }, { postError(it.message) })
        }
        return simTransferResponse
    }
}
