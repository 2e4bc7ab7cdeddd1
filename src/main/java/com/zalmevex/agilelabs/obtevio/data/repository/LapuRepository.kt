/*
 * Builds request payloads for retailer operations, such as commission, loan autofill, MPIN reset
 * and change, customer queries, recharges and subscriptions, history, income, balance and
 * analytics, and runs each one on the IO dispatcher through its own closure object. Every suspend
 * method follows one path: it shapes the input, wraps it with createRequestVoWithToken, sometimes
 * turns it into a JSON body with buildJsonBody, then passes it to withContext along with an empty
 * AtomicReference and this repository. After withContext returns, the method unwraps the reference
 * and returns the ResponseResource. Within this class, calls share no mutable state, because each
 * call creates its own reference.
 */
package com.zalmevex.agilelabs.obtevio.data.repository

import com.zalmevex.agilelabs.obtevio.airteltv.bean.MultipleAppFlagsRequest
import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource
import com.zalmevex.agilelabs.obtevio.data.bean.lapuotfcommssion.LapuOTFCommissionRequest
import com.zalmevex.agilelabs.obtevio.data.bean.recharge.RechargeUpgradeRequest
import com.zalmevex.agilelabs.obtevio.networkController.NetworkModule
import com.zalmevex.agilelabs.obtevio.networkController.RetrofitNetworkUtils
import com.zalmevex.agilelabs.obtevio.recharge.bean.LapuRechargeRequestVO
import com.zalmevex.agilelabs.obtevio.recharge.bean.RechargeROfferRequestVO
import com.zalmevex.agilelabs.obtevio.retailerloan.lapuloan.bean.AutofillUpdateRequest
import com.zalmevex.agilelabs.obtevio.retailerloan.lapuloan.bean.LoanStatusRequest
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Each call runs its closure on the IO dispatcher; the closure stores the response in the passed reference.
class LapuRepository(internal val networkModule: NetworkModule) : BaseRepository() {

    /**
     * Serialises the request to a JSON body before switching threads, so only the finished body
     * goes to the IO closure. sendApprovalAutoFill, fetchAutofillLoanTransactions,
     * fetchNewRecommendationFlagsData and the recharge methods use the same shape.
     */
    suspend fun getOTFCommissionData(requestVo: LapuOTFCommissionRequest): ResponseResource<*> {
        val requestBody = RetrofitNetworkUtils.buildJsonBody(RetrofitNetworkUtils.createRequestVoWithToken(requestVo))
        // A fresh reference per call keeps concurrent calls from reading each other's results. It
        // carries the value written on the IO thread back to this coroutine.
        val result = AtomicReference<ResponseResource<*>?>()
        // withContext suspends until the closure finishes, so result.get() below reads what
        // the closure stored; every outcome of the call sets it.
        withContext(Dispatchers.IO, LapuRepositoryGetOTFCommissionDataClosure2(result, this, requestBody))
        // The closure stores either a success or an error resource; callers check its status.
        return result.get()!!
    }

    /**
     * Same flow as getOTFCommissionData, but with an AutofillUpdateRequest as the payload.
     */
    suspend fun sendApprovalAutoFill(updateRequestVo: AutofillUpdateRequest): ResponseResource<*> {
        val requestBody = RetrofitNetworkUtils.buildJsonBody(RetrofitNetworkUtils.createRequestVoWithToken(updateRequestVo))
        val result = AtomicReference<ResponseResource<*>?>()
        withContext(Dispatchers.IO, LapuRepositorySendApprovalAutoFillClosure2(result, this, requestBody))
        // If the closure ever left the reference empty, !! would throw NullPointerException here
        // rather than return a resource.
        return result.get()!!
    }

    /**
     * Takes no input. The request object is built from a null payload and passed without
     * serialising, so this closure receives the request object itself, not a JSON body.
     */
    suspend fun sendOtpForMpinReset(): ResponseResource<*> {
        val result = AtomicReference<ResponseResource<*>?>()
        val requestVo = RetrofitNetworkUtils.createRequestVoWithToken(null)
        withContext(Dispatchers.IO, LapuRepositorySendOtpForMpinResetClosure2(result, this, requestVo))
        return result.get()!!
    }

    /**
     * Both strings go into the payload as given, and nothing here checks them for blank or
     * malformed values.
     */
    suspend fun verifyOtpForResetMpin(otpValue: String, otpTokenValue: String): ResponseResource<*> {
        val result = AtomicReference<ResponseResource<*>?>()
        // The map keys are the exact field names sent. let returns the wrapped request, not the
        // map.
        val data = hashMapOf<String, Any?>().let {
            it["otp"] = otpValue
            it["otpToken"] = otpTokenValue
            RetrofitNetworkUtils.createRequestVoWithToken(it)
        }.apply {
            // application is set on the wrapper after createRequestVoWithToken has built it, so it
            // overrides any value the wrapper already held.
            application = "ResetMPIN"
        }
        // this refers to the repository here, because the apply block has already closed.
        withContext(Dispatchers.IO, LapuRepositoryVerifyOtpForResetMpinClosure2(result, this, data))
        return result.get()!!
    }

    /**
     * analyticsData may be null. It goes straight to createRequestVoWithToken, the same call the
     * no-input methods make with null.
     */
    suspend fun executeBannerAnalytics(analyticsData: HashMap<String, Any>?): ResponseResource<*> {
        val result = AtomicReference<ResponseResource<*>?>()
        val requestVo = RetrofitNetworkUtils.createRequestVoWithToken(analyticsData)
        withContext(Dispatchers.IO, LapuRepositoryExecuteBannerAnalyticsClosure2(result, this, requestVo))
        return result.get()!!
    }

    suspend fun executeCustomerQuery(mobileNumber: String): ResponseResource<*> {
        val result = AtomicReference<ResponseResource<*>?>()
        // numberOfDays is always the string "3", not a number, so only the mobile number varies
        // between queries.
        val customerQueryRequest = hashMapOf<String, Any?>().let {
            it["customerMobileNumber"] = mobileNumber
            it["numberOfDays"] = "3"
            RetrofitNetworkUtils.createRequestVoWithToken(it)
        }
        withContext(Dispatchers.IO, LapuRepositoryExecuteCustomerQueryClosure2(result, this, customerQueryRequest))
        return result.get()!!
    }

    /**
     * Builds exactly the same request as executeCustomerQuery and differs only in its closure
     * class, so a payload change must be made in both.
     */
    suspend fun executeCustomerQueryV2(mobileNumber: String): ResponseResource<*> {
        val result = AtomicReference<ResponseResource<*>?>()
        val customerQueryRequest = hashMapOf<String, Any?>().let {
            it["customerMobileNumber"] = mobileNumber
            it["numberOfDays"] = "3"
            RetrofitNetworkUtils.createRequestVoWithToken(it)
        }
        withContext(Dispatchers.IO, LapuRepositoryExecuteCustomerQueryV2Closure2(result, this, customerQueryRequest))
        return result.get()!!
    }

    suspend fun executeJKPostPaidPaymentsROfferRecharge(rechargeROfferRequestVO: RechargeROfferRequestVO): ResponseResource<*> {
        // let changes the caller's object. After this call, rechargeROfferRequestVO.rechargeType
        // stays POSTPAID_ROFFER, so a reused object keeps the last type set by any of these
        // methods.
        val requestBody = rechargeROfferRequestVO.let {
            // An enum's toString gives the constant name, so the field becomes the text
            // POSTPAID_ROFFER.
            it.rechargeType = RechargeType.POSTPAID_ROFFER.toString()
            RetrofitNetworkUtils.buildJsonBody(RetrofitNetworkUtils.createRequestVoWithToken(it))
        }
        val result = AtomicReference<ResponseResource<*>?>()
        withContext(Dispatchers.IO, LapuRepositoryExecuteJKPostPaidPaymentsROfferRechargeClosure2(result, this, requestBody))
        return result.get()!!
    }

    /**
     * Identical payload to executeJKPostPaidPaymentsROfferRecharge. Only the closure class
     * differs.
     */
    suspend fun executeJKPostPaidPaymentsROfferRechargeV2(rechargeROfferRequestVO: RechargeROfferRequestVO): ResponseResource<*> {
        val requestBody = rechargeROfferRequestVO.let {
            it.rechargeType = RechargeType.POSTPAID_ROFFER.toString()
            RetrofitNetworkUtils.buildJsonBody(RetrofitNetworkUtils.createRequestVoWithToken(it))
        }
        val result = AtomicReference<ResponseResource<*>?>()
        withContext(Dispatchers.IO, LapuRepositoryExecuteJKPostPaidPaymentsROfferRechargeV2Closure2(result, this, requestBody))
        return result.get()!!
    }

    /**
     * Takes a LapuRechargeRequestVO instead of a RechargeROfferRequestVO and stamps POSTPAID,
     * again changing the caller's object.
     */
    suspend fun executeJKPostPaidPaymentsRecharge(rechargeRequestVO: LapuRechargeRequestVO): ResponseResource<*> {
        val requestBody = rechargeRequestVO.let {
            it.rechargeType = RechargeType.POSTPAID.toString()
            RetrofitNetworkUtils.buildJsonBody(RetrofitNetworkUtils.createRequestVoWithToken(it))
        }
        val result = AtomicReference<ResponseResource<*>?>()
        withContext(Dispatchers.IO, LapuRepositoryExecuteJKPostPaidPaymentsRechargeClosure2(result, this, requestBody))
        return result.get()!!
    }

    /**
     * Same payload as executeJKPostPaidPaymentsRecharge, sent through the V2 closure.
     */
    suspend fun executeJKPostPaidPaymentsRechargeV2(rechargeRequestVO: LapuRechargeRequestVO): ResponseResource<*> {
        val requestBody = rechargeRequestVO.let {
            it.rechargeType = RechargeType.POSTPAID.toString()
            RetrofitNetworkUtils.buildJsonBody(RetrofitNetworkUtils.createRequestVoWithToken(it))
        }
        val result = AtomicReference<ResponseResource<*>?>()
        withContext(Dispatchers.IO, LapuRepositoryExecuteJKPostPaidPaymentsRechargeV2Closure2(result, this, requestBody))
        return result.get()!!
    }

    /**
     * This method, its V2 and executeLastSevenPurchase send identical null-payload request
     * objects. The closure chosen is the only difference.
     */
    suspend fun executeLastFiveTransaction(): ResponseResource<*> {
        val result = AtomicReference<ResponseResource<*>?>()
        val requestVo = RetrofitNetworkUtils.createRequestVoWithToken(null)
        withContext(Dispatchers.IO, LapuRepositoryExecuteLastFiveTransactionClosure2(result, this, requestVo))
        return result.get()!!
    }

    suspend fun executeLastFiveTransactionV2(): ResponseResource<*> {
        val result = AtomicReference<ResponseResource<*>?>()
        val requestVo = RetrofitNetworkUtils.createRequestVoWithToken(null)
        withContext(Dispatchers.IO, LapuRepositoryExecuteLastFiveTransactionV2Closure2(result, this, requestVo))
        return result.get()!!
    }

    suspend fun executeLastSevenPurchase(): ResponseResource<*> {
        val result = AtomicReference<ResponseResource<*>?>()
        val requestVo = RetrofitNetworkUtils.createRequestVoWithToken(null)
        withContext(Dispatchers.IO, LapuRepositoryExecuteLastSevenPurchaseClosure2(result, this, requestVo))
        return result.get()!!
    }

    /**
     * Overwrites any earlier type. For example, an object left as CHILLAR by
     * executeSubscribeChillar is sent as FRC_BLOCK here.
     */
    suspend fun executeMfrcRecharge(rechargeROfferRequestVO: RechargeROfferRequestVO): ResponseResource<*> {
        val requestBody = rechargeROfferRequestVO.let {
            it.rechargeType = RechargeType.FRC_BLOCK.toString()
            RetrofitNetworkUtils.buildJsonBody(RetrofitNetworkUtils.createRequestVoWithToken(it))
        }
        val result = AtomicReference<ResponseResource<*>?>()
        withContext(Dispatchers.IO, LapuRepositoryExecuteMfrcRechargeClosure2(result, this, requestBody))
        return result.get()!!
    }

    /**
     * Same FRC_BLOCK payload as executeMfrcRecharge, through the V2 closure.
     */
    suspend fun executeMfrcRechargeV2(rechargeROfferRequestVO: RechargeROfferRequestVO): ResponseResource<*> {
        val requestBody = rechargeROfferRequestVO.let {
            it.rechargeType = RechargeType.FRC_BLOCK.toString()
            RetrofitNetworkUtils.buildJsonBody(RetrofitNetworkUtils.createRequestVoWithToken(it))
        }
        val result = AtomicReference<ResponseResource<*>?>()
        withContext(Dispatchers.IO, LapuRepositoryExecuteMfrcRechargeV2Closure2(result, this, requestBody))
        return result.get()!!
    }

    /**
     * Null payload, passed as the request object rather than a JSON body.
     */
    suspend fun executeMyIncome(): ResponseResource<*> {
        val result = AtomicReference<ResponseResource<*>?>()
        val requestVo = RetrofitNetworkUtils.createRequestVoWithToken(null)
        withContext(Dispatchers.IO, LapuRepositoryExecuteMyIncomeClosure2(result, this, requestVo))
        return result.get()!!
    }

    /**
     * requestParams is nullable, so the request can be built with no payload, just as in
     * executeMyIncome.
     */
    suspend fun executeRechargeUpgradeAnalytics(requestParams: RechargeUpgradeRequest?): ResponseResource<*> {
        val result = AtomicReference<ResponseResource<*>?>()
        val requestVo = RetrofitNetworkUtils.createRequestVoWithToken(requestParams)
        withContext(Dispatchers.IO, LapuRepositoryExecuteRechargeUpgradeAnalyticsClosure2(result, this, requestVo))
        return result.get()!!
    }

    /**
     * Stamps CHILLAR on the caller's object before serialising.
     */
    suspend fun executeSubscribeChillar(rechargeROfferRequestVO: RechargeROfferRequestVO): ResponseResource<*> {
        val requestBody = rechargeROfferRequestVO.let {
            it.rechargeType = RechargeType.CHILLAR.toString()
            RetrofitNetworkUtils.buildJsonBody(RetrofitNetworkUtils.createRequestVoWithToken(it))
        }
        val result = AtomicReference<ResponseResource<*>?>()
        withContext(Dispatchers.IO, LapuRepositoryExecuteSubscribeChillarClosure2(result, this, requestBody))
        return result.get()!!
    }

    /**
     * Same CHILLAR payload as executeSubscribeChillar, through the V2 closure.
     */
    suspend fun executeSubscribeChillarV2(rechargeROfferRequestVO: RechargeROfferRequestVO): ResponseResource<*> {
        val requestBody = rechargeROfferRequestVO.let {
            it.rechargeType = RechargeType.CHILLAR.toString()
            RetrofitNetworkUtils.buildJsonBody(RetrofitNetworkUtils.createRequestVoWithToken(it))
        }
        val result = AtomicReference<ResponseResource<*>?>()
        withContext(Dispatchers.IO, LapuRepositoryExecuteSubscribeChillarV2Closure2(result, this, requestBody))
        return result.get()!!
    }

    /**
     * Stamps LAPU, so the field is sent as the text LAPU.
     */
    suspend fun executeSubscribeLapuOffer(rechargeROfferRequestVO: RechargeROfferRequestVO): ResponseResource<*> {
        val requestBody = rechargeROfferRequestVO.let {
            it.rechargeType = RechargeType.LAPU.toString()
            RetrofitNetworkUtils.buildJsonBody(RetrofitNetworkUtils.createRequestVoWithToken(it))
        }
        val result = AtomicReference<ResponseResource<*>?>()
        withContext(Dispatchers.IO, LapuRepositoryExecuteSubscribeLapuOfferClosure2(result, this, requestBody))
        return result.get()!!
    }

    /**
     * Same LAPU payload as executeSubscribeLapuOffer, through the V2 closure.
     */
    suspend fun executeSubscribeLapuOfferV2(rechargeROfferRequestVO: RechargeROfferRequestVO): ResponseResource<*> {
        val requestBody = rechargeROfferRequestVO.let {
            it.rechargeType = RechargeType.LAPU.toString()
            RetrofitNetworkUtils.buildJsonBody(RetrofitNetworkUtils.createRequestVoWithToken(it))
        }
        val result = AtomicReference<ResponseResource<*>?>()
        withContext(Dispatchers.IO, LapuRepositoryExecuteSubscribeLapuOfferV2Closure2(result, this, requestBody))
        return result.get()!!
    }

    /**
     * Sends ROFFER, not POSTPAID_ROFFER. The two types are separate constants, and the object
     * class alone does not pick between them.
     */
    suspend fun executeSubscribeROffer(rechargeROfferRequestVO: RechargeROfferRequestVO): ResponseResource<*> {
        val requestBody = rechargeROfferRequestVO.let {
            it.rechargeType = RechargeType.ROFFER.toString()
            RetrofitNetworkUtils.buildJsonBody(RetrofitNetworkUtils.createRequestVoWithToken(it))
        }
        val result = AtomicReference<ResponseResource<*>?>()
        withContext(Dispatchers.IO, LapuRepositoryExecuteSubscribeROfferClosure2(result, this, requestBody))
        return result.get()!!
    }

    /**
     * Same ROFFER payload as executeSubscribeROffer, through the V2 closure.
     */
    suspend fun executeSubscribeROfferV2(rechargeROfferRequestVO: RechargeROfferRequestVO): ResponseResource<*> {
        val requestBody = rechargeROfferRequestVO.let {
            it.rechargeType = RechargeType.ROFFER.toString()
            RetrofitNetworkUtils.buildJsonBody(RetrofitNetworkUtils.createRequestVoWithToken(it))
        }
        val result = AtomicReference<ResponseResource<*>?>()
        withContext(Dispatchers.IO, LapuRepositoryExecuteSubscribeROfferV2Closure2(result, this, requestBody))
        return result.get()!!
    }

    /**
     * The LoanStatusRequest is serialised unchanged. No field is stamped, unlike the recharge
     * methods.
     */
    suspend fun fetchAutofillLoanTransactions(loanStatusRequest: LoanStatusRequest): ResponseResource<*> {
        val requestBody = RetrofitNetworkUtils.buildJsonBody(RetrofitNetworkUtils.createRequestVoWithToken(loanStatusRequest))
        val result = AtomicReference<ResponseResource<*>?>()
        withContext(Dispatchers.IO, LapuRepositoryFetchAutofillLoanTransactionsClosure2(result, this, requestBody))
        return result.get()!!
    }

    /**
     * value is not part of the JSON body. It goes to the closure as a separate argument, after the
     * repository and before the body.
     */
    suspend fun fetchNewRecommendationFlagsData(requestBody : MultipleAppFlagsRequest, value : Long): ResponseResource<*> {
        val requestJson = RetrofitNetworkUtils.buildJsonBody(RetrofitNetworkUtils.createRequestVoWithToken(requestBody))
        val result = AtomicReference<ResponseResource<*>?>()
        withContext(Dispatchers.IO, LapuRepositoryFetchNewRecommendationFlagsDataClosure2(result, this, value, requestJson))
        return result.get()!!
    }

    /**
     * The three MPIN strings are sent as given. Nothing here checks that mpin equals
     * confirmationMpin or that it differs from oldMpin.
     */
    suspend fun getChangedMpin(oldMpin: String, mpin: String, confirmationMpin: String): ResponseResource<*> {
        val result = AtomicReference<ResponseResource<*>?>()
        val requestVo = hashMapOf<String, Any?>().let {
            it["currentMpin"] = oldMpin
            it["newMpin"] = mpin
            it["confirmNewMpin"] = confirmationMpin
            RetrofitNetworkUtils.createRequestVoWithToken(it)
        }
        // The closure gets the wrapped request object, not a JSON body.
        withContext(Dispatchers.IO, LapuRepositoryGetChangedMpinClosure2(result, this, requestVo))
        return result.get()!!
    }

    /**
     * Unlike the other no-input methods, this one serialises its null-payload request with
     * buildJsonBody, so its closure receives a JSON body.
     */
    suspend fun getLapuBalance(): ResponseResource<*> {
        val requestBody = RetrofitNetworkUtils.buildJsonBody(RetrofitNetworkUtils.createRequestVoWithToken(null))
        val result = AtomicReference<ResponseResource<*>?>()
        withContext(Dispatchers.IO, LapuRepositoryGetLapuBalanceClosure2(result, this, requestBody))
        return result.get()!!
    }

    /**
     * Each constant's name is the exact text written into rechargeType, so renaming a constant
     * changes what is sent. POSTPAID and POSTPAID_ROFFER are used by the JK postpaid methods,
     * FRC_BLOCK by the Mfrc ones, and CHILLAR, LAPU and ROFFER by the subscribe methods.
     */
    enum class RechargeType {
        CHILLAR, LAPU, FRC_BLOCK, ROFFER, POSTPAID, POSTPAID_ROFFER
    }
}
