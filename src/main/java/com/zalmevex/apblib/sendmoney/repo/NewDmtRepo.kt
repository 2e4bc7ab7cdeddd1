/*
 * Turns seven callback-based Volley request tasks into RxJava Singles so that callers can compose
 * them. Each public method returns a Single whose subscribe action builds one task object, hands
 * it a listener from a matching private handler factory, and calls request() on it. The handler
 * puts both the parsed response and any VolleyError into an APBCommonRestResponse and passes it to
 * onSuccess. Network failures therefore reach subscribers as values and not through onError. The
 * class shares no state between calls, and no request is sent until the returned Single is
 * subscribed.
 */
package com.zalmevex.apblib.sendmoney.repo

import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.response.APBCommonRestResponse
import com.zalmevex.apblib.sendmoney.dto.AadhaarEligibilityRequest
import com.zalmevex.apblib.sendmoney.dto.AadhaarEligibilityResponse
import com.zalmevex.apblib.sendmoney.dto.AadhaarEligibilityResponse.AadhaarEligibilityMeta
import com.zalmevex.apblib.sendmoney.dto.AuthSendOTPRequest
import com.zalmevex.apblib.sendmoney.dto.AuthSendOTPResponse
import com.zalmevex.apblib.sendmoney.dto.AuthSendOTPResponse.AuthSendOTPData
import com.zalmevex.apblib.sendmoney.dto.AuthVerifyMpinRequest
import com.zalmevex.apblib.sendmoney.dto.AuthVerifyMpinResponse
import com.zalmevex.apblib.sendmoney.dto.AuthVerifyMpinResponse.AuthVerifyMpinData
import com.zalmevex.apblib.sendmoney.dto.AuthVerifyOTPRequest
import com.zalmevex.apblib.sendmoney.dto.AuthVerifyOTPResponse
import com.zalmevex.apblib.sendmoney.dto.AuthVerifyOTPResponse.AuthVerifyOTPData
import com.zalmevex.apblib.sendmoney.dto.CustomerBioAuthRequest
import com.zalmevex.apblib.sendmoney.dto.CustomerBioAuthResponse
import com.zalmevex.apblib.sendmoney.dto.CustomerBioAuthResponse.CustomerBioAuthData
import com.zalmevex.apblib.sendmoney.dto.CustomerEkycRequest
import com.zalmevex.apblib.sendmoney.dto.CustomerEkycResponse
import com.zalmevex.apblib.sendmoney.dto.CustomerEkycResponse.CustomerEkycData
import com.zalmevex.apblib.sendmoney.dto.ValidateUidResponse
import com.zalmevex.apblib.sendmoney.dto.ValidateUidResponse.ValidateUidResponseData
import com.zalmevex.apblib.sendmoney.task.AuthSendOtp
import com.zalmevex.apblib.sendmoney.task.AuthVerifyMpin
import com.zalmevex.apblib.sendmoney.task.AuthVerifyOtp
import com.zalmevex.apblib.sendmoney.task.CheckAadhaarEligibility
import com.zalmevex.apblib.sendmoney.task.CustomerBioAuth
import com.zalmevex.apblib.sendmoney.task.CustomerEkyc
import com.zalmevex.apblib.sendmoney.task.ValidateUid
import com.android.volley.VolleyError
import io.reactivex.Single
import io.reactivex.SingleEmitter

/**
 * Has no fields, so calls made on one instance do not affect each other, and every returned Single
 * is independent of the others.
 */
class NewDmtRepo {

    /**
     * token is the only defaulted parameter and comes last here, while the other methods take
     * token first, so callers passing arguments by position must follow each method's own order.
     */
    fun authSendOtp(
        requestDto: AuthSendOTPRequest,
        url: String,
        feSessionId: String, token: String = ""
    ): Single<APBCommonRestResponse<AuthSendOTPData>> {
        // Single.create runs this block once per subscription, so subscribing twice builds two
        // AuthSendOtp tasks and sends the request twice, while never subscribing sends nothing.
        return Single.create<APBCommonRestResponse<AuthSendOTPData>> { emitter ->
            AuthSendOtp(requestDto, authSendOtpHandler(emitter), url, feSessionId, token).request()
        }
    }

    /**
     * Builds a fresh listener tied to a single emitter, which is why it is called inside the
     * create block and not stored, since a shared listener would push every result into the first
     * subscriber's emitter.
     */
    private fun authSendOtpHandler(emitter: SingleEmitter<APBCommonRestResponse<AuthSendOTPData>>): BaseVolleyResponseListener<AuthSendOTPResponse> {
        return object : BaseVolleyResponseListener<AuthSendOTPResponse> {
            override fun onErrorResponse(error: VolleyError) {
                // The failure goes to onSuccess instead of onError, so a subscriber must inspect
                // the wrapped APBCommonRestResponse to tell an error from a result, and downstream
                // onError handlers never see network failures from this listener.
                emitter.onSuccess(APBCommonRestResponse(error))
            }

            override fun onResponse(response: AuthSendOTPResponse) {
                // If the subscriber has already disposed, RxJava drops this emission, so a late
                // network reply after the user leaves is ignored and nothing is delivered.
                emitter.onSuccess(APBCommonRestResponse(response))
            }
        }
    }

    /**
     * The constructor call below passes token, request and listener first, then url and
     * feSessionId, matching the order that AuthVerifyMpin expects.
     */
    fun authVerifyMpin(
        token: String,
        requestDto: AuthVerifyMpinRequest,
        url: String,
        feSessionId: String
    ): Single<APBCommonRestResponse<AuthVerifyMpinData>> {
        // Like the other methods, this defers the network call until subscription and repeats it
        // on each new subscription.
        return Single.create<APBCommonRestResponse<AuthVerifyMpinData>> { emitter ->
            AuthVerifyMpin(
                token,
                requestDto,
                authVerifyMpinHandler(emitter),
                url,
                feSessionId
            ).request()
        }
    }

    /**
     * Uses the same pattern as the send-OTP handler, with one listener per emitter, and both
     * outcomes are emitted as success values.
     */
    private fun authVerifyMpinHandler(emitter: SingleEmitter<APBCommonRestResponse<AuthVerifyMpinData>>): BaseVolleyResponseListener<AuthVerifyMpinResponse> {
        return object : BaseVolleyResponseListener<AuthVerifyMpinResponse> {
            override fun onErrorResponse(error: VolleyError) {
                emitter.onSuccess(APBCommonRestResponse(error))
            }

            override fun onResponse(response: AuthVerifyMpinResponse) {
                emitter.onSuccess(APBCommonRestResponse(response))
            }
        }
    }

    fun authVerifyOtp(
        token: String,
        requestDto: AuthVerifyOTPRequest,
        url: String,
        feSessionId: String
    ): Single<APBCommonRestResponse<AuthVerifyOTPData>> {
        // Each subscription creates its own AuthVerifyOtp task with its own listener from
        // authVerifyOtpHandler.
        return Single.create<APBCommonRestResponse<AuthVerifyOTPData>> { emitter ->
            AuthVerifyOtp(token, requestDto, authVerifyOtpHandler(emitter), url, feSessionId).request()
        }
    }

    /**
     * Like the other handlers, this wraps the typed AuthVerifyOTPResponse or the VolleyError in
     * APBCommonRestResponse and completes the Single with that value.
     */
    private fun authVerifyOtpHandler(emitter: SingleEmitter<APBCommonRestResponse<AuthVerifyOTPData>>): BaseVolleyResponseListener<AuthVerifyOTPResponse> {
        return object : BaseVolleyResponseListener<AuthVerifyOTPResponse> {
            override fun onErrorResponse(error: VolleyError) {
                emitter.onSuccess(APBCommonRestResponse(error))
            }

            override fun onResponse(response: AuthVerifyOTPResponse) {
                emitter.onSuccess(APBCommonRestResponse(response))
            }
        }
    }

    /**
     * Takes no url or feSessionId, so the CheckAadhaarEligibility task receives only the token,
     * the request and the listener.
     */
    fun checkAadhaarEligibility(
        token: String,
        requestDto: AadhaarEligibilityRequest
    ): Single<APBCommonRestResponse<AadhaarEligibilityMeta>> {
        return Single.create<APBCommonRestResponse<AadhaarEligibilityMeta>> { emitter ->
            CheckAadhaarEligibility(
                token,
                requestDto,
                checkAadhaarEligibilityHandler(emitter)
            ).request()
        }
    }

    /**
     * The listener receives an AadhaarEligibilityResponse while the Single is typed on
     * AadhaarEligibilityMeta, so the APBCommonRestResponse constructor used below is what yields
     * the meta-typed wrapper.
     */
    private fun checkAadhaarEligibilityHandler(emitter: SingleEmitter<APBCommonRestResponse<AadhaarEligibilityMeta>>): BaseVolleyResponseListener<AadhaarEligibilityResponse> {
        return object : BaseVolleyResponseListener<AadhaarEligibilityResponse> {
            override fun onErrorResponse(error: VolleyError) {
                emitter.onSuccess(APBCommonRestResponse(error))
            }

            override fun onResponse(response: AadhaarEligibilityResponse) {
                emitter.onSuccess(APBCommonRestResponse(response))
            }

        }
    }

    /**
     * Has the same argument order and deferred behaviour as authVerifyMpin, but sends a
     * CustomerBioAuthRequest through the CustomerBioAuth task.
     */
    fun customerBioAuth(
        token: String,
        requestDto: CustomerBioAuthRequest,
        url: String,
        feSessionId: String
    ): Single<APBCommonRestResponse<CustomerBioAuthData>> {
        return Single.create<APBCommonRestResponse<CustomerBioAuthData>> { emitter ->
            CustomerBioAuth(
                token,
                requestDto,
                customerBioAuthHandler(emitter),
                url,
                feSessionId
            ).request()
        }
    }

    /**
     * Both callbacks end the Single with a value, so the Single always resolves through onSuccess
     * once the task reports back.
     */
    private fun customerBioAuthHandler(emitter: SingleEmitter<APBCommonRestResponse<CustomerBioAuthData>>): BaseVolleyResponseListener<CustomerBioAuthResponse> {
        return object : BaseVolleyResponseListener<CustomerBioAuthResponse> {
            override fun onErrorResponse(error: VolleyError) {
                emitter.onSuccess(APBCommonRestResponse(error))
            }

            override fun onResponse(response: CustomerBioAuthResponse) {
                emitter.onSuccess(APBCommonRestResponse(response))
            }
        }
    }

    /**
     * Has the same shape as customerBioAuth, with token first and then request, url and
     * feSessionId, but it runs the CustomerEkyc task.
     */
    fun customerEkyc(
        token: String,
        requestDto: CustomerEkycRequest,
        url: String,
        feSessionId: String
    ): Single<APBCommonRestResponse<CustomerEkycData>> {
        return Single.create<APBCommonRestResponse<CustomerEkycData>> { emitter ->
            CustomerEkyc(
                token,
                requestDto,
                customerEkycHandler(emitter),
                url,
                feSessionId
            ).request()
        }
    }

    /**
     * Puts the CustomerEkycResponse or VolleyError into an APBCommonRestResponse and completes the
     * emitter through onSuccess.
     */
    private fun customerEkycHandler(emitter: SingleEmitter<APBCommonRestResponse<CustomerEkycData>>): BaseVolleyResponseListener<CustomerEkycResponse> {
        return object : BaseVolleyResponseListener<CustomerEkycResponse> {
            override fun onErrorResponse(error: VolleyError) {
                emitter.onSuccess(APBCommonRestResponse(error))
            }

            override fun onResponse(response: CustomerEkycResponse) {
                emitter.onSuccess(APBCommonRestResponse(response))
            }
        }
    }

    /**
     * Takes an AadhaarEligibilityRequest, the same request type as checkAadhaarEligibility, and
     * adds feSessionId but no url, so the ValidateUid task receives four arguments.
     */
    fun validateUid(
        token: String,
        requestDto: AadhaarEligibilityRequest,
        feSessionId: String
    ): Single<APBCommonRestResponse<ValidateUidResponseData>> {
        return Single.create<APBCommonRestResponse<ValidateUidResponseData>> { emitter ->
            ValidateUid(
                token,
                requestDto,
                validateUidHandler(emitter),
                feSessionId
            ).request()
        }
    }

    /**
     * Applies the same success-only emission to ValidateUidResponse, so callers read the error
     * state from the wrapped value and not from onError.
     */
    private fun validateUidHandler(emitter: SingleEmitter<APBCommonRestResponse<ValidateUidResponseData>>): BaseVolleyResponseListener<ValidateUidResponse> {
        return object : BaseVolleyResponseListener<ValidateUidResponse> {
            override fun onErrorResponse(error: VolleyError) {
                emitter.onSuccess(APBCommonRestResponse(error))
            }

            override fun onResponse(response: ValidateUidResponse) {
                emitter.onSuccess(APBCommonRestResponse(response))
            }
        }
    }
}
