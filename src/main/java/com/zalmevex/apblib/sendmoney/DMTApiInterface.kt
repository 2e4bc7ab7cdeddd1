/*
 * Declares two Retrofit GET calls as suspend functions that return the full Response, so callers
 * check status codes themselves and pass headers as a map on each call.
 */
package com.zalmevex.apblib.sendmoney

import com.zalmevex.apblib.sendmoney.dto.BankDownResponse
import com.zalmevex.apblib.sendmoney.dto.RetailerResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Query

interface DMTApiInterface {
    @GET("fetchRetailerUrlMapping")
    suspend fun getRetailerUrls(
        @Query("retailerId") retailerId: String,
        @HeaderMap header: Map<String, String>
    ): Response<List<RetailerResponse>>

    @GET("imps-services/api/v1/bank-down")
    suspend fun getBankDownAlerts(@HeaderMap header: Map<String, String>): Response<BankDownResponse>

}
