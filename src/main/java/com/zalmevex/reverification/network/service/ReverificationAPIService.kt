/*
 * Declares the Retrofit endpoints for the reverification flow under orion/eternal/reverification:
 * checking a number, loading static data, submitting, and reading logs and statuses. Every call is
 * a POST with per-call headers, and HTTP error statuses return as a Response instead of throwing.
 */
package com.zalmevex.reverification.network.service

import com.zalmevex.reverification.data.BaseResponse
import com.zalmevex.reverification.data.bean.ReverificationLogsResult
import com.zalmevex.reverification.data.bean.ReverificationSubmitRequest
import com.zalmevex.reverification.data.bean.StaticResult
import com.zalmevex.reverification.data.bean.SubmitReverificationResponse
import com.zalmevex.reverification.data.bean.VerifyMsisdnRequest
import com.zalmevex.reverification.data.bean.VerifyMsisdnResponse
import org.json.JSONObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface ReverificationAPIService {

    /**
     * The result arrives wrapped in BaseResponse, while the other calls here map the body straight
     * to their own type.
     */
    @POST("orion/eternal/reverification/verifyMsisdn/v2")
    suspend fun verifyReverificationMsisdn(
        @HeaderMap headers: Map<String, String>,
        @Body request: VerifyMsisdnRequest
    ): Response<BaseResponse<VerifyMsisdnResponse>>

    /**
     * The body is an org.json JSONObject, so how it is written depends on the converter configured
     * for this service.
     */
    @POST("orion/eternal/reverification/fetch/static/data/v2")
    suspend fun fetchReverificationStaticData(
        @HeaderMap headers: Map<String, String>,
        @Body body: JSONObject
    ): Response<StaticResult>

    @POST("orion/eternal/reverification/submit/v2")
    suspend fun submitReverification(
        @HeaderMap headers: Map<String, String>,
        @Body request: ReverificationSubmitRequest
    ): Response<SubmitReverificationResponse>

    /**
     * viewLogs and getAllStatus both return ReverificationLogsResult and take a plain string map
     * as body; they differ only in path.
     */
    @POST("orion/eternal/reverification/v3/view/logs")
    suspend fun viewLogs(
        @HeaderMap headers: Map<String, String>,
        @Body body: Map<String, String>
    ): Response<ReverificationLogsResult>

    @POST("orion/eternal/reverification/v3/status/all")
    suspend fun getAllStatus(
        @HeaderMap headers: Map<String, String>,
        @Body body: Map<String, String>
    ): Response<ReverificationLogsResult>
}
