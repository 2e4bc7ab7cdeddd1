/*
 * Wraps three callback-based network calls (distributor number lookup, UPI mode URL fetch and
 * top-up money request) as RxJava Singles. Each public method builds any payload it needs. It then
 * returns a Single whose create block builds the matching task with a listener from one of the
 * private handler factories and calls request(). Those handlers wrap both Volley errors and parsed
 * replies in an APBCommonRestResponse and pass it to onSuccess. Neither path calls onError, so
 * callers must inspect the wrapped response to tell failure from success.
 */
package com.garnerex.retailer.feature.loadmcashUPI.repository

import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.response.APBCommonRestResponse
import com.zalmevex.apblib.util.Util
import com.android.volley.VolleyError
import com.garnerex.retailer.feature.loadmcashUPI.dto.DistributorNumResponseDTO
import com.garnerex.retailer.feature.loadmcashUPI.dto.RequestMoneyReqDTO
import com.garnerex.retailer.feature.loadmcashUPI.dto.RequestMoneyResponseDTO
import com.garnerex.retailer.feature.loadmcashUPI.dto.UPIModeRequestDTO
import com.garnerex.retailer.feature.loadmcashUPI.dto.UPIModeResponseDTO
import com.garnerex.retailer.feature.loadmcashUPI.task.DistributorNumberTask
import com.garnerex.retailer.feature.loadmcashUPI.task.RequestMoneyTask
import com.garnerex.retailer.feature.loadmcashUPI.task.UPIModeTask
import io.reactivex.Single
import io.reactivex.SingleEmitter

class BalanceTopUpRepo {

    /**
     * Each call makes a new listener bound to one subscriber's emitter, so every subscription gets
     * its own listener.
     */
    private fun distributerResponseHandler(emitter: SingleEmitter<APBCommonRestResponse<DistributorNumResponseDTO.DataDTO>>)
            : BaseVolleyResponseListener<DistributorNumResponseDTO> {
        return object : BaseVolleyResponseListener<DistributorNumResponseDTO> {
            /**
             * The Volley failure becomes a value of the same response type instead of an error,
             * which keeps the stream on the success path.
             */
            override fun onErrorResponse(error: VolleyError) {
                val response = APBCommonRestResponse<DistributorNumResponseDTO.DataDTO>(error)
                emitter.onSuccess(response)
            }

            override fun onResponse(response: DistributorNumResponseDTO) {
                val resp = APBCommonRestResponse<DistributorNumResponseDTO.DataDTO>(response)
                emitter.onSuccess(resp)
            }
        }
    }

    private fun requestTopUpResponseHandler(emitter: SingleEmitter<APBCommonRestResponse<RequestMoneyResponseDTO.DataDTO>>)
            : BaseVolleyResponseListener<RequestMoneyResponseDTO> {
        return object : BaseVolleyResponseListener<RequestMoneyResponseDTO> {
            override fun onErrorResponse(error: VolleyError) {
                val response = APBCommonRestResponse<RequestMoneyResponseDTO.DataDTO>(error)
                emitter.onSuccess(response)
            }

            override fun onResponse(response: RequestMoneyResponseDTO) {
                val resp = APBCommonRestResponse<RequestMoneyResponseDTO.DataDTO>(response)
                emitter.onSuccess(resp)
            }
        }
    }

    private fun upiUrlHandler(emitter: SingleEmitter<APBCommonRestResponse<UPIModeResponseDTO.DataDTO>>)
            : BaseVolleyResponseListener<UPIModeResponseDTO> {
        return object : BaseVolleyResponseListener<UPIModeResponseDTO> {
            override fun onErrorResponse(error: VolleyError) {
                val response = APBCommonRestResponse<UPIModeResponseDTO.DataDTO>(error)
                emitter.onSuccess(response)
            }

            override fun onResponse(response: UPIModeResponseDTO) {
                val resp = APBCommonRestResponse<UPIModeResponseDTO.DataDTO>(response)
                emitter.onSuccess(resp)
            }
        }
    }

    fun getDistributerNumber(): Single<APBCommonRestResponse<DistributorNumResponseDTO.DataDTO>>? {
        // Single.create defers the work: nothing is sent until subscription, and each subscription
        // sends a fresh GET.
        return Single.create { emitter ->
            DistributorNumberTask(distributerResponseHandler(emitter)).request()
        }
    }

    fun getUpiUrl(mode: String?, modeId: Int): Single<APBCommonRestResponse<UPIModeResponseDTO.DataDTO>>? {
        // The DTO is built when this method is called, so mode and modeId are fixed before any
        // subscription, and a null mode is passed through as is.
        val dto = UPIModeRequestDTO(mode, modeId)

        return Single.create { emitter ->
            UPIModeTask(dto, upiUrlHandler(emitter)).request()
        }
    }

    /**
     * Always returns a Single even though the return type is nullable. The amount is passed on as
     * the caller's string without parsing.
     */
    fun requestTopUpMoney(amount: String, remarks: String?): Single<APBCommonRestResponse<RequestMoneyResponseDTO.DataDTO>>? {
        // The session id is read here at call time, not at subscription, so a delayed or repeated
        // subscription sends the same id.
        val sessionId = Util.getFeSessionId()

        val reqDTO = RequestMoneyReqDTO(sessionId, amount, remarks)

        return Single.create { emitter ->
            RequestMoneyTask(reqDTO, requestTopUpResponseHandler(emitter)).request()
        }
    }
}
