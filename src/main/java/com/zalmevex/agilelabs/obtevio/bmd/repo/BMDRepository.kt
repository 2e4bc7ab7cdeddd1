/*
 * Wraps the BMD device backend calls (eligibility, device info, registration, deregistration, OTP
 * send and verify) as suspend functions that each return a ResponseResource. Each method builds a
 * request value with RetrofitNetworkUtils.createRequestVo, switches to Dispatchers.IO with
 * withContext, and returns what that block produced. Eligibility maps the NetworkResponse inline.
 * The other methods pass an AtomicReference, this repository and the request body to a separate
 * closure class that runs on the IO dispatcher. networkModule is internal so that those closure
 * classes can reach apiService from outside this class.
 */
package com.zalmevex.agilelabs.obtevio.bmd.repo

import com.zalmevex.agilelab.ekyc.repo.model.BMDDeviceDetail
import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource
import com.zalmevex.agilelabs.obtevio.data.bean.bmd.BMDEligibilityRequest
import com.zalmevex.agilelabs.obtevio.data.bean.bmd.BMDOTPSendRequest
import com.zalmevex.agilelabs.obtevio.data.bean.bmd.BMDOTPVerifyRequest
import com.zalmevex.agilelabs.obtevio.data.bean.bmd.BMDSubmitRequest
import com.zalmevex.agilelabs.obtevio.data.bean.bmd.BMDSubmitResponse
import com.zalmevex.agilelabs.obtevio.data.repository.BaseRepository
import com.zalmevex.agilelabs.obtevio.networkController.NetworkModule
import com.zalmevex.agilelabs.obtevio.networkController.NetworkResponse
import com.zalmevex.agilelabs.obtevio.networkController.RetrofitNetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicReference

class BMDRepository(internal val networkModule: NetworkModule) : BaseRepository() {

    /**
     * Builds the eligibility request from the device's maker, model number and serial number,
     * followed by the mobile number, in that constructor order.
     */
    suspend fun checkEligibilityForRegistration(
        bmdDeviceDetail: BMDDeviceDetail,
        mobileNumber: String
    ): ResponseResource<*> {
        val request = BMDEligibilityRequest(
            bmdDeviceDetail.maker,
            bmdDeviceDetail.modelNumber,
            bmdDeviceDetail.serialNumber,
            mobileNumber
        )
        val requestBody = RetrofitNetworkUtils.createRequestVo(request)
        // Assigned inside the IO block. withContext returns only after that block finishes, so the
        // read at the end sees the assigned value.
        var eligibility: ResponseResource<*>? = null

        withContext(Dispatchers.IO) {
            val networkCallResult = doNetworkCall {
                // apiService is force-unwrapped, so a network module without a service throws
                // NullPointerException here, inside the IO block.
                networkModule.apiService!!.checkBmdEligibility(
                    RetrofitNetworkUtils.buildHeaders(),
                    RetrofitNetworkUtils.buildJsonBody(requestBody)
                )
            }
            // Success wraps the response body, which can be null. Error takes its message from
            // errResponse.status and also passes the error response and code. Failure carries only
            // msg and errorCode.
            eligibility = when (networkCallResult) {
                is NetworkResponse.Success -> {
                    ResponseResource.success(networkCallResult.response.body())
                }
                is NetworkResponse.Error -> {
                    ResponseResource.error(
                        networkCallResult.errResponse?.status?.message,
                        networkCallResult.errResponse,
                        networkCallResult.errorCode
                    )
                }
                is NetworkResponse.Failure ->
                    ResponseResource.error<Any>(networkCallResult.msg, networkCallResult.errorCode)
            }
        }
        // Each branch of the when assigns a value, so this is non-null unless the IO block threw,
        // in which case the exception propagates first.
        return eligibility!!
    }

    suspend fun getBMDInfo(): ResponseResource<*> {
        // Sends a request wrapper with no payload, and wraps it as JSON before the IO switch.
        val requestBody = RetrofitNetworkUtils.buildJsonBody(RetrofitNetworkUtils.createRequestVo(null))
        // Filled in by the closure running on the IO dispatcher
        val bmdInfoList = AtomicReference<ResponseResource<*>?>()
        withContext(Dispatchers.IO, BMDRepositoryGetBMDInfoClosure2(bmdInfoList, this, requestBody))
        // Throws NullPointerException if the closure finished without setting the reference.
        return bmdInfoList.get()!!
    }

    suspend fun registerDevice(submitRequest: BMDSubmitRequest): ResponseResource<*> {
        val requestBody = RetrofitNetworkUtils.createRequestVo(submitRequest)
        // Filled in by the closure running on the IO dispatcher
        val registerDeviceResponse = AtomicReference<ResponseResource<*>?>()
        withContext(
            Dispatchers.IO,
            BMDRepositoryRegisterDeviceClosure2(registerDeviceResponse, this, requestBody)
        )
        return registerDeviceResponse.get()!!
    }

    suspend fun deregisterDevice(): ResponseResource<*> {
        // Deregistration reuses the submit request type, with "deregister" as its only constructor
        // argument.
        val requestBody = RetrofitNetworkUtils.createRequestVo(
            BMDSubmitRequest("deregister")
        )
        // Filled in by the closure running on the IO dispatcher
        val registerDeviceResponse = AtomicReference<ResponseResource<*>?>()
        withContext(
            Dispatchers.IO,
            BMDRepositoryDeregisterDeviceClosure2(registerDeviceResponse, this, requestBody)
        )
        return registerDeviceResponse.get()!!
    }

    suspend fun sendOTPForBMD(mobileNumber: String): ResponseResource<*> {
        val requestBody = RetrofitNetworkUtils.createRequestVo(BMDOTPSendRequest(mobileNumber))
        // Filled in by the closure running on the IO dispatcher
        val otpResponse = AtomicReference<ResponseResource<*>?>()
        withContext(Dispatchers.IO, BMDRepositorySendOTPForBMDClosure2(otpResponse, this, requestBody))
        return otpResponse.get()!!
    }

    /**
     * Field names are given so the argument order here cannot mix up the token, msisdn and otp.
     */
    suspend fun verifyOTPForBMD(mobileNumber: String, otp: String, txnID: String): ResponseResource<*> {
        // The caller's txnID becomes otpToken, mobileNumber becomes msisdn and otp becomes
        // otpCode.
        val requestBody =
            RetrofitNetworkUtils.createRequestVo(
                BMDOTPVerifyRequest(
                    otpToken = txnID,
                    msisdn = mobileNumber,
                    otpCode = otp
                )
            )
        // Filled in by the closure running on the IO dispatcher
        val otpResponse = AtomicReference<ResponseResource<*>?>()
        withContext(Dispatchers.IO, BMDRepositoryVerifyOTPForBMDClosure2(otpResponse, this, requestBody))
        return otpResponse.get()!!
    }
}
