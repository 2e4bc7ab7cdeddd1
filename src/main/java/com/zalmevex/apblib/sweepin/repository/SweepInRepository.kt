/*
 * Wraps the sweep-in and verify-customer network tasks as RxJava Singles. Each public method
 * builds a request DTO, and on subscription starts a task whose Volley listener is adapted by a
 * private handler into the emitter. Both handlers send server replies and Volley errors through
 * onSuccess, as an APBCommonRestResponse built from either one. Subscribers therefore tell the
 * outcomes apart by the response's own success check, not by onError.
 */
package com.zalmevex.apblib.sweepin.repository

import android.annotation.SuppressLint
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.response.APBCommonRestResponse
import com.zalmevex.apblib.sweepin.dto.SweepInRequestDTO
import com.zalmevex.apblib.sweepin.dto.SweepInResponseDTO
import com.zalmevex.apblib.sweepin.dto.VerifyCustomerRequestDTO
import com.zalmevex.apblib.sweepin.dto.VerifyCustomerResponseDTO
import com.zalmevex.apblib.sweepin.task.SweepInTask
import com.zalmevex.apblib.sweepin.task.VerifyCustomerTask
import com.zalmevex.apblib.util.Util
import com.garnerex.core.biometric.pidblock.PIDDataClass
import com.android.volley.VolleyError
import io.reactivex.Single
import io.reactivex.SingleEmitter

@SuppressLint("CheckResult")
class SweepInRepository {

    /**
     * Holds the repository returned by getInstance. The field lives on each instance, so every
     * SweepInRepository caches its own copy.
     */
    private var sSweepInRepository: SweepInRepository? = null

    private fun sweepInResponseHandler(emitter: SingleEmitter<APBCommonRestResponse<SweepInResponseDTO.DataDTO>>)
            : BaseVolleyResponseListener<SweepInResponseDTO> {
        return object : BaseVolleyResponseListener<SweepInResponseDTO> {
            override fun onResponse(response: SweepInResponseDTO) {
                emitter.onSuccess(APBCommonRestResponse<SweepInResponseDTO.DataDTO>(response))
            }

            override fun onErrorResponse(error: VolleyError) {
                emitter.onSuccess(APBCommonRestResponse<SweepInResponseDTO.DataDTO>(error))
            }
        }
    }

    private fun verifyCustomerResponseHandler(emitter: SingleEmitter<APBCommonRestResponse<VerifyCustomerResponseDTO.DataDTO>>)
            : BaseVolleyResponseListener<VerifyCustomerResponseDTO> {
        return object : BaseVolleyResponseListener<VerifyCustomerResponseDTO> {
            override fun onResponse(response: VerifyCustomerResponseDTO) {
                emitter.onSuccess(APBCommonRestResponse<VerifyCustomerResponseDTO.DataDTO>(response))
            }

            override fun onErrorResponse(error: VolleyError) {
                emitter.onSuccess(APBCommonRestResponse<VerifyCustomerResponseDTO.DataDTO>(error))
            }
        }
    }

    /**
     * The unlocked null test skips the lock once the field is set. The second test, under the
     * class lock, stops two threads that both saw null from each creating a repository.
     */
    fun getInstance(): SweepInRepository? {
        if (sSweepInRepository == null) {
            synchronized(SweepInRepository::class.java) {
                if (sSweepInRepository == null) sSweepInRepository = SweepInRepository()
            }
        }
        return sSweepInRepository
    }

    fun sweepInAmount(transactionId: String?,
                      consent: String,
                      amount: String?,
                      piddc: PIDDataClass?)
            : Single<APBCommonRestResponse<SweepInResponseDTO.DataDTO>>? {
        val dto = SweepInRequestDTO()
        dto.consentText = consent
        // A null amount throws here, and a non-numeric one throws NumberFormatException. Both
        // happen before any Single exists, so the caller gets the exception directly and not
        // through onError.
        dto.amount = amount!!.toDouble()
        dto.setPIDData(piddc, 3000)
        // Single.create defers the POST until subscription, and each new subscription sends
        // another request with the same DTO.
        return Single.create { e ->
            SweepInTask(dto, transactionId, sweepInResponseHandler(e)).request()
        }
    }

    fun verifyCustomer(customerId: String?, otpCode: String, mobileNumber: String?)
            : Single<APBCommonRestResponse<VerifyCustomerResponseDTO.DataDTO>> {
        val dto = VerifyCustomerRequestDTO(customerId, "1.0",
                "RAPP", otpCode, mobileNumber, Util.getFeSessionId(), "001")
        return Single.create { e -> VerifyCustomerTask(dto, verifyCustomerResponseHandler(e)).request() }
    }
    
}
