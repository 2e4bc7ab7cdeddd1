/*
 * Declares the Retrofit endpoints the SDK calls for login and config, customer account actions,
 * retailer actions and kit vouchers. Each path is relative to the base URL of the Retrofit
 * instance that builds the service. Most methods return a Call that wraps BaseResponse of a typed
 * payload. Nothing is sent until the caller runs execute or enqueue, and each Call can run only
 * once unless it is cloned. Request bodies are typed Any, so the configured converter serialises
 * whatever runtime object the caller passes. One method returns LiveData instead of Call.
 */
package com.zalmevex.agilelab.bossdth.sdk.data.network

import androidx.lifecycle.LiveData
import com.zalmevex.agilelab.bossdth.sdk.data.repository.ApiResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.avpin.AvPinValidateResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.avpin.AvailableAvPinResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.channelresponse.ChannelResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.config.ConfigResponseVO
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount.CustomerAccountsResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount.RTN2CheckResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount.RTNsCheckResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.deal.DealOfferResponce
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.dthtrainingvideos.DTHTrainingVideosResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.eAVPin.EAVKitResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.eAVPin.ValidateEAVSerialNumberResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.lapu.LapuBalanceResponseVO
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.lapu.LapuTransactionHistoriesVO
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.leaflet.LeafletResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.leaflet.ShareLeafletResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.loginretailer.RetailerLoginResponseVO
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.mdu.MduResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.ministatement.MiniStatementResponseVO
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.ordersummarymodel.CustomerAccountBalanceResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.ordersummarymodel.OrderSummaryResponseVO
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.ordersummarymodel.PaymentHistoryResponseVO
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.packs.packsresponse.PackResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.ppv.PPVDataResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.provision.neworder.ProvisionNewOrderResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.roffer.ROfferResponseVO
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.rtnverification.RTNVerificationOTPResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.rtnverification.VerifyRTNOTPResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.scorecard.ScorecardResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.segmentedoffer.SegmentedOfferData
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.servicerequest.ServiceHistoryModel
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.slotbooking.FetchSlotBookingResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.slotbooking.SlotBookingResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.sr.ServiceProblemsData
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.sr.ServiceRequestResponce
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.stb.BoxUpgradeOffersResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.stb.BoxUpgradeOrderSummary
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.stb.BoxUpgradeSubmitResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.stb.StbTypesResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Paths have no leading slash, so Retrofit appends them to the base URL's path instead of
 * replacing that path; this needs a base URL that ends in a slash.
 */
interface MBossApiService {

    /**
     * Both the USER-ID and USER_ID headers are sent, each from its own parameter, so a caller must
     * supply both values.
     */
    @POST("auth/v1.0/login/otp")
    fun loginWithOtp(
        @Header("USER-ID") userId: String,
        @Header("USER_ID") mUserId: String,
        @Body requestBody: @JvmSuppressWildcards Any
    ): Call<BaseResponse<RetailerLoginResponseVO>>

    /**
     * Takes the same two headers and returns the same login payload type as the OTP login, but
     * posts to the authToken path.
     */
    @POST("auth/v1.0/login/authToken")
    fun loginWithAuthToken(
        @Header("USER-ID") userId: String,
        @Header("USER_ID") mUserId: String,
        @Body requestBody: @JvmSuppressWildcards Any
    ): Call<BaseResponse<RetailerLoginResponseVO>>

    /**
     * Uses the same two headers as the login calls, but its payload is a plain String rather than
     * the login response.
     */
    @POST("auth/v1.0/login/send/otp")
    fun sendLoginOtp(
        @Header("USER-ID") userId: String,
        @Header("USER_ID") mUserId: String,
        @Body requestBody: @JvmSuppressWildcards Any
    ): Call<BaseResponse<String>>

    /**
     * No body is declared, so Retrofit sends this PUT with an empty request body.
     */
    @PUT("auth/v1.0/logout")
    fun logout(): Call<BaseResponse<Boolean>>

    /**
     * The version argument is sent as the "version" query parameter.
     */
    @GET("auth/v1.0/config")
    fun fetchConfig(
        @Query("version") version: String
    ): Call<BaseResponse<ConfigResponseVO>>

    /**
     * Declares no parameters; the server's answer arrives as the Boolean payload.
     */
    @GET("auth/v1.0/validate/version")
    fun validateAppVersion(): Call<BaseResponse<Boolean>>

    /**
     * The Boolean payload is what a success handler finds in data once the call completes.
     */
    @PUT("auth/v1.0/fcmId")
    fun updateFcmToken(
        @Body requestBody: @JvmSuppressWildcards Any
    ): Call<BaseResponse<Boolean>>

    // Orders

    @GET("customerActions/v1.0/segmentedOffers")
    fun fetchSegmentedOffers(
        @QueryMap offersQueryMap: HashMap<String, Any>,
    ): Call<BaseResponse<SegmentedOfferData>>

    /**
     * Each map entry becomes a query parameter through its value's toString. Retrofit rejects a
     * null key or value when it builds the request.
     */
    @GET("customerActions/v2.0/checkAccount")
    fun checkRtnAccounts(
        @QueryMap rtnsQueryMap: HashMap<String, Any>
    ): Call<BaseResponse<RTNsCheckResponse>>

    // PROVISION ORDERS
    @POST("customerActions/v1.0/orderSummary")
    fun fetchOrderSummary(
        @Body requestBody: @JvmSuppressWildcards Any
    ): Call<BaseResponse<OrderSummaryResponseVO>>

    /**
     * Shares the checkAccount resource with checkRtnAccounts but uses version v1.0 and returns a
     * different response type, RTN2CheckResponse.
     */
    @GET("customerActions/v1.0/checkAccount")
    fun checkRtn2Account(
        @QueryMap rtn2QueryMap: HashMap<String, Any>
    ): Call<BaseResponse<RTN2CheckResponse>>

    /**
     * Posts the caller's body to the ppv path and returns the same response type as the two
     * accounts/si calls below.
     */
    @POST("customerActions/v1.0/ppv")
    fun provisionPpvOrder(
        @Body requestBody: @JvmSuppressWildcards Any
    ): Call<BaseResponse<ProvisionNewOrderResponse>>

    /**
     * The POST here uses v1.0, while provisionSiAccounts uses PUT on v2.0 of the same resource;
     * both return ProvisionNewOrderResponse.
     */
    @POST("customerActions/v1.0/accounts/si")
    fun provisionAccountSi(
        @Body requestBody: @JvmSuppressWildcards Any
    ): Call<BaseResponse<ProvisionNewOrderResponse>>

    /**
     * A PUT on the v2.0 version of the resource that provisionAccountSi posts to.
     */
    @PUT("customerActions/v2.0/accounts/si")
    fun provisionSiAccounts(
        @Body requestBody: @JvmSuppressWildcards Any
    ): Call<BaseResponse<ProvisionNewOrderResponse>>


    /**
     * All query parameters come from the map, under the same non-null rule as the other QueryMap
     * calls.
     */
    @GET("customerActions/v1.0/rOffer")
    fun fetchROffer(
        @QueryMap queryParams: HashMap<String, Any>
    ): Call<BaseResponse<ROfferResponseVO>>

    /**
     * Validation is sent as a PUT with the caller's body rather than as a GET.
     */
    @PUT("customerActions/v1.0/avPin")
    fun validateAvPin(
        @Body requestBody: @JvmSuppressWildcards Any
    ): Call<BaseResponse<AvPinValidateResponse>>

    // STBs

    @GET("customerActions/v1.0/stbDetails/price")
    fun fetchStbUpgradePrice(
        @QueryMap queryParams: HashMap<String, Any>
    ): Call<BaseResponse<BoxUpgradeOrderSummary>>


    /**
     * Retrofit URL-encodes the state code, so a slash inside it does not add path segments.
     */
    @GET("customerActions/v1.0/stbDetails/stateCodes/{stateCode}")
    fun fetchStbTypes(
        @Path("stateCode") stateCode: String
    ): Call<BaseResponse<StbTypesResponse>>

    /**
     * Reuses StbTypesResponse, the same payload type that fetchStbTypes returns.
     */
    @GET("customerActions/v1.0/stbDetails/upgrade")
    fun fetchStbUpgradeDetails(
        @QueryMap queryParams: HashMap<String, Any>
    ): Call<BaseResponse<StbTypesResponse>>


    /**
     * Shares the upgrade path prefix with fetchStbUpgradeDetails but returns a separate offers
     * payload.
     */
    @GET("customerActions/v1.0/stbDetails/upgrade/offers")
    fun fetchStbUpgradeOffers(
        @QueryMap queryParams: HashMap<String, Any>
    ): Call<BaseResponse<BoxUpgradeOffersResponse>>

    /**
     * Posts to stb/upgrade, singular, while the read calls above use stbDetails.
     */
    @POST("customerActions/v1.0/stb/upgrade")
    fun upgradeStb(
        @Body requestBody: @JvmSuppressWildcards Any
    ): Call<BaseResponse<BoxUpgradeSubmitResponse>>

    // Heavy Refresh
    @GET("customerActions/v1.0/heavyRefresh/subscribers/{id}")
    fun refreshHeavySubscriber(
        @Path("id") id: String
    ): Call<BaseResponse<Boolean>>

    // RTN Verify
    @GET("customerActions/v1.0/rtnVerification")
    fun fetchRtnVerification(
        @Query("rtn") rtn: String
    ): Call<BaseResponse<RTNVerificationOTPResponse>>


    /**
     * rtn2 may be null; Retrofit leaves out a null query value, so the request then carries only
     * rtn and otpOperation.
     */
    @GET("customerActions/v2.0/rtnVerification")
    fun fetchRtnVerificationOtp(
        @Query("rtn") rtn: String,
        @Query("rtn2") rtn2: String?,
        @Query("otpOperation") otpOperation: String
    ): Call<BaseResponse<RTNVerificationOTPResponse>>

    /**
     * The POST to v2.0 of the path that fetchRtnVerificationOtp reads with GET; the v1.0 POST
     * below returns the same response type.
     */
    @POST("customerActions/v2.0/rtnVerification")
    fun verifyRtnOtp(
        @Body requestBody: @JvmSuppressWildcards Any
    ): Call<BaseResponse<VerifyRTNOTPResponse>>

    /**
     * The POST to v1.0 of the path that fetchRtnVerification reads with GET.
     */
    @POST("customerActions/v1.0/rtnVerification")
    fun verifyCustomerRtn(
        @Body requestBody: @JvmSuppressWildcards Any
    ): Call<BaseResponse<VerifyRTNOTPResponse>>

    // Slot booking
    @POST("customerActions/v1.0/slot")
    fun bookSlot(
        @Body requestBody: @JvmSuppressWildcards Any
    ): Call<BaseResponse<SlotBookingResponse>>

    /**
     * Reads from the same slot path that bookSlot posts to; only the HTTP method tells the two
     * apart.
     */
    @GET("customerActions/v1.0/slot")
    fun fetchSlotBookings(
        @QueryMap slotBookingQueryParams: HashMap<String, Any>
    ): Call<BaseResponse<FetchSlotBookingResponse>>

    // Payment history
    @GET("customerActions/v2.0/transactionHistory/accounts/{accounts}")
    fun fetchPaymentHistory(
        @Path("accounts") accounts: String
    ): Call<BaseResponse<PaymentHistoryResponseVO>>

    // AvPin
    @POST("retailerActions/v1.0/avPin/reversal")
    fun reverseAvPin(
        @Body requestBody: @JvmSuppressWildcards Any
    ): Call<BaseResponse<AvailableAvPinResponse>>


    // LAPU

    @POST("retailerActions/v1.0/lapuBalance")
    fun fetchLapuBalance(
        @Body requestBody: @JvmSuppressWildcards Any
    ): Call<BaseResponse<String>>

    /**
     * Sits under customerActions v2.0, unlike the retailerActions LAPU calls around it, and
     * returns LapuBalanceResponseVO.
     */
    @POST("customerActions/v2.0/accountRecharge")
    fun rechargeAccount(
        @Body requestBody: @JvmSuppressWildcards Any
    ): Call<BaseResponse<LapuBalanceResponseVO>>

    /**
     * Uses PUT, and its payload is a plain String.
     */
    @PUT("retailerActions/v1.0/lapuReversal")
    fun reverseLapuTransaction(
        @Body requestBody: @JvmSuppressWildcards Any
    ): Call<BaseResponse<String>>

    /**
     * Sent as a POST with a body rather than as a GET with query parameters.
     */
    @POST("retailerActions/v1.0/lapuTransactionHistory")
    fun fetchLapuTransactionHistory(
        @Body requestBody: @JvmSuppressWildcards Any
    ): Call<BaseResponse<LapuTransactionHistoriesVO>>

    // MPIN

    @PUT("retailerActions/v1.0/updateMpin")
    fun updateMpin(
        @Body requestBody: @JvmSuppressWildcards Any
    ): Call<BaseResponse<Boolean>>

    /**
     * Has the same shape as updateMpin, a PUT with a body and a Boolean payload, but uses the
     * changeMpin path.
     */
    @PUT("retailerActions/v1.0/changeMpin")
    fun changeMpin(
        @Body requestBody: @JvmSuppressWildcards Any
    ): Call<BaseResponse<Boolean>>


    /**
     * A GET with an empty parameter list, so only headers added elsewhere on the client go with
     * it.
     */
    @GET("retailerActions/v1.0/resetMpin/otp")
    fun fetchResetMpinOtp(
    ): Call<BaseResponse<String>>

    // Misc

    @POST("retailerActions/v1.0/miniStatement")
    fun fetchMiniStatement(
        @Body requestBody: @JvmSuppressWildcards Any
    ): Call<BaseResponse<MiniStatementResponseVO>>

    /**
     * accountId is sent as a query parameter, not as a path segment.
     */
    @GET("customerActions/v1.0/accountBalance")
    fun fetchAccountBalance(
        @Query("accountId") accountId: String
    ): Call<BaseResponse<CustomerAccountBalanceResponse>>

    /**
     * Takes no parameters and returns DealOfferResponce.
     */
    @GET("customerActions/v1.0/dealsOffers")
    fun fetchDealsOffers(): Call<BaseResponse<DealOfferResponce>>

    /**
     * Posts a status body to leafletPdfSentStatus and gets a ShareLeafletResponse back.
     */
    @POST("retailerActions/v1.0/leafletPdfSentStatus")
    fun sendLeafletShareStatus(
        @Body requestBody: @JvmSuppressWildcards Any
    ): Call<BaseResponse<ShareLeafletResponse>>


    /**
     * Takes no parameters; the images come in the LeafletResponse payload.
     */
    @GET("retailerActions/v1.0/leafletImages")
    fun fetchLeafletImages(): Call<BaseResponse<LeafletResponse>>


    /**
     * Takes no parameters and returns DTHTrainingVideosResponse.
     */
    @GET("retailerActions/v1.0/dthLearningVideos")
    fun fetchDthLearningVideos():
            Call<BaseResponse<DTHTrainingVideosResponse>>

    // SR

    @GET("customerActions/v1.0/serviceRequestHistory")
    fun fetchServiceHistory(
        @Query("accountId") accountId: String,
    ): Call<BaseResponse<ServiceHistoryModel>>

    /**
     * Shares the serviceRequest path with fetchServiceRequests, but uses POST with a body.
     */
    @POST("customerActions/v1.0/serviceRequest")
    fun submitServiceRequest(
        @Body requestBody: @JvmSuppressWildcards Any
    ): Call<BaseResponse<ServiceRequestResponce>>

    /**
     * Returns LiveData of ApiResponse instead of Call, so the Retrofit instance needs a call
     * adapter factory that produces that type, or Retrofit rejects the method when it parses it.
     * JvmSuppressWildcards makes the map's values appear to Retrofit as plain String.
     */
    @GET("customerActions/v1.0/serviceRequest")
    fun fetchServiceRequests(
        @QueryMap queryParams: Map<String, @JvmSuppressWildcards String>
    ): LiveData<ApiResponse<BaseResponse<ServiceProblemsData>>>


    // EAV kit

    @POST("eavKits/v1.0/validate/serialNumber")
    fun validateEavSerialNumber(
        @Body requestBody: @JvmSuppressWildcards Any
    ): Call<BaseResponse<ValidateEAVSerialNumberResponse>>


    /**
     * Posts a body to the vouchers path under eavKits, like validateEavSerialNumber.
     */
    @POST("eavKits/v1.0/fetch/vouchers")
    fun fetchEavKitVouchers(
        @Body requestBody: @JvmSuppressWildcards Any
    ): Call<BaseResponse<EAVKitResponse>>


    /**
     * All tariff IDs go in one String, which is sent as a single tariffIds query value.
     */
    @GET("customerActions/v1.0/channels")
    fun fetchChannels(@Query("tariffIds") tariffIds: String
    ): Call<BaseResponse<ChannelResponse>>

    /**
     * Query parameters come from the map, with no fixed path arguments.
     */
    @GET("customerActions/v1.0/accounts")
    fun fetchCustomerAccounts(
        @QueryMap custAccountsQueryParams: HashMap<String, Any>
    ): Call<BaseResponse<CustomerAccountsResponse>>

    /**
     * Pack filters come from the map, whose values are converted to strings.
     */
    @GET("customerActions/v1.0/tariffPacks")
    fun fetchTariffPacks(
        @QueryMap packParams: HashMap<String, Any>
    ): Call<BaseResponse<PackResponse>>


    /**
     * Takes no parameters and returns ScorecardResponse.
     */
    @GET("retailerActions/v1.0/scorecard")
    fun fetchScorecard()
            : Call<BaseResponse<ScorecardResponse>>

    // PPV
    @GET("customerActions/v2.0/ppv")
    fun fetchPpvData(
        @QueryMap ppvParams: HashMap<String, String>
    ): Call<BaseResponse<PPVDataResponse>>

    /**
     * Retrofit URL-encodes the pin code into a single path segment.
     */
    @GET("customerActions/v1.0/cityMduDetails/pinCode/{pinCode}")
    fun fetchMduDetails(
        @Path("pinCode") pinCode: String
    ): Call<BaseResponse<MduResponse>>
}
