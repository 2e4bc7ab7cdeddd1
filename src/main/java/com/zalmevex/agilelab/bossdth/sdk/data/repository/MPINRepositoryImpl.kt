package com.zalmevex.agilelab.bossdth.sdk.data.repository

import android.text.TextUtils

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.mpin.ChangeMPRequestVO
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.mpin.UpdateAndResetMPINRequestVO
import com.zalmevex.agilelab.bossdth.sdk.domain.enums.NetworkTaskType
import com.zalmevex.agilelab.bossdth.sdk.domain.repository.MPINRepository

import io.reactivex.Observable

/**
 * Implementation of [MPINRepository] for changing, resetting, and requesting OTPs for MPINs.
 *
 * Holds an OTP and OTP token that are filled into reset MPIN requests.
 */
class MPINRepositoryImpl : BaseRepository(), MPINRepository {

    /** Cached OTP token; cleared after a reset that used the cached OTP. */
    private var otpToken: String? = null

    /** Cached OTP digits; cleared after a reset that used the cached OTP. */
    private var otp: String? = null

    /**
     * Encrypts the [mpinRequest] and submits the change MPIN request to the server.
     *
     * @param mpinRequest The [ChangeMPRequestVO] to send.
     * @return An [Observable] emitting the change MPIN response.
     */
    override fun changeMpin(mpinRequest: ChangeMPRequestVO): Observable<BaseResponse<*>> {
        return encryptRequest<ChangeMPRequestVO>(mpinRequest)
            .flatMap {
                // Passing false keeps any cached OTP and token after a change.
                return@flatMap executeRequest<BaseResponse<*>>(
                    apiService.changeMpin(it.data),
                    NetworkTaskType.MPIN_UPDATE_RESET
                ).doOnNext { baseResponse -> onMpinSuccess(false, baseResponse) }
            }
    }

    /**
     * Requests the MPIN reset OTP from the server.
     *
     * @return An [Observable] emitting the OTP response.
     */
    override fun fetchMpinStatus(): Observable<BaseResponse<*>> =
        executeRequest<BaseResponse<*>>(apiService.fetchResetMpinOtp(), NetworkTaskType.MPIN_GET_OTP)

    /**
     * Encrypts the [mpinRequest] and submits the reset/update MPIN request to the server.
     * Fills in the cached OTP if the request has none and sets the cached OTP token.
     * Clears the cached values afterwards when the cached OTP was used.
     *
     * @param mpinRequest The [UpdateAndResetMPINRequestVO] with the reset MPIN request
     *   containing OTP details.
     * @return An [Observable] emitting the update MPIN response.
     */
    override fun updateAndResetMpin(mpinRequest: UpdateAndResetMPINRequestVO): Observable<BaseResponse<*>> {
        var clearMPIN = false
        return Observable.defer {
                // resetMPINRequestVO must be non-null; otherwise `!!` throws inside defer and
                // the error reaches the subscriber. Only a null or empty OTP is replaced by the
                // cached one, and only then are the cached values cleared afterwards.
                if(TextUtils.isEmpty(mpinRequest.resetMPINRequestVO!!.otp)) {
                    mpinRequest.resetMPINRequestVO!!.otp = otp
                    clearMPIN = true
                }
                // The token is always overwritten with the cached one, which may be null, even
                // when the request carried its own OTP.
                mpinRequest.resetMPINRequestVO!!.otpToken = otpToken
                encryptRequest<UpdateAndResetMPINRequestVO>(mpinRequest)
            }
            .flatMap {
                return@flatMap executeRequest<BaseResponse<*>>(
                    apiService.updateMpin(it.data),
                    NetworkTaskType.MPIN_UPDATE_RESET
                ).doOnNext { baseResponse -> onMpinSuccess(clearMPIN,baseResponse) }
            }
    }

    /**
     * Optionally clears cached OTP values after an MPIN operation.
     *
     * @param clearMPIN Whether to nullify the cached OTP and OTP token.
     * @param baseResponse The response from the MPIN operation.
     */
    private fun onMpinSuccess(clearMPIN : Boolean, baseResponse: BaseResponse<*>) {
        // This runs for every emitted response without checking its status, so any emitted
        // response drops the cached values when clearMPIN is set.
        if(clearMPIN) {
            otp = null
            otpToken = null
        }
    }

}
