/*
 * Declares one Retrofit POST endpoint that sends a caller-built header map and any serializable
 * body, and returns the postpaid pin code details.
 */
package com.zalmevex.reverification.network.service

import com.zalmevex.reverification.model.pincode.PostPaidPinCodeResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface ButterflyAPIService {

    @POST("ecafPostpaid/pincode/details/v1")
    suspend fun getPostPaidPinCodeDetails(
        @HeaderMap headers: MutableMap<String, String>,
        @Body body: Any
    ): Response<PostPaidPinCodeResponse>
}
