/*
 * Declares the Retrofit endpoints for shared services: referee validation, OTP operations, image
 * checks, UPC parsing, reconnect eligibility and network circle lookup. All are POST calls taking
 * per-call headers, and HTTP error statuses come back as a Response rather than an exception.
 */
package com.zalmevex.reverification.network.service

import com.zalmevex.reverification.data.BaseResponse
import com.zalmevex.reverification.data.bean.OtpResponse
import com.zalmevex.reverification.enduserverification.model.CheckEligibilityResponse
import com.zalmevex.reverification.enduserverification.model.CheckNetworkCircleRequest
import com.zalmevex.reverification.enduserverification.model.CheckNetworkCircleResponse
import com.zalmevex.reverification.enduserverification.model.CommonsRequest
import com.zalmevex.reverification.enduserverification.model.UpcOcrResponse
import com.zalmevex.reverification.model.facevalidation.FaceValidationResponseWrapper
import com.zalmevex.reverification.model.validateposimage.ValidatePosImageResponse
import com.library.applicationcontroller.model.ValidateRefreeRequest
import com.library.applicationcontroller.model.ValidateRefreeResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface CommonsAPIService {

    /**
     * The request and response types for this call come from the applicationcontroller library
     * rather than this module's models.
     */
    @POST("referee/validate")
    suspend fun validateReferee(
        @HeaderMap headers: Map<String, String>,
        @Body request: ValidateRefreeRequest
    ): Response<ValidateRefreeResponse>

    @POST("api/v2/otp/operations")
    suspend fun submitOtpOperations(
        @HeaderMap headers: Map<String, String>,
        @Body body: Any
    ): Response<OtpResponse>

    /**
     * A path that starts with a slash resolves against the host root and replaces any path in the
     * base URL, while the first two calls here are relative to the base URL's path.
     */
    @POST("/ecaf-commons/api/v2/image/nonAadhaar/imageResult")
    suspend fun getNonAadhaarImageResult(
        @HeaderMap headers: Map<String, String>,
        @Body body: Any
    ): Response<FaceValidationResponseWrapper>

    @POST("/ecaf-commons/api/v2/image/posAndUserImageValidations")
    suspend fun validatePosAndUserImages(
        @HeaderMap headers: Map<String, String>,
        @Body body: Any
    ): Response<ValidatePosImageResponse>

    /**
     * Like the two calls below it, this one takes a CommonsRequest, whereas the image calls above
     * accept any body.
     */
    @POST("/ecaf-commons/api/v2/image/parse-upc-code")
    suspend fun parseUpcCode(
        @HeaderMap headers: Map<String, String>,
        @Body request: CommonsRequest
    ): Response<UpcOcrResponse>

    @POST("/ecaf-commons/api/v1/reconnect/checkEligibility")
    suspend fun checkReconnectEligibility(
        @HeaderMap headers: Map<String, String>,
        @Body request: CommonsRequest
    ): Response<CheckEligibilityResponse>

    /**
     * The circle result arrives wrapped in BaseResponse.
     */
    @POST("/ecaf-commons/network/circle/check")
    suspend fun checkNetworkCircle(
        @HeaderMap headers: Map<String, String>,
        @Body request: CheckNetworkCircleRequest
    ): Response<BaseResponse<CheckNetworkCircleResponse>>
}
