/*
 * Sends four settlement-related requests through ApiService and hands each result to an
 * IViewCallback. Every method follows the same path: build a NetworkRequest for a base URL, create
 * the service from NetworkManager, serialize a JSON payload into a RequestBody, then subscribe to
 * the Rx stream passed through RxUtils.applyHttpResponseHandling. Each subscription is kept in one
 * shared CompositeDisposable. On success the response body is delivered only when it is non-null.
 * On failure the throwable is cast to HttpNetworkException and its message and code are reported.
 * NetworkManager.instance must be set before any call, because it is dereferenced with !!.
 */
package com.beldeLor.settlement.summary.repository

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.zalmevex.apblib.util.Util
import com.beldeLor.api.ApiService
import com.beldeLor.network.ApiConfig
import com.beldeLor.network.HttpNetworkException
import com.beldeLor.network.NetworkManager
import com.beldeLor.network.callerAdapter.model.Meta
import com.beldeLor.network.callerAdapter.model.MetaAndData
import com.beldeLor.settlement.summary.model.LastSettlementDetailsDto
import com.beldeLor.settlement.summary.model.SettlementSummaryResponseDto
import com.beldeLor.network.listener.IViewCallback
import com.beldeLor.network.model.NetworkRequest
import com.beldeLor.network.request.Payload
import com.beldeLor.network.util.RxUtils
import com.beldeLor.utils.AppUtils
import io.reactivex.disposables.CompositeDisposable
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class SettlementRepo {

    /**
     * Collects the subscription created by each request method in this class.
     */
    private val disposables = CompositeDisposable()

    /**
     * Posts the base payload, with merchantNatlId taken from the stored mobileNo, and reports the
     * last settlement details.
     */
    fun getLastSettlementDetails(callback: IViewCallback<MetaAndData<LastSettlementDetailsDto>>){
        val defaultNetworkRequest = NetworkRequest.Builder.create()
            .baseUrl(ApiConfig.baseUrl).build()

        val rAPIService = NetworkManager.instance!!.createService(
            ApiService::class.java, defaultNetworkRequest, true, true
        )

        val baseObject = AppUtils.basePayload
        // The stored mobileNo is put into the payload only when getString returns a non-null value
        // for that key.
        if (null != APBSharedPrefrenceUtil.getString(
                "mobileNo",
                ""
            )
        ) {
            baseObject.put("merchantNatlId", APBSharedPrefrenceUtil.getString(
                "mobileNo",
                ""
            ))
        }
        // Serializes the payload object to a JSON string so that it becomes the request body.
        val body = RequestBody.create("application/json".toMediaTypeOrNull(), baseObject.toString())


        // Util.sessionId() is passed as both the first and fourth arguments; the "MAPP" literal,
        // the stored token and an empty string come before the body.
        disposables.add(
            rAPIService.getLastSettlementDetails(
                Util.sessionId(),
                "MAPP",
                APBSharedPrefrenceUtil.getToken(),
                Util.sessionId(), "", body
            )
                .compose(RxUtils.applyHttpResponseHandling())
                .map { it.body }
                .subscribe(
                    { metaAndData: MetaAndData<LastSettlementDetailsDto>? ->
                        metaAndData?.let {
                            // A null body from the mapped response triggers neither onSuccess nor
                            // onError, so the caller hears nothing.
                            callback.onSuccess(metaAndData)
                        }
                    }
                ) { throwable: Throwable ->
                    val exception = throwable as HttpNetworkException
                    // When the exception message is null, onError is skipped as well; otherwise it
                    // gets the message, the code and null as the third argument.
                    exception.message?.let { callback.onError(it,exception.code,null) }
                }
        )
    }

    /**
     * The two date strings go into the payload unchanged; no format check happens here.
     */
    fun getSettlementSummary(fromDate: String, toDate: String, callback: IViewCallback<MetaAndData<SettlementSummaryResponseDto>>) {
        val defaultNetworkRequest = NetworkRequest.Builder.create()
            .baseUrl(ApiConfig.baseUrl).build()

        val retailerAPIService = NetworkManager.instance!!.createService(
            ApiService::class.java, defaultNetworkRequest, true, true
        )

        // Builds a fresh Payload instead of using AppUtils.basePayload, so the body holds only
        // fromDate and toDate.
        val baseObject: Payload = Payload()
        baseObject.putValue("fromDate", fromDate)
            .putValue("toDate", toDate)
        val body = RequestBody.create("application/json".toMediaTypeOrNull(), baseObject.toString())


        // The endpoint path is passed as an argument, together with "RAPP", a newly generated
        // session id and the stored token.
        disposables.add(
            retailerAPIService.getSettlementSummary(
                "merchant/api/v2/settlementSummary",
                "RAPP",
                AppUtils.generateSessionId(),
                APBSharedPrefrenceUtil.getToken(),
                body
            )
                .compose(RxUtils.applyHttpResponseHandling())
                .map { it.body }
                .subscribe(
                    { metaAndData: MetaAndData<SettlementSummaryResponseDto>? ->
                        metaAndData?.let {
                            // As in the other methods, a null body ends the call silently.
                            callback.onSuccess(metaAndData)
                        }
                    }
                ) { throwable: Throwable ->
                    val exception = throwable as HttpNetworkException
                    exception.message?.let { callback.onError(it,exception.code,null) }
                }
        )

    }

    /**
     * Targets APBLibApp.getExpBaseUrl() rather than ApiConfig.baseUrl and sends the base payload
     * with no extra fields.
     */
    fun getValidateMerchant(callback: IViewCallback<MetaAndData<Meta>>){
        val defaultNetworkRequest = NetworkRequest.Builder.create()
            .baseUrl(APBLibApp.getExpBaseUrl()).build()

        val retailerAPIService = NetworkManager.instance!!.createService(
            ApiService::class.java, defaultNetworkRequest, true, true
        )
        val baseObject = AppUtils.basePayload

        // The toRequestBody extension builds the same kind of JSON body as RequestBody.create in
        // the earlier methods.
        val body = baseObject.toString().toRequestBody(
            "application/json".toMediaTypeOrNull()
        )

        disposables.add(
            retailerAPIService.validateMerchant(
                APBSharedPrefrenceUtil.getToken(),
                "RAPP", body)
                .compose(RxUtils.applyHttpResponseHandling())
                .map { it.body }
                .subscribe(
                    { metaAndData: MetaAndData<Meta>? ->
                        metaAndData?.let {
                            // The MetaAndData<Meta> result goes to the caller only when the body
                            // is non-null.
                            callback.onSuccess(metaAndData)
                        }
                    }
                ) { throwable: Throwable ->
                    val exception = throwable as HttpNetworkException
                    exception.message?.let { it -> callback.onError(it,exception.code,null) }
                }
        )
    }

    /**
     * Requests settlement of the merchant balance, using the untyped MetaAndData<Any> as the
     * result.
     */
    fun settleMerchantBalance(callback: IViewCallback<MetaAndData<Any>>) {
        val defaultNetworkRequest = NetworkRequest.Builder.create()
            .baseUrl(ApiConfig.baseUrl).build()

        val retailerAPIService = NetworkManager.instance!!.createService(
            ApiService::class.java, defaultNetworkRequest, true, true
        )

        val baseObject = AppUtils.basePayload
        // Unlike getLastSettlementDetails, this adds merchantNatlId with no null check, sending
        // whatever getString returns for mobileNo.
        baseObject.putValue(
            "merchantNatlId",
            APBSharedPrefrenceUtil.getString("mobileNo", "")
        )

        val body = baseObject.toString().toRequestBody(
            "application/json".toMediaTypeOrNull()
        )

        // Only the stored token and the body are passed to settleNow; no session id or channel
        // literal is sent.
        disposables.add(
            retailerAPIService.settleNow(APBSharedPrefrenceUtil.getToken(), body)
                .compose(RxUtils.applyHttpResponseHandling())
                .map { it.body }
                .subscribe(
                    { metaAndData: MetaAndData<Any>? ->
                        metaAndData?.let {
                            callback.onSuccess(metaAndData)
                        }
                    }
                ) { throwable: Throwable ->
                    val exception = throwable as HttpNetworkException
                    // Error reporting follows the same rule as the other methods: the message, the
                    // code and a null third argument, and no callback when the message is null.
                    exception.message?.let { it -> callback.onError(it,exception.code,null) }
                }
        )
    }
}
