/*
 * Builds the request bodies for PIN creation, PIN reset, login, OTP send, SSO login and OTP
 * verification, and sends each through the network module's API service on the IO dispatcher.
 * Every method follows the same order: build the body, wrap it in a RetailerRequestVo-style
 * envelope, set envelope fields, run the call inside withContext, then return the stored result.
 * createLoginPin maps the NetworkResponse inline. The other methods pass an AtomicReference
 * holder, the repository and the envelope to a separate call object, and read the holder once
 * withContext resumes. The only shared state is networkModule, which those call objects reach
 * through the repository.
 */
package com.zalmevex.agilelabs.obtevio.login.repo

import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource
import com.zalmevex.agilelabs.obtevio.data.bean.awlead.LeadData
import com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse
import com.zalmevex.agilelabs.obtevio.data.repository.BaseRepository
import com.zalmevex.agilelabs.obtevio.login.bean.CreatePinRequest
import com.zalmevex.agilelabs.obtevio.login.bean.LoginRequest
import com.zalmevex.agilelabs.obtevio.login.bean.SendOTPRequest
import com.zalmevex.agilelabs.obtevio.login.bean.VerifyOTPRequest
import com.zalmevex.agilelabs.obtevio.networkController.NetworkModule
import com.zalmevex.agilelabs.obtevio.networkController.NetworkResponse
import com.zalmevex.agilelabs.obtevio.networkController.RetrofitNetworkUtils
import com.zalmevex.agilelabs.obtevio.utils.SecurePreferences

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * All calls run on Dispatchers.IO, whose block always sets the result; network failures come back
 * as an error ResponseResource, not an exception.
 */
class LoginRepository(internal val networkModule: NetworkModule) :
    BaseRepository() {

    suspend fun createLoginPin(
        userIdentifier: String,
        tokenId: String,
        isUserAgent: Boolean,
        pin: String
    ): ResponseResource<*> {
        val createPinRequest = CreatePinRequest(isUserAgent, pin)
        // The token-based envelope is used for every PIN, login and OTP call; only ssoLogin uses
        // the plain createRequestVo.
        val requestVo = RetrofitNetworkUtils.createRequestVoWithToken(createPinRequest)
        requestVo.userIdentifier = userIdentifier
        requestVo.tokenId = tokenId
        // result is a nullable var because it is assigned inside the withContext block; the !! at
        // the return depends on every when branch assigning it.
        var result: ResponseResource<*>? = null
        withContext(Dispatchers.IO) {
            // The when is used as an expression, so the compiler forces it to cover each
            // NetworkResponse case, and result is set on each path.
            result = when (val apiResponse = doNetworkCall {
                // apiService is nullable, and !! requires the network module to have it
                // initialised before any call is made.
                networkModule.apiService!!.createPin(
                    RetrofitNetworkUtils.buildHeaders(),
                    RetrofitNetworkUtils.buildJsonBody(requestVo)
                )
            }) {
                is NetworkResponse.Success -> {
                    // Retrofit's body() is nullable, so a successful response with no body yields
                    // a success resource carrying null.
                    ResponseResource.success(apiResponse.response.body())
                }
                is NetworkResponse.Error -> {
                    // The message comes from the parsed error body's status and is null if either
                    // is missing; the whole error body and code are passed along too.
                    ResponseResource.error(apiResponse.errResponse?.status?.message, apiResponse.errResponse, apiResponse.errorCode)
                }
                is NetworkResponse.Failure -> {
                    // Failure has only a message and a code, so this error resource carries no
                    // error body.
                    ResponseResource.error(
                        apiResponse.msg,
                        apiResponse.errorCode
                    )
                }
            }
        }
        return result!!
    }

    /**
     * Builds exactly the same envelope as createLoginPin; the two differ only in the call object
     * run inside withContext.
     */
    suspend fun forgotPasswordCreateNewLoginPin(
        userIdentifier: String,
        tokenId: String,
        isUserAgent: Boolean,
        pin: String
    ): ResponseResource<*> {
        val createPinRequest = CreatePinRequest(isUserAgent, pin)
        val requestVo = RetrofitNetworkUtils.createRequestVoWithToken(createPinRequest)
        requestVo.userIdentifier = userIdentifier
        requestVo.tokenId = tokenId
        // The closure stores the mapped network response in result.
        val result = AtomicReference<ResponseResource<*>?>()
        withContext(
            Dispatchers.IO,
            LoginRepositoryForgotPasswordCreateNewLoginPinClosure2(result, this, requestVo)
        )

        // get() runs only after withContext has resumed, so it sees the value written on the IO
        // thread.
        return result.get()!!
    }

    suspend fun login(
        userIdentifier: String,
        pin: String,
        isUserAgent: Boolean,
        tokenId: String?,
        agentType: String?,
        deviceId: String?,
        deviceInfo: String?
    ): ResponseResource<*> {
        // The PIN is sent as the pass field of LoginRequest, with the integrity token and the
        // request hash.
        val loginRequest =
            LoginRequest(pass = pin, integrityToken = deviceId, requestHash = deviceInfo)
        val requestVo = RetrofitNetworkUtils.createRequestVoWithToken(loginRequest)
        requestVo.userIdentifier = userIdentifier
        requestVo.tokenId = tokenId
        // Values may be null because agentType is nullable and is stored as given.
        val additionalParams = HashMap<String, Any?>()
        additionalParams["isUserAgent"] = isUserAgent
        // The FCM id is read from SecurePreferences with an empty default, so the key is always
        // present in the parameters.
        additionalParams["fcmID"] =
            SecurePreferences.getInstance()
                .getString("fcmID", "").toString()
        additionalParams["agentType"] = agentType
        requestVo.additionalRequestParams = additionalParams
        val result = AtomicReference<ResponseResource<*>?>()
        withContext(Dispatchers.IO, LoginRepositoryLoginClosure2(result, this, requestVo))

        return result.get()!!
    }

    suspend fun sendLoginOtp(
        mobileNumber: String,
        userIdentifier: String,
        isUserAgent: Boolean
    ): ResponseResource<*> {
        // The user identifier goes both into the body and onto the envelope; no token id is set
        // for sending an OTP.
        val sendOTPRequest: SendOTPRequest = SendOTPRequest(mobileNumber, userIdentifier, isUserAgent)
        val requestVo = RetrofitNetworkUtils.createRequestVoWithToken(sendOTPRequest)
        requestVo.userIdentifier = userIdentifier
        val result = AtomicReference<ResponseResource<*>?>()
        withContext(Dispatchers.IO, LoginRepositorySendLoginOtpClosure2(result, this, requestVo))
        return result.get()!!
    }

    suspend fun ssoLogin(data: LeadData): ResponseResource<*> {
        val ssoDetails = HashMap<String, String>()
        // Only non-null lead fields become metadata entries; for example, leadId "L1" with
        // terminalId and casperId null gives {shipment_id=L1}.
        data.leadId?.let {
            ssoDetails["shipment_id"] = it
        }
        data.terminalId?.let {
            ssoDetails["terminal_id"] = it
        }
        data.casperId?.let {
            ssoDetails["casper_id"] = it
        }
        // pass is null here because SSO has no PIN.
        val loginRequest =
            LoginRequest(pass = null, sourceApp = data.appName, sourceToken = data.tokenId, metaData = ssoDetails)
        // No tokenId is set on this envelope; the source app's token travels in the body as
        // sourceToken instead.
        val requestVo = RetrofitNetworkUtils.createRequestVo(loginRequest)
        requestVo.userIdentifier = data.userIdentifier
        // Values here are non-null, since fcmID is the only entry.
        val additionalParams = HashMap<String, Any>()
        additionalParams["fcmID"] =
            SecurePreferences.getInstance()
                .getString("fcmID", "").toString()
        requestVo.additionalRequestParams = additionalParams
        val result = AtomicReference<ResponseResource<*>?>()
        withContext(Dispatchers.IO, LoginRepositorySsoLoginClosure2(result, this, requestVo))
        return result.get()!!
    }

    suspend fun verifyLoginOtp(
        userIdentifier: String?,
        userInputOtp: String,
        hash: String?
    ): ResponseResource<*> {
        val verifyOTPRequest =
            VerifyOTPRequest(userInputOtp, hash)
        val requestVo = RetrofitNetworkUtils.createRequestVoWithToken(verifyOTPRequest)
        // userIdentifier and hash may both be null and are passed on unchanged.
        requestVo.userIdentifier = userIdentifier
        val result = AtomicReference<ResponseResource<*>?>()
        withContext(Dispatchers.IO, LoginRepositoryVerifyLoginOtpClosure2(result, this, requestVo))
        return result.get()!!
    }

}
