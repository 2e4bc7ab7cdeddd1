/*
 * Declares the Retrofit GET call that fetches the transit card home screen configuration, sending
 * whatever headers the caller passes in.
 */
package com.garnerex.transitcard.api

import com.garnerex.transitcard.modal.TransitCardHomeDataResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap

interface TransitCardApiInterface {

    @GET("card-management/retailer/homescreen-config")
    suspend fun getHomeList(@HeaderMap headers: Map<String, String>): Response<TransitCardHomeDataResponse>
}
