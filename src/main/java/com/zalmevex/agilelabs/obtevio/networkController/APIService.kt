/*
 * Declares the Retrofit contract the app uses to reach its backend. Every method is a suspending
 * POST that takes a header map built by the caller and an untyped request body. Each one returns
 * the raw Retrofit Response, which wraps a BaseResponse envelope around a payload type specific to
 * that endpoint. Retrofit generates the implementation at runtime from the annotations: it
 * serialises each body with the converter configured on the Retrofit instance and parses the reply
 * into the declared generic type. Because the return type is Response, HTTP error statuses come
 * back as values to check with isSuccessful or errorBody, while connection and conversion failures
 * are thrown from the suspended call.
 */
package com.zalmevex.agilelabs.obtevio.networkController

import com.zalmevex.agilelab.ekyc.repo.model.BMDEligibilityResponse
import com.zalmevex.agilelabs.basedata.bean.MnpOTFCommissionResponse
import com.zalmevex.agilelabs.basedata.bean.SimTrackingResponse
import com.zalmevex.agilelabs.prepaid.model.simswap.SimSwapBlockResponse
import com.zalmevex.agilelabs.obtevio.airtelallads.data.FetchPromotionsResponse
import com.zalmevex.agilelabs.obtevio.data.bean.LapuTreeResponse
import com.zalmevex.agilelabs.obtevio.data.bean.MyIncomeResponse
import com.zalmevex.agilelabs.obtevio.data.bean.RetailerLapuBalanceResponse
import com.zalmevex.agilelabs.obtevio.data.bean.RetailerMpinOtpBean
import com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse
import com.zalmevex.agilelabs.obtevio.data.bean.bmd.BMDInfoResponse
import com.zalmevex.agilelabs.obtevio.data.bean.bmd.BMDOTPSendResponse
import com.zalmevex.agilelabs.obtevio.data.bean.bmd.BMDSubmitResponse
import com.zalmevex.agilelabs.obtevio.data.bean.d2i.D2ICustomerIntentResponse
import com.zalmevex.agilelabs.obtevio.data.bean.recharge.RechargeMetadataResponse
import com.zalmevex.agilelabs.obtevio.data.bean.recharge.RechargeUpgradeResponse
import com.zalmevex.agilelabs.obtevio.data.bean.simtransfer.SimTransferOTPResponse
import com.zalmevex.agilelabs.obtevio.data.bean.simtransfer.SimTransferResponse
import com.zalmevex.agilelabs.obtevio.data.bean.simtransfer.SimTransferTriggerResponse
import com.zalmevex.agilelabs.obtevio.data.bean.simtransfer.ValidateSimTransferResponse
import com.zalmevex.agilelabs.obtevio.internationalroaming.beans.packslist.PacksListResponse
import com.zalmevex.agilelabs.obtevio.login.bean.MitraAppFlow
import com.zalmevex.agilelabs.obtevio.login.bean.RetailerSendOTPVo
import com.zalmevex.agilelabs.obtevio.login.bean.RetailerVerifyOTPVo
import com.zalmevex.agilelabs.obtevio.myAccount.bbinbox.data.BroadbandStatusResponse
import com.zalmevex.agilelabs.obtevio.myAccount.bbinbox.data.TrackInboxResponse
import com.zalmevex.agilelabs.obtevio.myAccount.bean.wrrrevamp.WrrSubmitV2Response
import com.zalmevex.agilelabs.obtevio.myTransaction.bean.RetailerTransactionsPurchasesVo
import com.zalmevex.agilelabs.obtevio.myTransaction.bean.RetailerTransactionsSearchStatusVo
import com.zalmevex.agilelabs.obtevio.myTransaction.bean.RetailerTransactionsStatusVo
import com.zalmevex.agilelabs.obtevio.myTransaction.bean.WrrTxnDetail
import com.zalmevex.agilelabs.obtevio.recharge.bean.NewRecommendationResponse
import com.zalmevex.agilelabs.obtevio.recharge.bean.RechargeROfferResponseVO
import com.zalmevex.agilelabs.obtevio.recharge.bean.qrrecharge.AcquisitionStatusResponse
import com.zalmevex.agilelabs.obtevio.recharge.bean.qrrecharge.CreateRechargeOrderResponse
import com.zalmevex.agilelabs.obtevio.recharge.bean.qrrecharge.InitiateRechargeOrderResponse
import com.zalmevex.agilelabs.obtevio.recharge.bean.qrrecharge.RechargePaymentStatusResponse
import com.zalmevex.agilelabs.obtevio.retailerloan.lapuloan.bean.AutofillListResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Paths here have no leading slash, so Retrofit appends them to the path of the base URL, which
 * must end in a slash. With a base path of /api/, misc/getHierarchy resolves to
 * /api/misc/getHierarchy, whereas /misc/getHierarchy would resolve from the host root and drop
 * /api. The interface enforces no call order, retries nothing and holds no state between calls.
 */
interface APIService {

    /**
     * The reply is parsed into SimTransferResponse, the same payload type used by the SIM transfer
     * calls, so only fields that exist on that class are filled from the onboarding reply.
     */
    @POST("onboarding-service/pos/verify_v2")
    suspend fun verifyPosOnboarding(
        @HeaderMap headerMap: Map<String, String>,
        @Body body: Any
    ): Response<BaseResponse<SimTransferResponse>>

    /**
     * The body is declared as Any, so Retrofit looks up a converter for Object. A Gson-based
     * converter then serialises the value according to its runtime class, so the caller decides
     * the JSON shape by the type of object it passes.
     */
    @POST("misc/recommend/apps")
    suspend fun recommendApps(
        @HeaderMap headerMap: Map<String, String>,
        @Body body: Any
    ): Response<BaseResponse<NewRecommendationResponse>>

    @POST("non-fiscal/analytics/rechargeUpgrade")
    suspend fun fetchRechargeUpgrade(
        @HeaderMap headerMap: Map<String, String>,
        @Body body: Any
    ): Response<BaseResponse<RechargeUpgradeResponse>>

    @POST("non-fiscal/analytics/myIncome")
    suspend fun fetchMyIncome(
        @HeaderMap headerMap: Map<String, String>,
        @Body body: Any
    ): Response<BaseResponse<MyIncomeResponse>>

    /**
     * Shares RetailerTransactionsStatusVo.ResponseObject with fetchLastFiveTxns, so moving between
     * the original path and the v2 path does not change how the result is read.
     */
    @POST("non-fiscal/analytics/lastFiveTxn/v2")
    suspend fun fetchLastFiveTxnsV2(
        @HeaderMap headerMap: Map<String, String>,
        @Body body: Any
    ): retrofit2.Response<BaseResponse<RetailerTransactionsStatusVo.ResponseObject>>

    /**
     * The annotation holds an absolute URL, so this call ignores the configured base URL,
     * including its host and port. savePromotionsConsentV2 instead resolves its path against the
     * base URL.
     */
    @POST("https://portal.example:8443/MitraApp/promotions/save-promotions-consent")
    suspend fun savePromotionsConsent(
        @HeaderMap headerMap: Map<String, String>,
        @Body body: Any
    ): retrofit2.Response<BaseResponse<Any>>

    @POST("misc/promotions/save-promotions-consent/v2")
    suspend fun savePromotionsConsentV2(
        @HeaderMap headerMap : Map<String, String>,
        @Body body : Any
    ): Response<BaseResponse<Any>>

    @POST("misc/promotions/fetch/v2")
    suspend fun fetchPromotionsV2(
        @HeaderMap headerMap: Map<String, String>,
        @Body body: Any
    ): retrofit2.Response<BaseResponse<FetchPromotionsResponse>>

    @POST
    suspend fun postRechargeToUrl(
        @Url url: String,
        @HeaderMap headerMap: Map<String, String>,
        @Body body: Any
    ): retrofit2.Response<BaseResponse<RechargeROfferResponseVO.RechargeResponseVO>>

    @POST("misc/promotions/send/v2")
    suspend fun sendPromotionsV2(
        @HeaderMap headerMap: Map<String, String>,
        @Body body: Any
    ): retrofit2.Response<BaseResponse<Any>>

    /**
     * Each call returns one snapshot of the acquisition status; repeating the request until a
     * final state is reached is left to the caller.
     */
    @POST("non-fiscal/poll/acquisition/status")
    suspend fun pollAcquisitionStatus(
        @HeaderMap headerMap: Map<String, String>,
        @Body body: Any
    ): retrofit2.Response<BaseResponse<AcquisitionStatusResponse>>

    /**
     * The order payload comes back as CreateRechargeOrderResponse, a separate type from the
     * InitiateRechargeOrderResponse returned by initiatePayment, so the two steps are read with
     * different models.
     */
    @POST("fiscal/payment/order")
    suspend fun createRechargeOrder(
        @HeaderMap headerMap: Map<String, String>,
        @Body body: Any
    ): retrofit2.Response<BaseResponse<CreateRechargeOrderResponse>>


    /**
     * The payload is declared as a JSON array, so an empty array yields a zero-length Array. If an
     * object appears in that position, conversion fails and the suspended call throws.
     */
    @POST("misc/getHierarchy")
    suspend fun getHierarchy(
        @HeaderMap headerMap: Map<String, String>,
        @Body body: Any
    ): retrofit2.Response<BaseResponse<Array<LapuTreeResponse>>>

    @POST("non-fiscal/getBalance")
    suspend fun getRetailerBalance(
        @HeaderMap headerMap: Map<String, String>,
        @Body body: Any
    ): retrofit2.Response<BaseResponse<RetailerLapuBalanceResponse>>

    @POST
    suspend fun postRechargeToUrlAlt(
        @Url url: String,
        @HeaderMap headerMap: Map<String, String>,
        @Body body: Any
    ): retrofit2.Response<BaseResponse<RechargeROfferResponseVO.RechargeResponseVO>>

    /**
     * The payload is declared as a List rather than an Array, so callers get a read-only Kotlin
     * view of the parsed elements.
     */
    @POST("misc/broadband/status/track")
    suspend fun trackBroadbandStatus(
        @HeaderMap headerMap: Map<String, String>,
        @Body body: Any
    ): Response<BaseResponse<List<BroadbandStatusResponse>>>

    @POST()
    suspend fun postSimSwapBlockToUrl(
        @Url url: String,
        @HeaderMap headerMap: Map<String, String>,
        @Body body: Any
    ): retrofit2.Response<BaseResponse<SimSwapBlockResponse>>

    @POST
    suspend fun postRechargeToUrlTwo(
        @Url url: String,
        @HeaderMap headerMap: Map<String, String>,
        @Body body: Any
    ): retrofit2.Response<BaseResponse<RechargeROfferResponseVO.RechargeResponseVO>>

    @POST("misc/optimus/send-message")
    suspend fun sendOptimusMessage(
        @HeaderMap headerMap: Map<String, String>,
        @Body body: Any
    ): retrofit2.Response<BaseResponse<Any>>

    /**
     * The current-consent read and toggleRetailerRefillConsent share the same path prefix. The
     * toggle returns an untyped payload, so only the envelope and status carry meaning for the
     * caller.
     */
    @POST("mitra-integration-refill/v2/apis/refill/consent/retailer/current")
    suspend fun fetchRetailerRefillConsent(
        @HeaderMap headerMap: Map<String, String>,
        @Body body: Any
    ): retrofit2.Response<BaseResponse<AutofillListResponse>>

    @POST("mitra-integration-refill/v2/apis/refill/consent/retailer/toggle")
    suspend fun toggleRetailerRefillConsent(
        @HeaderMap headerMap: Map<String, String>,
        @Body body: Any
    ): retrofit2.Response<BaseResponse<Any>>

    @POST
    suspend fun postRechargeToUrlThree(
        @Url url: String,
        @HeaderMap headerMap: Map<String, String>,
        @Body body: Any
    ): retrofit2.Response<BaseResponse<RechargeROfferResponseVO.RechargeResponseVO>>

    @POST
    suspend fun postRechargeToUrlFour(
        @Url url: String,
        @HeaderMap headerMap: Map<String, String>,
        @Body body: Any
    ): retrofit2.Response<BaseResponse<RechargeROfferResponseVO.RechargeResponseVO>>

    @POST
    suspend fun postRechargeToUrlFive(
        @Url url: String,
        @HeaderMap headerMap: Map<String, String>,
        @Body body: Any
    ): retrofit2.Response<BaseResponse<RechargeROfferResponseVO.RechargeResponseVO>>

    @POST("non-fiscal/analytics/lastFiveTxn")
    suspend fun fetchLastFiveTxns(
        @HeaderMap headerMap: Map<String, String>,
        @Body body: Any
    ): retrofit2.Response<BaseResponse<RetailerTransactionsStatusVo.ResponseObject>>

    /**
     * The postpaid payment and subscription calls that follow all parse into
     * RechargeROfferResponseVO.RechargeResponseVO, so their results can be read with one type no
     * matter which endpoint produced them.
     */
    @POST("fiscal/recharge/postpaidPayments")
    suspend fun postpaidPayments(
        @HeaderMap headerMap: Map<String, String>,
        @Body body: Any
    ): retrofit2.Response<BaseResponse<RechargeROfferResponseVO.RechargeResponseVO>>

    @POST("fiscal/recharge/subscribeRoffer/postpaid")
    suspend fun subscribePostpaidRoffer(
        @HeaderMap headerMap: Map<String, String>,
        @Body body: Any
    ): retrofit2.Response<BaseResponse<RechargeROfferResponseVO.RechargeResponseVO>>

    @POST("fiscal/payment/initiate")
    suspend fun initiatePayment(
        @HeaderMap headerMap: Map<String, String>,
        @Body body: Any
    ): retrofit2.Response<BaseResponse<InitiateRechargeOrderResponse>>


    /**
     * Like pollAcquisitionStatus, this returns a single payment-status snapshot per request and
     * does no polling of its own.
     */
    @POST("non-fiscal/poll/payment/status")
    suspend fun pollPaymentStatus(
        @HeaderMap headerMap: Map<String, String>,
        @Body body: Any
    ): retrofit2.Response<BaseResponse<RechargePaymentStatusResponse>>

    @POST("fiscal/recharge/susbcribeLapuOffer")
    suspend fun subscribeLapuOffer(
        @HeaderMap headerMap: Map<String, String>,
        @Body body: Any
    ): retrofit2.Response<BaseResponse<RechargeROfferResponseVO.RechargeResponseVO>>

    @POST("fiscal/recharge/subscribeRoffer")
    suspend fun subscribeRoffer(
        @HeaderMap headerMap: Map<String, String>,
        @Body body: Any
    ): retrofit2.Response<BaseResponse<RechargeROfferResponseVO.RechargeResponseVO>>

    /**
     * The payload type is D2ICustomerIntentResponse, so the reply to sending the link is parsed
     * into that model, not into a plain acknowledgement.
     */
    @POST("misc/d2I/send/link")
    suspend fun sendD2ILink(
        @HeaderMap headerMap: Map<String, String>,
        @Body body: Any
    ): retrofit2.Response<BaseResponse<D2ICustomerIntentResponse>>

    @POST("fiscal/recharge/subscribeChillar")
    suspend fun subscribeChillar(
        @HeaderMap headerMap: Map<String, String>,
        @Body body: Any
    ): retrofit2.Response<BaseResponse<RechargeROfferResponseVO.RechargeResponseVO>>

    /**
     * This is the only method whose body is typed as Gson's JsonObject, so callers build the JSON
     * tree by hand. A Gson converter writes that tree out unchanged, with no mapping through a
     * model class.
     */
    @POST("misc/banner-analytics/track")
    suspend fun trackBannerAnalytics(
        @HeaderMap headerMap: Map<String, String>,
        @Body body: com.google.gson.JsonObject
    ): retrofit2.Response<BaseResponse<Any>>

    /**
     * Offer metadata is requested by POST like every other call here, so any filter the server
     * needs travels in the body, not in query parameters.
     */
    @POST("misc/recharge/offers/metadata")
    suspend fun fetchRechargeOffersMetadata(
        @HeaderMap headerMap: Map<String, String>,
        @Body body: Any
    ): retrofit2.Response<BaseResponse<RechargeMetadataResponse>>

    /**
     * The three sim-tracking transfer endpoints each parse into their own response type (OTP,
     * validation and trigger), so each step's result has a separate model.
     */
    @POST("misc/sim-tracking/transfer-otp_v2")
    suspend fun sendSimTransferOtpV2(
        @HeaderMap headerMap: Map<String, String>,
        @Body body: Any
    ): retrofit2.Response<BaseResponse<SimTransferOTPResponse>>

    @POST("misc/sim-tracking/transfer-validation")
    suspend fun validateSimTransfer(
        @HeaderMap headerMap: Map<String, String>,
        @Body body: Any
    ): retrofit2.Response<BaseResponse<ValidateSimTransferResponse>>

    @POST("misc/sim-tracking/trigger-transfer_v2")
    suspend fun triggerSimTransferV2(
        @HeaderMap headerMap: Map<String, String>,
        @Body body: Any
    ): retrofit2.Response<BaseResponse<SimTransferTriggerResponse>>

    /**
     * Returns an ArrayList, which is mutable, unlike the List used for broadband status. The v2
     * variant below shares the same element type.
     */
    @POST("non-fiscal/analytics/customerQuery")
    suspend fun searchCustomerQuery(
        @HeaderMap headerMap: Map<String, String>,
        @Body body: Any
    ): retrofit2.Response<BaseResponse<ArrayList<RetailerTransactionsSearchStatusVo.ResponseObject>>>

    @POST("non-fiscal/analytics/customerQuery/v2")
    suspend fun searchCustomerQueryV2(
        @HeaderMap headerMap: Map<String, String>,
        @Body body: Any
    ): retrofit2.Response<BaseResponse<ArrayList<RetailerTransactionsSearchStatusVo.ResponseObject>>>

    /**
     * The meta version reply is parsed into MitraAppFlow, so the version check yields that model
     * rather than a bare version value.
     */
    @POST("misc/meta/version")
    suspend fun getMetaVersion(
        @HeaderMap headerMap: Map<String, String>,
        @Body body: Any
    ): retrofit2.Response<BaseResponse<MitraAppFlow>>


    @POST("non-fiscal/analytics/lastSevenPurchase")
    suspend fun fetchLastSevenPurchases(
        @HeaderMap headerMap: Map<String, String>, @Body body: Any
    ): retrofit2.Response<BaseResponse<RetailerTransactionsPurchasesVo.ResponseObject>>

    /**
     * This method and the next name their header parameter headers. Retrofit ignores parameter
     * names and reads only the annotation, so the request is built the same way as the headerMap
     * methods.
     */
    @POST("wrr-app/logs/txns/v1")
    suspend fun fetchWrrTxnLogs(
        @HeaderMap headers: Map<String, String>,
        @Body body: Any
    ): retrofit2.Response<BaseResponse<Array<WrrTxnDetail>>>

    @POST("wrr-app/v2/reversal/mitra/submit")
    suspend fun submitWrrReversal(
        @HeaderMap headers: Map<String, String>,
        @Body body: Any
    ): retrofit2.Response<BaseResponse<WrrSubmitV2Response>>

    /**
     * The payload type is written fully qualified because it is not imported at the top of the
     * file.
     */
    @POST("transaction-log-service/fetch/lapu-otf-breakup")
    suspend fun fetchLapuOtfBreakup(
        @HeaderMap headers: Map<String, String>,
        @Body body: Any
    ): retrofit2.Response<BaseResponse<com.zalmevex.agilelabs.obtevio.data.bean.lapuotfcommssion.LapuOTFCommissionResponse>>

    @POST("misc/cart/updateCart")
    suspend fun updateCart(
        @HeaderMap headerMap: Map<String, String>,
        @Body body: Any
    ): retrofit2.Response<BaseResponse<Any>>

    @POST("misc/cart/fetchCartDetails")
    suspend fun fetchCartDetails(
        @HeaderMap headerMap: Map<String, String>,
        @Body body: Any
    ): retrofit2.Response<BaseResponse<com.zalmevex.agilelabs.obtevio.data.bean.awlead.FetchCartDataResponse>>

    /**
     * login.bean.Body is fully qualified here and in loginV3 because the short name Body already
     * refers to the imported retrofit2.http.Body annotation.
     */
    @POST("login-service/sso/login")
    suspend fun ssoLogin(
        @HeaderMap headerMap: Map<String, String>, @Body body: Any
    ): retrofit2.Response<BaseResponse<com.zalmevex.agilelabs.obtevio.login.bean.Body>>

    @POST("fiscal/recharge/mfrc/block")
    suspend fun blockMfrcRecharge(
        @HeaderMap headerMap: Map<String, String>,
        @Body body: Any
    ): retrofit2.Response<BaseResponse<RechargeROfferResponseVO.RechargeResponseVO>>

    @POST("misc/bmd/checkEligibility")
    suspend fun checkBmdEligibility(
        @HeaderMap headerMap: Map<String, String>,
        @Body body: Any
    ): retrofit2.Response<BaseResponse<BMDEligibilityResponse>>

    @POST("misc/bmd/sendOtp")
    suspend fun sendBmdOtp(
        @HeaderMap headerMap: Map<String, String>,
        @Body body: Any
    ): retrofit2.Response<BaseResponse<BMDOTPSendResponse>>

    /**
     * The OTP and PIN calls that return BaseResponse<Any> leave the payload's runtime shape to the
     * converter. With Gson that means maps, lists, strings, doubles or booleans, so callers
     * reading fields must cast.
     */
    @POST("login-service/otp/send-otp")
    suspend fun sendOtp(
        @HeaderMap headerMap: Map<String, String>, @Body body: Any
    ): retrofit2.Response<BaseResponse<RetailerSendOTPVo.Result>>

    @POST("login-service/pin/forget-pin")
    suspend fun forgetPin(
        @HeaderMap headerMap: Map<String, String>, @Body body: Any
    ): retrofit2.Response<BaseResponse<Any>>

    @POST("login-service/pin/create-pin")
    suspend fun createPin(
        @HeaderMap headerMap: Map<String, String>, @Body body: Any
    ): retrofit2.Response<BaseResponse<Any>>

    @POST("non-fiscal/mpin/change-mpin")
    suspend fun changeMpin(
        @HeaderMap headerMap: Map<String, String>, @Body body: Any
    ): retrofit2.Response<BaseResponse<Any>>

    /**
     * Unlike verifyMpinResetOtp, which returns an untyped payload, sending the reset OTP returns a
     * typed RetailerMpinOtpBean.
     */
    @POST("non-fiscal/mpin/reset/sendOtp")
    suspend fun sendMpinResetOtp(
        @HeaderMap headerMap: Map<String, String>, @Body body: Any
    ): retrofit2.Response<BaseResponse<RetailerMpinOtpBean>>

    @POST("non-fiscal/mpin/reset/verifyOtp")
    suspend fun verifyMpinResetOtp(
        @HeaderMap headerMap: Map<String, String>, @Body body: Any
    ): retrofit2.Response<BaseResponse<Any>>

    @POST("login-service/otp/verify-otp")
    suspend fun verifyOtp(
        @HeaderMap headerMap: Map<String, String>, @Body body: Any
    ): retrofit2.Response<BaseResponse<RetailerVerifyOTPVo.Result>>

    @POST("misc/bmd/verifyOtp")
    suspend fun verifyBmdOtp(
        @HeaderMap headerMap: Map<String, String>, @Body body: Any
    ): retrofit2.Response<BaseResponse<Any>>

    @POST("misc/bmd/info")
    suspend fun fetchBmdInfo(
        @HeaderMap headerMap: Map<String, String>, @Body body: Any
    ): retrofit2.Response<BaseResponse<BMDInfoResponse>>

    @POST("misc/bmd/submit")
    suspend fun submitBmd(
        @HeaderMap headerMap: Map<String, String>, @Body body: Any
    ): retrofit2.Response<BaseResponse<BMDSubmitResponse>>

    @POST("misc/sim-tracking/check-consent")
    suspend fun checkSimTrackingConsent(
        @HeaderMap headerMap: Map<String, String>, @Body body: Any
    ): retrofit2.Response<BaseResponse<SimTrackingResponse>>

    /**
     * The rating reply is parsed into MnpOTFCommissionResponse, so only the fields declared on
     * that class are kept. Gson skips any other fields in the JSON.
     */
    @POST("misc/customer/fetch-rating")
    suspend fun fetchCustomerRating(
        @HeaderMap headerMap: Map<String, String>, @Body body: Any
    ): retrofit2.Response<BaseResponse<MnpOTFCommissionResponse>>

    @POST("misc/broadband/status/order")
    suspend fun fetchBroadbandOrderStatus(
        @HeaderMap headerMap: Map<String, String>, @Body body: Any
    ): retrofit2.Response<BaseResponse<TrackInboxResponse>>

    @POST("login-service/login/v3")
    suspend fun loginV3(
        @HeaderMap headerMap: Map<String, String>,
        @Body body: Any
    ): retrofit2.Response<BaseResponse<com.zalmevex.agilelabs.obtevio.login.bean.Body>>

    /**
     * Like the first method, this uses the imported Response rather than the qualified
     * retrofit2.Response; both name the same type.
     */
    @POST("non-fiscal/packs/ir")
    suspend fun fetchInternationalRoamingPacks(
        @HeaderMap headerMap: Map<String, String>,
        @Body body: Any
    ): Response<BaseResponse<PacksListResponse>>


}
