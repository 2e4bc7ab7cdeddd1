/*
 * Declares the Retrofit endpoints under orion-prepaid for pin checks, static data and operator
 * info, each taking per-call headers.
 */
package com.zalmevex.reverification.network.service

import com.zalmevex.reverification.enduserverification.model.AadhaarOperatorResponseBean
import com.zalmevex.reverification.enduserverification.model.CommonsRequest
import com.zalmevex.reverification.model.PinCodeRequest
import com.zalmevex.reverification.model.pincode.PincodeWrapper
import com.zalmevex.reverification.model.revstaticdata.StaticDataResponseBean
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface OrionAPIService {

    @POST("orion-prepaid/checkPin/v1")
    suspend fun checkPin(
        @HeaderMap headers: Map<String, String>,
        @Body request: PinCodeRequest
    ): Response<PincodeWrapper>

    /**
     * This is a GET with no body, so only the header map is sent.
     */
    @GET("orion-prepaid/fetch/static/data/v1")
    suspend fun fetchStaticData(
        @HeaderMap headers: Map<String, String>
    ): Response<StaticDataResponseBean>

    /**
     * Headers must be passed as a HashMap here, unlike the plain Map the other calls accept.
     */
    @POST("orion-prepaid/operatorInfo/v1")
    suspend fun fetchOperatorInfo(
        @HeaderMap headers: HashMap<String, String>,
        @Body request: CommonsRequest
    ): Response<AadhaarOperatorResponseBean>

    /**
     * Uses the same request and response types as checkPin; only the version segment of the path
     * differs.
     */
    @POST("orion-prepaid/checkPin/v2")
    suspend fun checkPinV2(
        @HeaderMap headers: Map<String, String>,
        @Body request: PinCodeRequest
    ): Response<PincodeWrapper>
}
