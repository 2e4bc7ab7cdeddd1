/*
 * Sends Wrong Recharge Reversal requests to the backend and turns each reply into a
 * ResponseResource. The log fetch builds its parameters from the signed-in retailer's identifier
 * and circle, while the submit call sends a caller-supplied object. Both wrap their payload with a
 * token, build the JSON body on the caller's dispatcher, then switch to IO for the Retrofit call
 * through doNetworkCall. Success yields the possibly null response body, Error keeps the message,
 * error payload and code, and Failure keeps only the message and code.
 */
package com.zalmevex.agilelabs.obtevio.data.repository

import com.zalmevex.agilelabs.obtevio.BaseApp
import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource
import com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse
import com.zalmevex.agilelabs.obtevio.myAccount.bean.wrrrevamp.WrrSubmitV2Response
import com.zalmevex.agilelabs.obtevio.myTransaction.bean.RetailerWrongRechargeEVO
import com.zalmevex.agilelabs.obtevio.myTransaction.bean.WrrTxnDetail
import com.zalmevex.agilelabs.obtevio.networkController.NetworkModule
import com.zalmevex.agilelabs.obtevio.networkController.NetworkResponse
import com.zalmevex.agilelabs.obtevio.networkController.RetrofitNetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Repository module for handling Wrong Recharge Reversal (WRR) related operations.
 *
 * Network calls go through `doNetworkCall` from [BaseRepository], and the resulting
 * [NetworkResponse] is mapped to a [ResponseResource].
 */
class WrrRepository(
    private val networkModule: NetworkModule,
) : BaseRepository() {

    /**
     * Fetches the history of WRR (Wrong Recharge Reversal) transactions for the retailer.
     */
    suspend fun fetchWrrLogs(): ResponseResource<BaseResponse<Array<WrrTxnDetail>>?> {
        val appInstance = BaseApp.getInstance()
        // The retailer record is looked up by the same identifier that is sent as retailerNumber.
        val circle = appInstance.getRetailerVo(appInstance.getUserIdentifier())
        val mobileNumber = appInstance.getUserIdentifier()

        val requestParams: HashMap<String, String> = hashMapOf()
        // A null circle id is sent as an empty string, so the circleCode key is always present.
        requestParams["circleCode"] = circle.getmCircleId() ?: ""
        // A null identifier throws here, before any request is built or sent.
        requestParams["retailerNumber"] = mobileNumber!!

        // The token is added to the request VO before the body is serialized.
        val requestVO = RetrofitNetworkUtils.createRequestVoWithToken(requestParams)
        val body = RetrofitNetworkUtils.buildJsonBody(requestVO)

        return withContext(Dispatchers.IO) {
            val response = doNetworkCall {
                // A null apiService fails inside the lambda passed to doNetworkCall.
                networkModule.apiService!!.fetchWrrTxnLogs(
                    RetrofitNetworkUtils.buildHeaders(), body,
                )
            }
            // The Failure branch is typed with Any, so the result is cast to the declared type;
            // erasure keeps this cast from being checked at runtime.
            @Suppress("UNCHECKED_CAST")
            when (response) {
                is NetworkResponse.Success ->
                    ResponseResource.success(response.response.body())
                is NetworkResponse.Error ->
                    ResponseResource.error(response.msg, response.errResponse, response.errorCode)
                is NetworkResponse.Failure ->
                    ResponseResource.error<Any>(response.msg, response.errorCode)
            } as ResponseResource<BaseResponse<Array<WrrTxnDetail>>?>
        }
    }

    /**
     * Submits a Wrong Recharge Reversal request to the backend.
     */
    suspend fun submitWrrRequest(evo: RetailerWrongRechargeEVO): ResponseResource<BaseResponse<WrrSubmitV2Response>?> {
        // The object is sent as given, with no retailer or circle fields added.
        val requestVO = RetrofitNetworkUtils.createRequestVoWithToken(evo)
        val body = RetrofitNetworkUtils.buildJsonBody(requestVO)
        return withContext(Dispatchers.IO) {
            val response = doNetworkCall {
                networkModule.apiService!!.submitWrrReversal(
                    RetrofitNetworkUtils.buildHeaders(), body,
                )
            }
            @Suppress("UNCHECKED_CAST")
            when (response) {
                is NetworkResponse.Success ->
                    ResponseResource.success(response.response.body())
                is NetworkResponse.Error ->
                    ResponseResource.error(response.msg, response.errResponse, response.errorCode)
                is NetworkResponse.Failure ->
                    ResponseResource.error<Any>(response.msg, response.errorCode)
            } as ResponseResource<BaseResponse<WrrSubmitV2Response>?>
        }
    }
}
