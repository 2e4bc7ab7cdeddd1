/*
 * Wraps each backend call of the reverification flow as a suspend function that returns a
 * ResponseResource. Most methods follow one path: build headers from NetworkConstants on the
 * caller's thread, switch to Dispatchers.IO, and pass doNetworkCallV2 a per-endpoint closure
 * object holding this repository, the headers and the request body. The three NetworkResponse
 * outcomes are then mapped: Success carries the body, Error carries the server status message and
 * code (sometimes with error data attached), and Failure carries only a message and code. The
 * submit and pincode methods also read global state from KycReverificationSDK and write into the
 * caller's request objects before sending.
 */
package com.zalmevex.reverification.data.repo

import com.zalmevex.reverification.KycReverificationSDK
import com.zalmevex.reverification.data.BaseResponse
import com.zalmevex.reverification.data.bean.DocumentDetailsBean
import com.zalmevex.reverification.data.bean.GenericReqResData
import com.zalmevex.reverification.data.bean.OtpRequest
import com.zalmevex.reverification.data.bean.OtpResponse
import com.zalmevex.reverification.data.bean.RefereeDetailsBean
import com.zalmevex.reverification.data.bean.RequestParams
import com.zalmevex.reverification.data.bean.RequestParamsSubmit
import com.zalmevex.reverification.data.bean.ReverificationFormData
import com.zalmevex.reverification.data.bean.ReverificationLogsResult
import com.zalmevex.reverification.data.bean.ReverificationSubmitRequest
import com.zalmevex.reverification.data.bean.StaticResult
import com.zalmevex.reverification.data.bean.SubmitReverificationResponse
import com.zalmevex.reverification.data.bean.VerifyMsisdnRequest
import com.zalmevex.reverification.data.bean.VerifyMsisdnResponse
import com.zalmevex.reverification.enduserverification.model.CheckNetworkCircleRequest
import com.zalmevex.reverification.enduserverification.model.CheckNetworkCircleResponse
import com.zalmevex.reverification.model.AddressBeanList
import com.zalmevex.reverification.model.DeclarationBean
import com.zalmevex.reverification.model.FamilyDetailBean
import com.zalmevex.reverification.model.PersonalBean
import com.zalmevex.reverification.model.PinCodeRequest
import com.zalmevex.reverification.model.facevalidation.FaceDedupeRequest
import com.zalmevex.reverification.model.facevalidation.FaceValidationResponseWrapper
import com.zalmevex.reverification.model.pincode.PincodeWrapper
import com.zalmevex.reverification.model.pincode.PostPaidPinCodeResponse
import com.zalmevex.reverification.model.revstaticdata.StaticDataResponseBean
import com.zalmevex.reverification.model.validateposimage.FaceValidationRequest
import com.zalmevex.reverification.model.validateposimage.ValidatePosImageResponse
import com.zalmevex.reverification.network.NetworkConstants
import com.zalmevex.reverification.network.base.NetworkResponse
import com.zalmevex.reverification.network.base.ResponseResource
import com.zalmevex.reverification.network.client.NetworkClient
import com.library.applicationcontroller.model.DeviceOCRBean
import com.library.applicationcontroller.model.ValidateRefreeRequest
import com.library.applicationcontroller.model.ValidateRefreeResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The constructor is internal, so only this module can create the repository. networkClient is
 * also internal and is visible across the module, including to the closure objects that receive
 * this instance.
 */
class ReverificationRepository internal constructor(
    internal val networkClient: NetworkClient
) : BaseRepository() {

    /**
     * Builds the common request envelope. msisdn and interactionId come from the caller and are
     * passed on as given, including null. Line of business and app name are read from
     * KycReverificationSDK each time this runs, so changes to those globals show up in the next
     * request.
     */
    private fun getGenericReqParams(
        msisdn: String?,
        interactionId: String?
    ): GenericReqResData {
        return GenericReqResData(
            msisdn,
            interactionId,
            KycReverificationSDK.lineOfBusiness,
            KycReverificationSDK.appName
        )
    }

    /**
     * journey is copied out of reverificationFormData, so callers must set it before calling this;
     * both submit methods do. RequestParamsSubmit takes reference before familyDetails, which is a
     * different order from this parameter list. Keep both orders in step if either one changes.
     */
    private fun getRequestParamsSubmit(
        reverificationFormData: ReverificationFormData,
        documentsList: ArrayList<DocumentDetailsBean>? = null,
        addressList: ArrayList<AddressBeanList>? = null,
        personalBean: PersonalBean? = null,
        familyDetails: List<FamilyDetailBean>? = null,
        reference: RefereeDetailsBean? = null,
        declaration: List<DeclarationBean>? = null
    ): RequestParamsSubmit {
        return RequestParamsSubmit(
            reverificationFormData.journey,
            reverificationFormData,
            documentsList,
            addressList,
            personalBean,
            reference,
            familyDetails,
            declaration
        )
    }

    /**
     * The verify-MSISDN payload holds only this single string, which is sent as the otp field of
     * RequestParams.
     */
    private fun getRequestParamsVerifyMsisdn(
        otp: String
    ): RequestParams {
        return RequestParams(otp)
    }

    /**
     * Unlike most calls here, the result type is the whole BaseResponse envelope. On an Error, the
     * full error envelope is returned as data so the caller can read its status as well as its
     * result.
     */
    suspend fun checkNetworkCircle(request: CheckNetworkCircleRequest): ResponseResource<BaseResponse<CheckNetworkCircleResponse>> {

        // Built without a circle id, unlike checkPin, checkPinPostpaid and getFaceDedupeStatus,
        // which pass KycReverificationSDK.posCircleId.
        val headers = NetworkConstants.buildHeaders()
        return withContext(Dispatchers.IO) {

            // The closure captures the repository, headers and request. doNetworkCallV2 from
            // BaseRepository runs it and classifies the outcome into one of the three branches
            // below.
            when (val networkResponse =
                doNetworkCallV2(ReverificationRepositoryCheckNetworkCircleResponseResultsClosure1x1(this@ReverificationRepository, headers,request))) {
                is NetworkResponse.Success ->
                    ResponseResource.success(networkResponse.response.body())

                is NetworkResponse.Error -> {
                    // The cast to BaseResponse<CheckNetworkCircleResponse>? is unchecked for the
                    // type argument, so only the envelope type is checked at runtime. A null
                    // errResponse gives null data and a null message.
                    ResponseResource.errorWithData(
                        networkResponse.errResponse?.status?.message,
                        networkResponse.errResponse as BaseResponse<CheckNetworkCircleResponse>?,
                        networkResponse.errorCode
                    )
                }

                is NetworkResponse.Failure -> {
                    // A Failure has no server body, so only its own message and error code are
                    // forwarded.
                    ResponseResource.error(
                        networkResponse.msg,
                        networkResponse.errorCode
                    )
                }
            }
        }
    }

    /**
     * Resolves pincode data for the request. This can change the caller's request object before it
     * is sent.
     */
    suspend fun checkPin(request: PinCodeRequest): ResponseResource<PincodeWrapper> {

        // Headers carry the POS circle id from KycReverificationSDK.
        val headers = NetworkConstants.buildHeaders(KycReverificationSDK.posCircleId)
        // The == true comparison treats a null isCameraPermitted the same as false. When it is
        // true, agentPincode is overwritten with journeyMode, and the caller's object keeps that
        // value after the call returns. When it is false or null, agentPincode stays as the caller
        // set it.
        if (KycReverificationSDK.isCameraPermitted == true)
            request.agentPincode = KycReverificationSDK.journeyMode

        return withContext(Dispatchers.IO) {
            when (val networkResponse =
                doNetworkCallV2(ReverificationRepositoryCheckPinCheckPinCodeResultsClosure1x1(this@ReverificationRepository, headers,request))) {
                is NetworkResponse.Success -> ResponseResource.success(networkResponse.response.body())
                is NetworkResponse.Error -> {
                    // The error body is dropped here and only its status message is kept. That
                    // message is null if either errResponse or its status is null.
                    ResponseResource.error(
                        networkResponse.errResponse?.status?.message,
                        networkResponse.errorCode
                    )
                }

                is NetworkResponse.Failure -> {
                    ResponseResource.error(
                        networkResponse.msg,
                        networkResponse.errorCode
                    )
                }
            }
        }
    }

    /**
     * Postpaid variant of the pincode lookup, keyed only by msisdn. It does not apply the
     * camera-permission override that checkPin uses.
     */
    suspend fun checkPinPostpaid(msisdn:String): ResponseResource<PostPaidPinCodeResponse> {

        val headers = NetworkConstants.buildHeaders(KycReverificationSDK.posCircleId)
        // Only msisdn is set; every other PinCodeRequest field keeps its constructor default.
        val pincode = PinCodeRequest(msisdn = msisdn)
        return withContext(Dispatchers.IO) {
            when (val networkResponse =
                doNetworkCallV2(ReverificationRepositoryCheckPinPostpaidCheckPinPostpaidResultsClosure1x1(this@ReverificationRepository, headers,pincode))) {
                is NetworkResponse.Success -> ResponseResource.success(networkResponse.response.body())
                is NetworkResponse.Error -> {
                    ResponseResource.error(
                        networkResponse.errResponse?.status?.message,
                        networkResponse.errorCode
                    )
                }

                is NetworkResponse.Failure -> {
                    ResponseResource.error(
                        networkResponse.msg,
                        networkResponse.errorCode
                    )
                }
            }
        }
    }

    /**
     * Fetches static data with no request body, using default headers.
     */
    suspend fun fetchDKYCStaticData(): ResponseResource<StaticDataResponseBean> {

        val headers = NetworkConstants.buildHeaders()
        return withContext(Dispatchers.IO) {
            when (val networkResponse =
                doNetworkCallV2( ReverificationRepositoryFetchDKYCStaticDataOtpCommonsResponseResultsClosure1x1(this@ReverificationRepository, headers)) ) {
                is NetworkResponse.Success -> ResponseResource.success(networkResponse.response.body())
                is NetworkResponse.Error -> {
                    ResponseResource.error(
                        networkResponse.errResponse?.status?.message,
                        networkResponse.errorCode
                    )
                }

                is NetworkResponse.Failure -> {
                    ResponseResource.error(
                        networkResponse.msg,
                        networkResponse.errorCode
                    )
                }
            }
        }
    }

    /**
     * This function is used for fetching all status logs.
     */
    suspend fun fetchReverificationAllStatusLogs(
        msisdn: String,
        interactionId: String,
        lob: String,
        rowSize: Int,
        pageNum: Int
    ): ResponseResource<ReverificationLogsResult> {
        // The map becomes the request parameters. Note that pageNum is sent as pageNumber and
        // rowSize as pageSize. For example, rowSize 20 and pageNum 1 give pageSize=20 and
        // pageNumber=1.
        val params: HashMap<String, String> = HashMap()
        // Any exception while filling the map is swallowed. The request still goes out with
        // whatever entries had been added by then.
        try {
            params["msisdn"] = msisdn
            params["interactionId"] = interactionId
            params["pageNumber"] = pageNum.toString()
            params["pageSize"] = rowSize.toString()
            params["lob"] = lob
        } catch (e: Exception) {
        }

        // Only the two log fetches use buildBasicHeaders instead of buildHeaders.
        val headers = NetworkConstants.buildBasicHeaders()
        return withContext(Dispatchers.IO) {

            when (val networkResponse =
                doNetworkCallV2(ReverificationRepositoryFetchReverificationAllStatusLogsFetchReverificationLogsResultsClosure1x1(this@ReverificationRepository, headers,params))) {
                is NetworkResponse.Success -> ResponseResource.success(networkResponse.response.body())
                is NetworkResponse.Error -> {
                    ResponseResource.error(
                        networkResponse.errResponse?.status?.message,
                        networkResponse.errorCode
                    )
                }

                is NetworkResponse.Failure -> {
                    ResponseResource.error(
                        networkResponse.msg,
                        networkResponse.errorCode
                    )
                }
            }
        }
    }

    /**
     * This function is used for fetching reverification logs.
     */
    suspend fun fetchReverificationLogs(
        msisdn: String,
        interactionId: String,
        lob: String,
        rowSize: Int,
        pageNum: Int
    ): ResponseResource<ReverificationLogsResult> {
        // Builds the same parameters as fetchReverificationAllStatusLogs. The two methods differ
        // only in the closure, and so the endpoint, they hand to doNetworkCallV2.
        val params: HashMap<String, String> = HashMap()
        try {
            params["msisdn"] = msisdn
            params["interactionId"] = interactionId
            params["pageNumber"] = pageNum.toString()
            params["pageSize"] = rowSize.toString()
            params["lob"] = lob
        } catch (e: Exception) {
        }

        // Uses basic headers, like the all-status variant.
        val headers = NetworkConstants.buildBasicHeaders()
        return withContext(Dispatchers.IO) {

            when (val networkResponse =
                doNetworkCallV2(ReverificationRepositoryFetchReverificationLogsFetchReverificationLogsResultsClosure1x1(this@ReverificationRepository, headers,params))) {
                is NetworkResponse.Success -> ResponseResource.success(networkResponse.response.body())
                is NetworkResponse.Error -> {
                    ResponseResource.error(
                        networkResponse.errResponse?.status?.message,
                        networkResponse.errorCode
                    )
                }

                is NetworkResponse.Failure -> {
                    ResponseResource.error(
                        networkResponse.msg,
                        networkResponse.errorCode
                    )
                }
            }
        }
    }

    suspend fun fetchStatic(
        msisdn: String,
        interactionId: String,
    ): ResponseResource<StaticResult> {
        // The body is a JSONObject with msisdn and interactionId, rather than a typed bean.
        val jsonObject = JSONObject()

        // An exception from put is swallowed, and the call proceeds with a partly filled object.
        try {
            jsonObject.put("msisdn", msisdn)
            jsonObject.put("interactionId", interactionId)
        } catch (e: Exception) {
        }

        val headers = NetworkConstants.buildHeaders()
        return withContext(Dispatchers.IO) {
            when (val networkResponse =
                doNetworkCallV2(ReverificationRepositoryFetchStaticFetchStaticSubmitResponseResultsClosure1x1(this@ReverificationRepository, headers,jsonObject))) {

                is NetworkResponse.Success -> ResponseResource.success(networkResponse.response.body())
                is NetworkResponse.Error -> {
                    ResponseResource.error(
                        networkResponse.errResponse?.status?.message,
                        networkResponse.errorCode
                    )
                }
                is NetworkResponse.Failure -> {
                    ResponseResource.error(
                        networkResponse.msg,
                        networkResponse.errorCode
                    )
                }
            }
        }
    }

    /**
     * Uses the circle-id headers. On an Error, the data passed back is the error envelope's result
     * field, not the whole envelope.
     */
    suspend fun getFaceDedupeStatus(request: FaceDedupeRequest): ResponseResource<FaceValidationResponseWrapper> {
        val headers = NetworkConstants.buildHeaders(KycReverificationSDK.posCircleId)
        return withContext(Dispatchers.IO) {
            when (val networkResponse =
                doNetworkCallV2(ReverificationRepositoryGetFaceDedupeStatusOtpCommonsResponseResultsClosure1x1(this@ReverificationRepository, headers,request))) {

                is NetworkResponse.Success -> ResponseResource.success(networkResponse.response.body())
                is NetworkResponse.Error -> {
                    // FaceValidationResponseWrapper is not generic, so this cast is checked at
                    // runtime. A null result gives null data, and a result of any other type makes
                    // the cast throw inside this coroutine.
                    ResponseResource.errorWithData(
                        networkResponse.errResponse?.status?.message,
                        networkResponse.errResponse?.result as FaceValidationResponseWrapper?,
                        networkResponse.errorCode
                    )
                }

                is NetworkResponse.Failure -> {
                    ResponseResource.error(
                        networkResponse.msg,
                        networkResponse.errorCode
                    )
                }
            }
        }
    }

    /**
     * Sends an OTP request with default headers. On an Error, the envelope's result is returned as
     * data so the caller can still read OTP details from a failed response.
     */
    suspend fun otpCommons(request: OtpRequest): ResponseResource<OtpResponse> {
        val headers = NetworkConstants.buildHeaders()

        return withContext(Dispatchers.IO) {
            when (val networkResponse =
                doNetworkCallV2(ReverificationRepositoryOtpCommonsOtpCommonsResponseResultsClosure1x1(this@ReverificationRepository, headers,request))) {

                is NetworkResponse.Success -> ResponseResource.success(networkResponse.response.body())
                is NetworkResponse.Error -> {
                    // A null result gives null data; any non-null result must be an OtpResponse or
                    // the cast throws.
                    ResponseResource.errorWithData(
                        networkResponse.errResponse?.status?.message,
                        networkResponse.errResponse?.result as OtpResponse?,
                        networkResponse.errorCode
                    )
                }

                is NetworkResponse.Failure -> {
                    ResponseResource.error(
                        networkResponse.msg,
                        networkResponse.errorCode
                    )
                }
            }
        }
    }

    /**
     * Submits a full KYC reverification. The form data is changed in place, and the caller's
     * object keeps those changes after the call.
     */
    suspend fun submitFullKYCReverification(
        reverificationFormData: ReverificationFormData,
        documentsList: ArrayList<DocumentDetailsBean>?,
        addressList: ArrayList<AddressBeanList>? = null,
        personalBean: PersonalBean? = null,
        familyDetails: List<FamilyDetailBean>? = null,
        reference: RefereeDetailsBean? = null,
        declaration: List<DeclarationBean>? = null
    ): ResponseResource<SubmitReverificationResponse> {

        // Must run before getRequestParamsSubmit, which copies journey into the submit parameters;
        // setting it afterwards would leave the old journey in the request.
        reverificationFormData.journey = "FULL_KYC"

        // Both roaming and dummyRoaming take the SDK's isOffline value, so they are always equal
        // after this method runs.
        reverificationFormData.roaming = KycReverificationSDK.isOffline
        reverificationFormData.dummyRoaming = KycReverificationSDK.isOffline

        // The envelope pairs the generic msisdn/interactionId/lob/app params with the full submit
        // params. Any optional list or bean left at null is passed through as null.
        val request = ReverificationSubmitRequest(
            getGenericReqParams(
                reverificationFormData.msisdn,
                reverificationFormData.interactionId

            ), getRequestParamsSubmit(
                reverificationFormData,
                documentsList,
                addressList,
                personalBean,
                familyDetails,
                reference,
                declaration
            )
        )

        // Headers are built after the request body. Neither step depends on the other.
        val headers = NetworkConstants.buildHeaders()
        return withContext(Dispatchers.IO) {
            when (val networkResponse =
                doNetworkCallV2(ReverificationRepositorySubmitFullKYCReverificationSubmitLimitedReverificationSubmitResponseResultsClosure1x1(this@ReverificationRepository, headers,request))) {
                is NetworkResponse.Success -> ResponseResource.success(networkResponse.response.body())
                is NetworkResponse.Error -> {
                    // Errors from the submit endpoint keep only the status message and code.
                    ResponseResource.error(
                        networkResponse.errResponse?.status?.message,
                        networkResponse.errorCode
                    )
                }

                is NetworkResponse.Failure -> {
                    ResponseResource.error(
                        networkResponse.msg,
                        networkResponse.errorCode
                    )
                }
            }
   }
    }

    /**
     * Submits a limited reverification. It sets journey and kycType on the caller's form data in
     * place before building the request.
     */
    suspend fun submitLimitedReverification(reverificationFormData: ReverificationFormData): ResponseResource<SubmitReverificationResponse> {

        // Set before getRequestParamsSubmit copies journey, for the same reason as in the full KYC
        // submit.
        reverificationFormData.journey = "LIMITED_KYC"
        reverificationFormData.kycType = "DKYC"

        // roaming and dummyRoaming both mirror isOffline, as in the full submit.
        reverificationFormData.roaming = KycReverificationSDK.isOffline
        reverificationFormData.dummyRoaming = KycReverificationSDK.isOffline

        // Reads the saved address from the SDK communicator at submit time rather than taking it
        // as an argument.
        val addressCommunicator = (KycReverificationSDK.communicator.getSavedAddressList())

        // Only addressList is filled. Documents, personal, family, reference and declaration stay
        // null. A null saved address gives a null list; otherwise the list holds exactly one
        // element.
        val request = ReverificationSubmitRequest(
            getGenericReqParams(
                reverificationFormData.msisdn,
                reverificationFormData.interactionId
            )
            ,getRequestParamsSubmit(
                reverificationFormData,
                addressList = addressCommunicator?.let { arrayListOf(it) }
            )
        )

        // Default headers, the same as the full KYC submit.
        val headers = NetworkConstants.buildHeaders()
        return withContext(Dispatchers.IO) {
            when (val networkResponse =
                doNetworkCallV2(ReverificationRepositorySubmitLimitedReverificationSubmitLimitedReverificationSubmitResponseResultsClosure1x1(this@ReverificationRepository, headers,request))) {
                is NetworkResponse.Success -> ResponseResource.success(networkResponse.response.body())
                is NetworkResponse.Error -> {
                    ResponseResource.error(
                        networkResponse.errResponse?.status?.message,
                        networkResponse.errorCode
                    )
                }

                is NetworkResponse.Failure -> {
                    ResponseResource.error(
                        networkResponse.msg,
                        networkResponse.errorCode
                    )
                }
            }
        }
    }

    /**
     * Sends a POS image validation request with default headers. Errors return only the status
     * message and code, with no data.
     */
    suspend fun validatePosImage(request: FaceValidationRequest): ResponseResource<ValidatePosImageResponse> {
        val headers = NetworkConstants.buildHeaders()
        return withContext(Dispatchers.IO) {
            when (val networkResponse =
                doNetworkCallV2(ReverificationRepositoryValidatePosImageCheckPinCodeResultsClosure1x1(this@ReverificationRepository, headers,request))) {

                is NetworkResponse.Success -> ResponseResource.success(networkResponse.response.body())
                is NetworkResponse.Error -> {
                    ResponseResource.error(
                        networkResponse.errResponse?.status?.message,
                        networkResponse.errorCode
                    )
                }

                is NetworkResponse.Failure -> {
                    ResponseResource.error(
                        networkResponse.msg,
                        networkResponse.errorCode
                    )
                }
            }
        }
    }

    /**
     * Validates referee details. On an Error, the envelope's result is returned as data so the
     * caller can inspect why validation failed.
     */
    suspend fun validateReferee(request: ValidateRefreeRequest): ResponseResource<ValidateRefreeResponse> {
        val headers = NetworkConstants.buildHeaders()
        return withContext(Dispatchers.IO) {

            when (val networkResponse =
                doNetworkCallV2(ReverificationRepositoryValidateRefereeResponseResultsClosure1x1(this@ReverificationRepository, headers,request))) {
                is NetworkResponse.Success ->   ResponseResource.success(networkResponse.response.body())
                is NetworkResponse.Error ->  {
                    // A null result gives null data; a non-null result of another type makes this
                    // checked cast throw.
                    ResponseResource.errorWithData(
                        networkResponse.errResponse?.status?.message,
                        networkResponse.errResponse?.result as ValidateRefreeResponse?,
                        networkResponse.errorCode
                    )
                }

                is NetworkResponse.Failure -> {
                    ResponseResource.error(
                        networkResponse.msg,
                        networkResponse.errorCode
                    )
                }
            }
        }
    }

    fun executeOCRScan(
        uniqueId: String,
        frontImage: String,
        backImage: String,
        docName: String,
        qrScanXMLString: String,
        lob: String,
        frontOCRBean: DeviceOCRBean,
        backOCRBean: DeviceOCRBean
    ) {
        // No operation is performed.
    }

    /**
     * Checks an MSISDN. The verifyMsisdn argument is sent as the otp field of RequestParams,
     * alongside the generic msisdn and interactionId params.
     */
    suspend fun verifyMsisdnV2(
        msisdn:String,
        interactionId:String,
        verifyMsisdn: String
    ): ResponseResource<BaseResponse<VerifyMsisdnResponse>> {

        val request = VerifyMsisdnRequest(
            getGenericReqParams(msisdn,interactionId),
            getRequestParamsVerifyMsisdn(verifyMsisdn)
        )

        // Default headers, built after the request body is assembled.
        val headers = NetworkConstants.buildHeaders()
        return withContext(Dispatchers.IO) {
            when (val networkResponse =
                doNetworkCallV2(ReverificationRepositoryVerifyMsisdnV2VerifyMsisdnResponseResourceResultsClosure1x1(this@ReverificationRepository, headers,request))) {
                is NetworkResponse.Success ->     ResponseResource.success(networkResponse.response.body())
                is NetworkResponse.Error ->   ResponseResource.errorWithData(
                    networkResponse.errResponse?.status?.message,
                    networkResponse.errResponse as BaseResponse<VerifyMsisdnResponse>?,
                    networkResponse.errorCode
                )

                is NetworkResponse.Failure -> {
                    ResponseResource.error(
                        networkResponse.msg,
                        networkResponse.errorCode
                    )
                }
            }
        }
    }
}
