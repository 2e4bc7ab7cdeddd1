/*
 * Sends Retrofit calls for its subclasses as RxJava Observables and emits a parsed BaseResponse
 * only when its status is SUCCESS. A subclass passes its payload through encryptRequest and then
 * hands the resulting Call to executeRequest. For four POST endpoints, executeRequest also checks
 * an HMAC-SHA1 signature in the response data against one built from the matching stored request
 * and fields of the response. The stored request is set through setLoginRequest, setRtnRequest or
 * setRtnChgOrderRequest before the call runs, and each check clears it after hashing, so one
 * stored request serves one response.
 */
package com.zalmevex.agilelab.bossdth.sdk.data.repository

import com.zalmevex.agilelab.bossdth.sdk.data.network.MBossApiService
import com.zalmevex.agilelab.bossdth.sdk.data.security.EncryptedRequestGenerator
import com.zalmevex.agilelab.bossdth.sdk.di.CustomDIHandler
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.loginretailer.RetailerLoginResponseVO
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.loginretailer.RetailerOtpLoginRequestVO
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.rtnverification.VerifyRTNOTPChgOrderRequest
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.rtnverification.VerifyRTNOTPRequest
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.rtnverification.VerifyRTNOTPResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.enums.ApiResponseStatus
import com.zalmevex.agilelab.bossdth.sdk.domain.enums.NetworkTaskType
import com.zalmevex.agilelab.bossdth.sdk.utility.NetworkUtil
import com.google.gson.Gson

import io.reactivex.Observable

import java.util.HashMap

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

import org.apache.commons.codec.binary.Base64

import retrofit2.Call
import retrofit2.Response

import timber.log.Timber

abstract class BaseRepository {

    /**
     * All four dependencies come from CustomDIHandler when each subclass instance is built, so
     * every repository instance gets them at construction.
     */
    private val encryptedRequestGenerator: EncryptedRequestGenerator = CustomDIHandler.getEncryptedRequestGenerator()
    val gson: Gson = CustomDIHandler.getGson()
    val apiService: MBossApiService = CustomDIHandler.getMBossApiService()
    val networkUtil: NetworkUtil = CustomDIHandler.getNetworkUtil()
    /**
     * Keyed by task type, so a newer call of the same type replaces the stored one.
     */
    private val activeCalls = HashMap<NetworkTaskType, Call<*>>()
    /**
     * The same name is passed to both Mac.getInstance and SecretKeySpec, so key and MAC always
     * agree.
     */
    private val hmacAlgorithm = "HmacSHA1"
    /**
     * Used for both the key bytes and the signature data bytes; the server must hash the same
     * bytes for the signatures to match.
     */
    private val charsetName = "UTF-8"

    /**
     * Pending requests read by the verify methods; a null value makes the matching check mark the
     * response ERROR.
     */
    private var loginRequest: RetailerOtpLoginRequestVO? = null
    private var rtnRequest: VerifyRTNOTPRequest? = null
    private var rtnChgOrderRequest: VerifyRTNOTPChgOrderRequest? = null

    // Checks the HMAC signature of an OTP login response against the pending login request
    private fun verifyLoginOtpResponse(response: BaseResponse<*>) {
        // Any exception here, such as a ClassCastException when data is not a
        // RetailerLoginResponseVO, is caught below and turns the response into ERROR instead of
        // propagating.
        try {
            val clientResponseBody: String

            // A fresh Mac per call keeps no hash state between verifications.
            val clientHmac = Mac.getInstance(hmacAlgorithm)
            clientHmac.init(SecretKeySpec(hmakKey.toByteArray(charset(charsetName)), hmacAlgorithm))

            // These early returns happen before hashing, so the stored request is kept when the
            // request or signature is missing.
            if (loginRequest == null) {
                response.responseStatus = ApiResponseStatus.ERROR
                response.message = "Unable to verify response integrity!"
                Timber.e("Unable to verify response integrity!. Login Request not found.")
                return
            } else if ((response.data as RetailerLoginResponseVO).signature.isNullOrEmpty()) {
                response.responseStatus = ApiResponseStatus.ERROR
                response.message = "Unable to verify response integrity!"
                Timber.e("Unable to verify response integrity!. Response Signature not found.")
                return
            }

            // The field order in the builder must match the server's, because any change alters
            // the hash.
            clientResponseBody = buildLoginSignatureData(loginRequest!!, response.data as RetailerLoginResponseVO)
            val clientHash: ByteArray = clientHmac.doFinal(clientResponseBody.toByteArray(charset(charsetName)))

            // Cleared after hashing but before the comparison, so a mismatch also uses up the
            // stored request.
            loginRequest = null

            // A 20-byte HMAC-SHA1 digest encodes to 28 Base64 characters ending in one '=' pad,
            // and this is the form compared with the server signature.
            val result = Base64.encodeBase64(clientHash)

            //compare serverHash and clientHash
            if (String(result) != (response.data as RetailerLoginResponseVO).signature) {
                // A mismatch overrides the SUCCESS status that let this check run, so
                // executeRequest reports this message as an error.
                response.responseStatus = ApiResponseStatus.ERROR
                response.message = "Response in not valid!\n\nPlease contact admin."
                Timber.e("HMAC check failed. Client and Server signatures are different.")
            } else {
                Timber.i("HMAC matched for response")
                response.responseStatus = ApiResponseStatus.SUCCESS
            }

        } catch (e: Exception) {
            response.responseStatus = ApiResponseStatus.ERROR
            response.message = "Unable to verify response integrity!"
        }
    }

    /**
     * Follows the same steps as the OTP login check, but it builds its data with
     * buildAuthTokenSignatureData. It still reads loginRequest, so the auth-token flow also stores
     * its request through setLoginRequest.
     */
    private fun verifyAuthTokenResponse(response: BaseResponse<*>) {
        try {
            val clientResponseBody: String

            val clientHmac = Mac.getInstance(hmacAlgorithm)
            clientHmac.init(SecretKeySpec(hmakKey.toByteArray(charset(charsetName)), hmacAlgorithm))

            if (loginRequest == null) {
                response.responseStatus = ApiResponseStatus.ERROR
                response.message = "Unable to verify response integrity!"
                Timber.e("Unable to verify response integrity!. Login Request not found.")
                return
            } else if ((response.data as RetailerLoginResponseVO).signature.isNullOrEmpty()) {
                response.responseStatus = ApiResponseStatus.ERROR
                response.message = "Unable to verify response integrity!"
                Timber.e("Unable to verify response integrity!. Response Signature not found.")
                return
            }

            // The data includes the request's userId, authToken and requestId, plus the response's
            // agentId.
            clientResponseBody = buildAuthTokenSignatureData(loginRequest!!, response.data as RetailerLoginResponseVO)
            val clientHash: ByteArray = clientHmac.doFinal(clientResponseBody.toByteArray(charset(charsetName)))

            loginRequest = null

            val result = Base64.encodeBase64(clientHash)

            //compare serverHash and clientHash
            if (String(result) != (response.data as RetailerLoginResponseVO).signature) {
                response.responseStatus = ApiResponseStatus.ERROR
                response.message = "Response in not valid!\n\nPlease contact admin."
                Timber.e("HMAC check failed. Client and Server signatures are different.")
            } else {
                Timber.i("HMAC matched for response")
                response.responseStatus = ApiResponseStatus.SUCCESS
            }

        } catch (e: Exception) {
            response.responseStatus = ApiResponseStatus.ERROR
            response.message = "Unable to verify response integrity!"
        }
    }

    /**
     * Checks rtnRequest against a VerifyRTNOTPResponse in the same way as the login checks, and
     * clears rtnRequest after hashing.
     */
    private fun verifyRtnVerificationResponse(response: BaseResponse<*>) {
        try {
            val clientResponseBody: String

            val clientHmac = Mac.getInstance(hmacAlgorithm)
            clientHmac.init(SecretKeySpec(hmakKey.toByteArray(charset(charsetName)), hmacAlgorithm))

            if (rtnRequest == null) {
                response.responseStatus = ApiResponseStatus.ERROR
                response.message = "Unable to verify response integrity!"
                Timber.e("Unable to verify response integrity!. Login Request not found.")
                return
            } else if ((response.data as VerifyRTNOTPResponse).signature.isNullOrEmpty()) {
                response.responseStatus = ApiResponseStatus.ERROR
                response.message = "Unable to verify response integrity!"
                Timber.e("Unable to verify response integrity!. Response Signature not found.")
                return
            }

            clientResponseBody = buildRtnSignatureData(rtnRequest!!, response.data as VerifyRTNOTPResponse)
            val clientHash: ByteArray = clientHmac.doFinal(clientResponseBody.toByteArray(charset(charsetName)))

            rtnRequest = null

            val result = Base64.encodeBase64(clientHash)

            //compare serverHash and clientHash
            if (String(result) != (response.data as VerifyRTNOTPResponse).signature) {
                response.responseStatus = ApiResponseStatus.ERROR
                response.message = "Response in not valid!\n\nPlease contact admin."
                Timber.e("HMAC check failed. Client and Server signatures are different.")
            } else {
                Timber.i("HMAC matched for response")
                response.responseStatus = ApiResponseStatus.SUCCESS
            }

        } catch (e: Exception) {
            response.responseStatus = ApiResponseStatus.ERROR
            response.message = "Unable to verify response integrity!"
        }
    }

    /**
     * Checks the v2 endpoint against rtnChgOrderRequest, using the same response fields as the v1
     * check.
     */
    private fun verifyRtnVerificationV2Response(response: BaseResponse<*>) {
        try {
            val clientResponseBody: String

            val clientHmac = Mac.getInstance(hmacAlgorithm)
            clientHmac.init(SecretKeySpec(hmakKey.toByteArray(charset(charsetName)), hmacAlgorithm))

            if (rtnChgOrderRequest == null) {
                response.responseStatus = ApiResponseStatus.ERROR
                response.message = "Unable to verify response integrity!"
                Timber.e("Unable to verify response integrity!. Login Request not found.")
                return
            } else if ((response.data as VerifyRTNOTPResponse).signature.isNullOrEmpty()) {
                response.responseStatus = ApiResponseStatus.ERROR
                response.message = "Unable to verify response integrity!"
                Timber.e("Unable to verify response integrity!. Response Signature not found.")
                return
            }

            clientResponseBody = buildRtnChgOrderSignatureData(rtnChgOrderRequest!!, response.data as VerifyRTNOTPResponse)
            val clientHash: ByteArray = clientHmac.doFinal(clientResponseBody.toByteArray(charset(charsetName)))

            rtnChgOrderRequest = null

            val result = Base64.encodeBase64(clientHash)

            //compare serverHash and clientHash
            if (String(result) != (response.data as VerifyRTNOTPResponse).signature) {
                response.responseStatus = ApiResponseStatus.ERROR
                response.message = "Response in not valid!\n\nPlease contact admin."
                Timber.e("HMAC check failed. Client and Server signatures are different.")
            } else {
                Timber.i("HMAC matched for response")
                response.responseStatus = ApiResponseStatus.SUCCESS
            }

        } catch (e: Exception) {
            response.responseStatus = ApiResponseStatus.ERROR
            response.message = "Unable to verify response integrity!"
        }
    }

    /**
     * Joins the fields with no separators. For example, request "98", "1234", "tk" and response
     * "98", "N", "A", "x" give "981234tk98NAAx".
     */
    private fun buildLoginSignatureData(request: RetailerOtpLoginRequestVO, response: RetailerLoginResponseVO): String {
        return request.lapuNumber +
                request.otp +
                request.otpToken +
                response.lapuNumber +
                response.circle +
                response.name +
                response.accessToken
    }

    /**
     * Includes agentId in the response part, which the OTP login data leaves out.
     */
    private fun buildAuthTokenSignatureData(request: RetailerOtpLoginRequestVO, response: RetailerLoginResponseVO): String {
        return request.userId +
                request.authToken +
                request.requestId +
                response.lapuNumber +
                response.agentId +
                response.circle +
                response.name +
                response.accessToken
    }

    /**
     * Joins rtn, otp, otpToken, verified and verificationId in that order with no separators.
     */
    private fun buildRtnSignatureData(request: VerifyRTNOTPRequest, response: VerifyRTNOTPResponse): String {
        return request.rtn +
                request.otp +
                request.otpToken +
                response.verified +
                response.verificationId
    }

    /**
     * Uses the same layout as buildRtnSignatureData but reads a VerifyRTNOTPChgOrderRequest.
     */
    private fun buildRtnChgOrderSignatureData(request: VerifyRTNOTPChgOrderRequest, response: VerifyRTNOTPResponse): String {
        return request.rtn +
                request.otp +
                request.otpToken +
                response.verified +
                response.verificationId
    }

    /**
     * Delegates to EncryptedRequestGenerator; subclasses pass the resulting map in data to the
     * apiService method.
     */
    protected fun <T : Any> encryptRequest(data: T): Observable<BaseResponse<HashMap<String, String>>> {
        return encryptedRequestGenerator.generateRequest(data)
    }

    /**
     * This must be called before executeRequest for the OTP login and auth-token calls, and
     * passing null clears it.
     */
    protected fun setLoginRequest(request: RetailerOtpLoginRequestVO?) {
        loginRequest = request
    }

    protected fun setRtnRequest(request: VerifyRTNOTPRequest?) {
        rtnRequest = request
    }

    protected fun setRtnChgOrderRequest(request: VerifyRTNOTPChgOrderRequest?) {
        rtnChgOrderRequest = request
    }

    /**
     * The Observable is cold: call.execute() runs synchronously on each subscription, on whatever
     * scheduler the subscriber picks. A Retrofit Call can be executed only once, so each returned
     * Observable should be subscribed to once.
     */
    protected fun <T : Any> executeRequest(call: Call<*>, taskType: NetworkTaskType): Observable<T> {
        return Observable.create { emitter ->
            activeCalls[taskType] = call

            var errorMessage: String? = null
            var isExecutionSuccess = false
            var rawResponse: Response<*>? = null
            var parsedResponse: BaseResponse<*>? = null
            var exception: Exception? = null

            // Actual API fetch call
            try {
                // On failure rawResponse stays null, and parsing below still runs with it.
                rawResponse = call.execute()
                isExecutionSuccess = true

            } catch (exp: Exception) {

                val message = exp.message
                // Only a canceled call whose message mentions failing to connect gets a readable
                // message here; later steps may replace it.
                errorMessage = when {
                    call.isCanceled && message != null && message.contains("Failed to connect to") -> "Cannot reach the server.\n\nPlease make sure you're connected to the internet."
                    else -> null
                }
            }

            //Response Parsing
            try {
                // How parseResponse treats a null rawResponse decides whether the result is "No
                // response from server" or the exception's message.
                parsedResponse = networkUtil.parseResponse(rawResponse)
                // Verification can turn a SUCCESS response into ERROR, which sends it to the error
                // branch below with the verification message.
                verifyResponseByPath(call, parsedResponse)

            } catch (e: Exception) {
                exception = e
            }

            if (exception != null) {
                // Messages containing "cast", such as those from a ClassCastException during
                // parsing, become a generic structure message.
                if (exception.message != null && exception.message!!.contains("cast")) {
                    errorMessage = "Response structure is not valid."
                } else {
                    errorMessage = exception.message
                }
            }
            // A null parse replaces any earlier message and forces the error branch.
            if (parsedResponse == null) {
                errorMessage = "No response from server"
                isExecutionSuccess = false
            }

            // Emits only when the call executed and the parsed status, after any HMAC check, is
            // SUCCESS.
            if (isExecutionSuccess && parsedResponse!!.baseResponseStatus == ApiResponseStatus.SUCCESS) {
                @Suppress("UNCHECKED_CAST")
                emitter.onNext(parsedResponse as T)
                emitter.onComplete()
            } else {
                // After a completed execution, the response's own message replaces any earlier
                // one; for example, an HMAC mismatch emits "Response in not valid!...".
                if (isExecutionSuccess) {
                    errorMessage = parsedResponse!!.message
                }
                // The error carries only the message text, which may be null.
                emitter.onError(Throwable(errorMessage))
            }
        }
    }

    // Runs the matching HMAC check for successful POST responses of signed endpoints
    private fun verifyResponseByPath(call: Call<*>, parsedResponse: BaseResponse<*>?) {

        // Endpoints are matched by a substring of the path plus the POST method, and only SUCCESS
        // responses are checked; the first match returns, so at most one check runs.
        if (parsedResponse!!.baseResponseStatus == ApiResponseStatus.SUCCESS && call.request().url
                        .toUrl().path.contains("auth/v1.0/login/otp") && "POST" == call.request().method) {
            verifyLoginOtpResponse(parsedResponse)
            return
        }

        if (parsedResponse.baseResponseStatus == ApiResponseStatus.SUCCESS && call.request().url
                        .toUrl().path.contains("auth/v1.0/login/authToken") && "POST" == call.request().method) {
            verifyAuthTokenResponse(parsedResponse)
            return
        }

        if (parsedResponse.baseResponseStatus == ApiResponseStatus.SUCCESS && call.request().url
                        .toUrl().path.contains("customerActions/v1.0/rtnVerification") && "POST" == call.request().method) {
            verifyRtnVerificationResponse(parsedResponse)
            return
        }

        if (parsedResponse.baseResponseStatus == ApiResponseStatus.SUCCESS && call.request().url
                        .toUrl().path.contains("customerActions/v2.0/rtnVerification") && "POST" == call.request().method) {
            verifyRtnVerificationV2Response(parsedResponse)
        }
    }

    companion object {
        /**
         * One key is shared by all four signature checks, so the server must sign with the same
         * key.
         */
        private const val hmakKey = "<HMAC_KEY>"
    }

}
