/*
 * Wraps the two mCash network tasks as RxJava Singles keyed by account number. Each public method
 * builds its task only when the Single is subscribed. It hands the task a listener that resolves
 * the Single. Both the success body and any VolleyError are delivered through onSuccess inside an
 * APBCommonRestResponse, so subscribers check that wrapper for failure rather than relying on
 * onError.
 */
package com.garnerex.retailer.feature.myprofile.repository

import com.zalmevex.apblib.dto.MCashRequestDTO
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.response.APBCommonRestResponse
import com.zalmevex.apblib.response.ResponseRestError
import com.zalmevex.apblib.task.CalculateMCashTask
import com.zalmevex.apblib.task.MCashProfileTask
import com.android.volley.VolleyError
import com.garnerex.retailer.feature.myprofile.model.response.CalculateMCashResponseDTO
import com.garnerex.retailer.feature.myprofile.model.response.MCashProfileResponseDTO
import io.reactivex.Single
import io.reactivex.SingleEmitter

class MCashRepository {

    /**
     * Adapts the calculate task's callbacks to the emitter; whichever callback runs resolves the
     * Single with a wrapped result.
     */
    private fun calculateMCashResponseHandler(emitter: SingleEmitter<APBCommonRestResponse<CalculateMCashResponseDTO.DataDTO>>):
            BaseVolleyResponseListener<CalculateMCashResponseDTO> {
        return object : BaseVolleyResponseListener<CalculateMCashResponseDTO> {
            override fun onErrorResponse(error: VolleyError) {
                val genericError = Exception(ResponseRestError.UNKOWN_ERROR.message)
                // The error is wrapped rather than passed to emitter.onError, so the Single
                // completes successfully even when the request fails.
                emitter.onSuccess(APBCommonRestResponse(error))
            }

            override fun onResponse(response: CalculateMCashResponseDTO) {
                emitter.onSuccess(APBCommonRestResponse(response))
            }
        }
    }

    /**
     * Same adaptation as the calculate handler, typed for the profile task's response.
     */
    private fun profileMCashResponseHandler(emitter: SingleEmitter<APBCommonRestResponse<MCashProfileResponseDTO.DataDTO>>):
            BaseVolleyResponseListener<MCashProfileResponseDTO> {
        return object : BaseVolleyResponseListener<MCashProfileResponseDTO> {
            override fun onErrorResponse(error: VolleyError) {
                val genericError = Exception(ResponseRestError.UNKOWN_ERROR.message)
                emitter.onSuccess(APBCommonRestResponse(error))
            }

            override fun onResponse(response: MCashProfileResponseDTO) {
                emitter.onSuccess(APBCommonRestResponse(response))
            }
        }
    }

    /**
     * Single.create is cold, so no request is sent until subscription, and each new subscriber
     * sends its own request for accountNo. Although declared nullable, this always returns a
     * Single.
     */
    fun calculateMCash(accountNo: String): Single<APBCommonRestResponse<CalculateMCashResponseDTO.DataDTO>>? {
        return Single.create { emitter ->
            CalculateMCashTask(MCashRequestDTO(accountNo),
                    calculateMCashResponseHandler(emitter)).request()
        }
    }

    /**
     * As with calculateMCash, nothing is sent before subscribe, and a failed request arrives as a
     * successful wrapped response.
     */
    fun getProfileMCashInfo(accountNo: String): Single<APBCommonRestResponse<MCashProfileResponseDTO.DataDTO>>? {
        return Single.create { emitter ->
            MCashProfileTask(MCashRequestDTO(accountNo),
                    profileMCashResponseHandler(emitter)).request()
        }
    }
}
