/*
 * Wraps each end-user KYC backend call in a suspend method with the same steps: build headers,
 * switch to the IO dispatcher, give doNetworkCallV2 a per-endpoint closure object made from this
 * repository, the headers and the request, then turn the resulting NetworkResponse into a
 * ResponseResource. A Success keeps the response body, and an Error or Failure becomes an error
 * resource with a message and errorCode. Three methods also keep the parsed error body as data.
 * The methods hold no mutable state of their own and can be called in any order, though most read
 * KycReverificationSDK values at call time to build their headers.
 */
package com.zalmevex.reverification.enduserverification.kycverification.repo

import com.zalmevex.reverification.KycReverificationSDK
import com.zalmevex.reverification.data.BaseResponse
import com.zalmevex.reverification.data.bean.DocumentDetailsBean
import com.zalmevex.reverification.data.bean.OtpRequest
import com.zalmevex.reverification.data.bean.OtpResponse
import com.zalmevex.reverification.data.bean.ReverificationFormData
import com.zalmevex.reverification.data.repo.BaseRepository
import com.zalmevex.reverification.enduserverification.model.AadhaarOperatorResponseBean
import com.zalmevex.reverification.enduserverification.model.COCPEndUserSubmitRequest
import com.zalmevex.reverification.enduserverification.model.CheckEligibilityResponse
import com.zalmevex.reverification.enduserverification.model.CheckNetworkCircleRequest
import com.zalmevex.reverification.enduserverification.model.CheckNetworkCircleResponse
import com.zalmevex.reverification.enduserverification.model.CocpStaticDkycRequest
import com.zalmevex.reverification.enduserverification.model.CommonsRequest
import com.zalmevex.reverification.enduserverification.model.EndUserKYCSubmitResponse
import com.zalmevex.reverification.enduserverification.model.GenerateCafRequest
import com.zalmevex.reverification.enduserverification.model.GenerateCafResponse
import com.zalmevex.reverification.enduserverification.model.GenericCocpRequest
import com.zalmevex.reverification.enduserverification.model.MnpDetails
import com.zalmevex.reverification.enduserverification.model.UpcOcrResponse
import com.zalmevex.reverification.enduserverification.model.kycverification.CocpDkycStaticResponse
import com.zalmevex.reverification.model.AddressBeanList
import com.zalmevex.reverification.model.DeclarationBean
import com.zalmevex.reverification.model.PersonalBean
import com.zalmevex.reverification.model.PinCodeRequest
import com.zalmevex.reverification.model.facevalidation.FaceDedupeRequest
import com.zalmevex.reverification.model.facevalidation.FaceValidationResponseWrapper
import com.zalmevex.reverification.model.pincode.PincodeWrapper
import com.zalmevex.reverification.model.pincode.PostPaidPinCodeResponse
import com.zalmevex.reverification.model.validateposimage.FaceValidationRequest
import com.zalmevex.reverification.model.validateposimage.ValidatePosImageResponse
import com.zalmevex.reverification.network.NetworkConstants
import com.zalmevex.reverification.network.base.NetworkResponse
import com.zalmevex.reverification.network.base.ResponseResource
import com.zalmevex.reverification.network.client.NetworkClient
import com.zalmevex.reverification.network.utils.buildRequestData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONObject

/**
 * Repository for the end-user KYC screens, built on BaseRepository, which supplies
 * doNetworkCallV2. Every public method here is a suspend function, so callers must be inside a
 * coroutine; each one does its own dispatcher switch, so it can be called from the main thread.
 * networkClient is internal, so code elsewhere in the same module can reach it, not only this
 * class.
 */
class EndUserKYCRepo(internal val networkClient: NetworkClient) : BaseRepository() {
    /**
     * Sends one pincode wrapped in a typed PinCodeRequest, so the body's shape comes from that
     * class, unlike checkPinPostpaid. Returns a PostPaidPinCodeResponse on success, or an error
     * resource with errorCode and a possibly null message.
     */
    suspend fun checkPinCodeV2(pinCode: String): ResponseResource<PostPaidPinCodeResponse> {
        // posCircleId is read from the SDK object on every call, so a circle changed between calls
        // is picked up by the next request. If it is null at that moment, the header builder gets
        // null.
        val headers = NetworkConstants.buildHeaders(posCircleId = KycReverificationSDK.posCircleId)
        val pinCodeRequest = PinCodeRequest(userPincode = pinCode)
        // Headers and the request are built on the caller's thread, and only the network round
        // trip and result mapping run on Dispatchers.IO. withContext then resumes the caller on
        // its own context with the returned resource.
        return withContext(Dispatchers.IO) {
            // Each branch leaves the lambda through return@withContext, so the first matching type
            // decides the result. In an Error branch, the message is found through two safe calls,
            // errResponse?.status?.message, so a missing error body or missing status gives a null
            // message while errorCode is still kept.
            when (val response = doNetworkCallV2(
                EndUserKYCRepoCheckPinCodeV2CheckPinPostpaidResultsClosure1x1(this@EndUserKYCRepo, headers, pinCodeRequest)
            )) {
                is NetworkResponse.Success -> return@withContext(ResponseResource.success(response.response.body()))
                is NetworkResponse.Error -> return@withContext(
                    ResponseResource.error(
                        response.errResponse?.status?.message,
                        response.errorCode
                    )
                )
                is NetworkResponse.Failure -> return@withContext(
                    ResponseResource.error(
                        response.msg,
                        response.errorCode
                    )
                )
            }
        }
    }

    /**
     * Passes the caller's CocpStaticDkycRequest to the closure unchanged and maps the outcome the
     * same way as checkPinCodeV2. No SDK state is added to the body, only the posCircleId header.
     */
    suspend fun fetchCOCPDKYCStaticData(request: CocpStaticDkycRequest): ResponseResource<CocpDkycStaticResponse> {
        val headers = NetworkConstants.buildHeaders(posCircleId = KycReverificationSDK.posCircleId)
        return withContext(Dispatchers.IO) {
            when (val response = doNetworkCallV2(
                EndUserKYCRepoFetchCOCPDKYCStaticDataCocpDkycStaticResponseResultsClosure1x1(this@EndUserKYCRepo, headers, request)
            )) {
                is NetworkResponse.Success -> return@withContext(ResponseResource.success(response.response.body()))
                is NetworkResponse.Error -> return@withContext(
                    ResponseResource.error(
                        response.errResponse?.status?.message,
                        response.errorCode
                    )
                )

                is NetworkResponse.Failure -> return@withContext(
                    ResponseResource.error(
                        response.msg,
                        response.errorCode
                    )
                )
            }
        }
    }

    /**
     * One of three methods built with buildHeaders() and no posCircleId argument, so the circle
     * header is left to the builder's defaults.
     */
    suspend fun checkNetworkCircle(request: CheckNetworkCircleRequest): ResponseResource<BaseResponse<CheckNetworkCircleResponse>> {
        val headers = NetworkConstants.buildHeaders()
        return withContext(Dispatchers.IO) {
            // On Error, this method uses errorWithData instead of error, so the caller gets both
            // the message and errResponse cast to BaseResponse<CheckNetworkCircleResponse>. For
            // example, a null errResponse gives a null message, null data and only the errorCode.
            when (val response = doNetworkCallV2(
                EndUserKYCRepoCheckNetworkCircleResponseResultsClosure1x1(this@EndUserKYCRepo, headers, request)
            )
            ) {
                is NetworkResponse.Success -> return@withContext(ResponseResource.success(response.response.body()))
                is NetworkResponse.Error -> return@withContext(
                    ResponseResource.errorWithData<BaseResponse<CheckNetworkCircleResponse>>(
                        response.errResponse?.status?.message,
                        response.errResponse as BaseResponse<CheckNetworkCircleResponse>?,
                        response.errorCode
                    )
                )
                is NetworkResponse.Failure -> return@withContext(
                    ResponseResource.error(
                        response.msg,
                        response.errorCode
                    )
                )
            }
        }
    }

    /**
     * Sends the caller's PinCodeRequest object itself rather than a copy, so any field set on it
     * here is still visible to the caller after the call returns.
     */
    suspend fun checkPin(request: PinCodeRequest): ResponseResource<PincodeWrapper> {
        val headers = NetworkConstants.buildHeaders(posCircleId = KycReverificationSDK.posCircleId)
        if (KycReverificationSDK.isCameraPermitted == true) {
            request.agentPincode = KycReverificationSDK.journeyMode
        }
        // The result mapping matches checkPinCodeV2, but the success body is a PincodeWrapper, not
        // a PostPaidPinCodeResponse.
        return withContext(Dispatchers.IO) {
            when (val response = doNetworkCallV2(
                EndUserKYCRepoCheckPinCheckPinCodeResultsClosure1x1(this@EndUserKYCRepo, headers, request)
            )) {
                is NetworkResponse.Success -> return@withContext(ResponseResource.success(response.response.body()))
                is NetworkResponse.Error -> return@withContext(
                    ResponseResource.error(
                        response.errResponse?.status?.message,
                        response.errorCode
                    )
                )
                is NetworkResponse.Failure -> return@withContext(
                    ResponseResource.error(
                        response.msg,
                        response.errorCode
                    )
                )
            }
        }
    }

    /**
     * Gets the same PostPaidPinCodeResponse type as checkPinCodeV2, but builds the body by hand as
     * an org.json JSONObject instead of a PinCodeRequest.
     */
    suspend fun checkPinPostpaid(pinCode: String): ResponseResource<PostPaidPinCodeResponse> {
        val headers = NetworkConstants.buildHeaders(posCircleId = KycReverificationSDK.posCircleId)
        // The body has one key, userPincode. A pinCode of "560001" becomes
        // {"userPincode":"560001"} before it reaches the closure.
        val pinCodeRequest = JSONObject()
        try {
            pinCodeRequest.put("userPincode", pinCode)
        } catch (e: Exception) {
        }
        // Headers and the JSON body are ready before the dispatcher switch, so the IO block only
        // runs the call and maps the result.
        return withContext(Dispatchers.IO) {
            when (val response = doNetworkCallV2(
                EndUserKYCRepoCheckPinPostpaidCheckPinPostpaidResultsClosure1x1(this@EndUserKYCRepo, headers, pinCodeRequest)
            )) {
                is NetworkResponse.Success -> return@withContext(ResponseResource.success(response.response.body()))
                is NetworkResponse.Error -> return@withContext(
                    ResponseResource.error(
                        response.errResponse?.status?.message,
                        response.errorCode
                    )
                )
                is NetworkResponse.Failure -> return@withContext(
                    ResponseResource.error(
                        response.msg,
                        response.errorCode
                    )
                )
            }
        }
    }

    /**
     * Takes only the inner GenerateCafRequest.RequestParams and gives those params straight to the
     * closure; this method builds no outer request object.
     */
    suspend fun generateCaf(params: GenerateCafRequest.RequestParams): ResponseResource<GenerateCafResponse> {
        val headers = NetworkConstants.buildHeaders(posCircleId = KycReverificationSDK.posCircleId)
        return withContext(Dispatchers.IO) {
            when (val response = doNetworkCallV2(
                EndUserKYCRepoGenerateCafGenerateCafResultsClosure1x1(this@EndUserKYCRepo, headers, params)
            )) {
                is NetworkResponse.Success -> return@withContext(ResponseResource.success(response.response.body()))
                is NetworkResponse.Error -> return@withContext(
                    ResponseResource.error(
                        response.errResponse?.status?.message,
                        response.errorCode
                    )
                )
                is NetworkResponse.Failure -> return@withContext(
                    ResponseResource.error(
                        response.msg,
                        response.errorCode
                    )
                )
            }
        }
    }

    /**
     * Checks eligibility for one mobile number. The success body is a CheckEligibilityResponse,
     * and failures come back as plain error resources with no data.
     */
    suspend fun operatorEligibility(mobileNumber: String): ResponseResource<CheckEligibilityResponse> {
        val headers = NetworkConstants.buildHeaders(posCircleId = KycReverificationSDK.posCircleId)
        // eligibilitySource and status are fixed at "mnp" and "Postpaid", so only mobileNumber
        // comes from the caller; other CommonsRequest fields keep their defaults.
        val operatorRequest = CommonsRequest(eligibilitySource = "mnp", mobileNumber = mobileNumber, status = "Postpaid")
        return withContext(Dispatchers.IO) {
            when (val response = doNetworkCallV2(
                EndUserKYCRepoOperatorEligibilityCheckEligibilityResponseResultsClosure1x1(this@EndUserKYCRepo, headers, operatorRequest)
            )) {
                is NetworkResponse.Success -> return@withContext(ResponseResource.success(response.response.body()))
                is NetworkResponse.Error -> return@withContext(
                    ResponseResource.error(
                        response.errResponse?.status?.message,
                        response.errorCode
                    )
                )
                is NetworkResponse.Failure -> return@withContext(
                    ResponseResource.error(
                        response.msg,
                        response.errorCode
                    )
                )
            }
        }
    }

    /**
     * Fetches operator details by service request, operator and code, and returns an
     * AadhaarOperatorResponseBean on success.
     */
    suspend fun operatorInfo(serviceRequestId: String, operatorId: String, traiCode: String): ResponseResource<AadhaarOperatorResponseBean> {
        val headers = NetworkConstants.buildHeaders(posCircleId = KycReverificationSDK.posCircleId)
        // The same CommonsRequest type as operatorEligibility, but only operatorId,
        // serviceRequestId and traiCode are filled here; the eligibility fields keep their
        // defaults.
        val operatorRequest = CommonsRequest(operatorId = operatorId, serviceRequestId = serviceRequestId, traiCode = traiCode)
        return withContext(Dispatchers.IO) {
            when (val response = doNetworkCallV2(
                EndUserKYCRepoOperatorInfoOperatorInfoResultsClosure1x1(this@EndUserKYCRepo, headers, operatorRequest)
            )) {
                is NetworkResponse.Success -> return@withContext(ResponseResource.success(response.response.body()))
                is NetworkResponse.Error -> return@withContext(
                    ResponseResource.error(
                        response.errResponse?.status?.message,
                        response.errorCode
                    )
                )
                is NetworkResponse.Failure -> return@withContext(
                    ResponseResource.error(
                        response.msg,
                        response.errorCode
                    )
                )
            }
        }
    }

    /**
     * The only method that gives the closure a bare String instead of a request object. upcCode is
     * passed through exactly as given, with no trimming or checks.
     */
    suspend fun parseUPCCode(upcCode: String): ResponseResource<UpcOcrResponse> {
        val headers = NetworkConstants.buildHeaders(posCircleId = KycReverificationSDK.posCircleId)
        return withContext(Dispatchers.IO) {
            when (val response = doNetworkCallV2(
                EndUserKYCRepoParseUPCCodeCheckPinPostpaidResultsClosure1x1(this@EndUserKYCRepo, headers, upcCode)
            )) {
                is NetworkResponse.Success -> return@withContext(ResponseResource.success(response.response.body()))
                is NetworkResponse.Error -> return@withContext(
                    ResponseResource.error(
                        response.errResponse?.status?.message,
                        response.errorCode
                    )
                )
                is NetworkResponse.Failure -> return@withContext(
                    ResponseResource.error(
                        response.msg,
                        response.errorCode
                    )
                )
            }
        }
    }

    /**
     * Like checkNetworkCircle and otpCommons, the Error branch keeps the error body. Here
     * errResponse is cast to FaceValidationResponseWrapper and returned as data next to the status
     * message.
     */
    suspend fun getFaceDedupeStatus(request: FaceDedupeRequest): ResponseResource<FaceValidationResponseWrapper> {
        val headers = NetworkConstants.buildHeaders(posCircleId = KycReverificationSDK.posCircleId)
        return withContext(Dispatchers.IO) {
            when (val response = doNetworkCallV2(
                EndUserKYCRepoGetFaceDedupeStatusFaceDedupeCommonsResponseResultsClosure1x1(this@EndUserKYCRepo, headers, request)
            )) {
                is NetworkResponse.Success -> return@withContext(ResponseResource.success(response.response.body()))
                is NetworkResponse.Error -> return@withContext(
                    ResponseResource.errorWithData(
                        response.errResponse?.status?.message,
                        response.errResponse as FaceValidationResponseWrapper?,
                        response.errorCode
                    )
                )
                is NetworkResponse.Failure -> return@withContext(
                    ResponseResource.error(
                        response.msg,
                        response.errorCode
                    )
                )
            }
        }
    }

    /**
     * Every argument is nullable and goes into the request without checks, so a null list or bean
     * is sent as null in the request object.
     */
    suspend fun submitEndUserVerification(
        mobileNumber: String?,
        reverificationFormData: ReverificationFormData?,
        documentList: ArrayList<DocumentDetailsBean>?,
        posImageList: ArrayList<AddressBeanList>?,
        personalDetails: PersonalBean?,
        otherList: List<DeclarationBean>?,
        mnpDetails: MnpDetails?
    ): ResponseResource<EndUserKYCSubmitResponse> {
        // The outer GenericCocpRequest pairs the shared data from buildRequestData() with this
        // journey's COCPEndUserSubmitRequest. buildRequestData() runs on the caller's thread
        // before the IO switch, so whatever it reads is taken at that moment.
        val request = GenericCocpRequest(
            genericReqData = buildRequestData(),
            requestParams = COCPEndUserSubmitRequest(
                journey = mobileNumber,
                reverificationFormData = reverificationFormData,
                documentDetailsBeanList = documentList,
                addressBeanList = posImageList,
                personalBean = personalDetails,
                declaration = otherList,
                mnpDetails = mnpDetails
            )
        )
        // Unlike the other methods, headers are built after the request object. Neither step uses
        // the other's result, so their order does not change the outcome.
        val headers = NetworkConstants.buildHeaders(posCircleId = KycReverificationSDK.posCircleId)
        return withContext(Dispatchers.IO) {
            when (val response = doNetworkCallV2(
                EndUserKYCRepoSubmitEndUserVerificationEndUserReverificationResponseResultsClosure1x1(this@EndUserKYCRepo, headers, request)
            )) {
                is NetworkResponse.Success -> return@withContext(ResponseResource.success(response.response.body()))
                is NetworkResponse.Error -> return@withContext(
                    ResponseResource.error(
                        response.errResponse?.status?.message,
                        response.errorCode
                    )
                )
                is NetworkResponse.Failure -> return@withContext(
                    ResponseResource.error(
                        response.msg,
                        response.errorCode
                    )
                )
            }
        }
    }

    /**
     * Sends an OtpRequest with headers that have no posCircleId. On Error, the caller gets the
     * error body as an OtpResponse through errorWithData, along with the status message and
     * errorCode.
     */
    suspend fun otpCommons(request: OtpRequest): ResponseResource<OtpResponse> {
        val headers = NetworkConstants.buildHeaders()
        return withContext(Dispatchers.IO) {
            when (val response = doNetworkCallV2(
                EndUserKYCRepoOtpCommonsOtpCommonsResponseResultsClosure1x1(this@EndUserKYCRepo, headers, request)
            )) {
                is NetworkResponse.Success -> return@withContext(ResponseResource.success(response.response.body()))
                is NetworkResponse.Error -> return@withContext(
                    ResponseResource.errorWithData(
                        response.errResponse?.status?.message,
                        response.errResponse as OtpResponse?,
                        response.errorCode
                    )
                )
                is NetworkResponse.Failure -> return@withContext(
                    ResponseResource.error(
                        response.msg,
                        response.errorCode
                    )
                )
            }
        }
    }

    /**
     * Sends a FaceValidationRequest with headers that have no posCircleId, and returns a
     * ValidatePosImageResponse on success.
     */
    suspend fun validatePosImage(request: FaceValidationRequest): ResponseResource<ValidatePosImageResponse> {
        val headers = NetworkConstants.buildHeaders()
        return withContext(Dispatchers.IO) {
            // Unlike getFaceDedupeStatus, this face call's Error branch drops the error body: only
            // the status message and errorCode reach the caller, and Failure gives msg and
            // errorCode.
            when (val response = doNetworkCallV2(
                EndUserKYCRepoValidatePosImageCheckPinCodeResultsClosure1x1(this@EndUserKYCRepo, headers, request)
            )) {
                is NetworkResponse.Success -> return@withContext(ResponseResource.success(response.response.body()))
                is NetworkResponse.Error -> return@withContext(
                    ResponseResource.error(
                        response.errResponse?.status?.message,
                        response.errorCode
                    )
                )
                is NetworkResponse.Failure -> return@withContext(
                    ResponseResource.error(
                        response.msg,
                        response.errorCode
                    )
                )
            }
        }
    }
}
