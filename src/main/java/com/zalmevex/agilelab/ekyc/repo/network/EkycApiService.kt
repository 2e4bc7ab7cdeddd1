/*
 * Declares the Retrofit endpoints of the eKYC server. RestClient builds the implementation on its
 * base URL, so each path here is relative to that URL. Each call is a suspend function returning
 * Response, so an HTTP error status does not throw: the caller checks isSuccessful, and body is
 * null on failure. Transport errors are thrown from the call, including the IOException from
 * RestClient's signature check.
 */
package com.zalmevex.agilelab.ekyc.repo.network

import com.zalmevex.agilelab.ekyc.repo.model.AuthResponseData
import com.zalmevex.agilelab.ekyc.repo.model.DOBResponseData
import com.zalmevex.agilelab.ekyc.repo.model.DeclarationResponseData
import com.zalmevex.agilelab.ekyc.repo.model.EkycRequestData
import com.zalmevex.agilelab.ekyc.repo.model.EkycResponseData
import com.zalmevex.agilelab.ekyc.repo.model.UpdateDOBRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The eKYC server calls that Repo makes.
 */
interface EkycApiService {

    /**
     * auth, ekyc and repushEkyc send the same request type with the same three headers. They
     * differ in path, and auth also in reply type.
     */
    @POST("ekyc/auth")
    suspend fun auth(
        @Header("x-access-token") authToken: String,
        @Header("appName") appName: String,
        @Header("securityField") securityField: String,
        @Body request: EkycRequestData
    ): Response<AuthResponseData>

    @POST("ekyc/kyc")
    suspend fun ekyc(
        @Header("x-access-token") authToken: String,
        @Header("appName") appName: String,
        @Header("securityField") securityField: String,
        @Body request: EkycRequestData
    ): Response<EkycResponseData>

    @POST("ekyc/repush")
    suspend fun repushEkyc(
        @Header("x-access-token") authToken: String,
        @Header("appName") appName: String,
        @Header("securityField") securityField: String,
        @Body request: EkycRequestData
    ): Response<EkycResponseData>

    /**
     * The only GET call, and it carries just the access-token header. lob goes in the query
     * string.
     */
    @GET("ekyc/language")
    suspend fun language(
        @Header("x-access-token") authToken: String,
        @Query("lob") lob: String
    ): Response<DeclarationResponseData>

    @POST("ekyc/dob")
    suspend fun updateDob(
        @Header("x-access-token") authToken: String,
        @Header("appName") appName: String,
        @Header("securityField") securityField: String,
        @Body request: UpdateDOBRequest
    ): Response<DOBResponseData>
}
