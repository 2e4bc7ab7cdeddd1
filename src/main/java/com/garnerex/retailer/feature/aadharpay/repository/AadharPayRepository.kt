/*
 * Exposes six backend calls as RxJava Singles. Each public method builds a request task, gives it
 * a Volley listener built around the Single's emitter, and starts it with request(). The private
 * handler factories adapt the listener's two callbacks to the emitter, wrapping either the typed
 * response or the VolleyError in an APBCommonRestResponse. Both callbacks end in onSuccess, so
 * callers learn of a failure only by inspecting the wrapped response, never through onError. The
 * class keeps no state between calls, so the methods can be called in any order, and each
 * subscription sends its own request.
 */
package com.garnerex.retailer.feature.aadharpay.repository

import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.response.APBCommonRestResponse
import com.zalmevex.apblib.response.ResponseRestError
import com.android.volley.VolleyError
import com.garnerex.retailer.feature.aadharpay.dto.CheckPrerequisteResponse
import com.garnerex.retailer.feature.aadharpay.dto.EnquiryRequest
import com.garnerex.retailer.feature.aadharpay.dto.EnquiryResponse
import com.garnerex.retailer.feature.aadharpay.dto.FinalEnquiryRequest
import com.garnerex.retailer.feature.aadharpay.dto.FinalEnquiryResponse
import com.garnerex.retailer.feature.aadharpay.dto.SaveAccountRequest
import com.garnerex.retailer.feature.aadharpay.dto.SaveAccountResponse
import com.garnerex.retailer.feature.aadharpay.dto.StaticDataResponse
import com.garnerex.retailer.feature.aadharpay.dto.SubmitApplicationRequest
import com.garnerex.retailer.feature.aadharpay.dto.SubmitApplicationResponse
import com.garnerex.retailer.feature.aadharpay.task.CheckPreRequisiteTask
import com.garnerex.retailer.feature.aadharpay.task.EnquiryTask
import com.garnerex.retailer.feature.aadharpay.task.FinalEnquiryTask
import com.garnerex.retailer.feature.aadharpay.task.SaveBankDetails
import com.garnerex.retailer.feature.aadharpay.task.StaticDataTask
import com.garnerex.retailer.feature.aadharpay.task.SubmitApplicationTask
import io.reactivex.Single
import io.reactivex.SingleEmitter

/**
 * Holds no fields, and every listener and task is created fresh inside a subscription, so calls
 * share no mutable state.
 */
class AadharPayRepository {


    /**
     * Builds the listener that saveAccount passes to the SaveBankDetails task. The listener
     * receives the whole SaveAccountResponse, while the Single is typed on its nullable DataDTO;
     * the APBCommonRestResponse constructor bridges the two.
     */
    private fun addAccountResponseHandler(emitter: SingleEmitter<APBCommonRestResponse<SaveAccountResponse.DataDTO?>>)
            : BaseVolleyResponseListener<SaveAccountResponse> {
        return object : BaseVolleyResponseListener<SaveAccountResponse> {
            /**
             * A Volley failure becomes a successful emission that holds the VolleyError. The
             * Single therefore completes normally, and downstream code must check the wrapper for
             * an error.
             */
            override fun onErrorResponse(error: VolleyError) {
                Exception(ResponseRestError.UNKOWN_ERROR.message)
                emitter.onSuccess(APBCommonRestResponse<SaveAccountResponse.DataDTO?>(error))
            }

            /**
             * Wraps the parsed response. If the subscriber has already disposed, or a result was
             * already emitted, the emitter drops this value.
             */
            override fun onResponse(response: SaveAccountResponse) {
                emitter.onSuccess(APBCommonRestResponse<SaveAccountResponse.DataDTO?>(response))
            }
        }
    }

    /**
     * Has the same adapter shape as the other handlers, typed for the call made by enquiryAccount.
     */
    private fun enquiryResponseHandler(emitter: SingleEmitter<APBCommonRestResponse<EnquiryResponse.DataDTO?>>)
            : BaseVolleyResponseListener<EnquiryResponse> {
        return object : BaseVolleyResponseListener<EnquiryResponse> {
            override fun onErrorResponse(error: VolleyError) {
                Exception(ResponseRestError.UNKOWN_ERROR.message)
                emitter.onSuccess(APBCommonRestResponse<EnquiryResponse.DataDTO?>(error))
            }

            override fun onResponse(response: EnquiryResponse) {
                emitter.onSuccess(APBCommonRestResponse<EnquiryResponse.DataDTO?>(response))
            }
        }
    }

    /**
     * Has the same adapter shape, typed for the call made by finalEnquiry.
     */
    private fun finalEnquiryResponseHandler(emitter: SingleEmitter<APBCommonRestResponse<FinalEnquiryResponse.DataDTO?>>)
            : BaseVolleyResponseListener<FinalEnquiryResponse> {
        return object : BaseVolleyResponseListener<FinalEnquiryResponse> {
            override fun onErrorResponse(error: VolleyError) {
                Exception(ResponseRestError.UNKOWN_ERROR.message)
                emitter.onSuccess(APBCommonRestResponse<FinalEnquiryResponse.DataDTO?>(error))
            }

            override fun onResponse(response: FinalEnquiryResponse) {
                emitter.onSuccess(APBCommonRestResponse<FinalEnquiryResponse.DataDTO?>(response))
            }
        }
    }

    /**
     * Has the same adapter shape, typed for the prerequisite check made by checkPreRequisite.
     */
    private fun prerequisiteResponseHandler(emitter: SingleEmitter<APBCommonRestResponse<CheckPrerequisteResponse.DataDTO?>>)
            : BaseVolleyResponseListener<CheckPrerequisteResponse> {
        return object : BaseVolleyResponseListener<CheckPrerequisteResponse> {
            override fun onErrorResponse(error: VolleyError) {
                Exception(ResponseRestError.UNKOWN_ERROR.message)
                emitter.onSuccess(APBCommonRestResponse<CheckPrerequisteResponse.DataDTO?>(error))
            }

            override fun onResponse(response: CheckPrerequisteResponse) {
                emitter.onSuccess(APBCommonRestResponse<CheckPrerequisteResponse.DataDTO?>(response))
            }
        }
    }

    /**
     * Has the same adapter shape, typed for the static data fetched by getStaticData.
     */
    private fun staticDataResponseHandler(emitter: SingleEmitter<APBCommonRestResponse<StaticDataResponse.DataDTO?>>)
            : BaseVolleyResponseListener<StaticDataResponse>
    {
        return object: BaseVolleyResponseListener<StaticDataResponse> {
            override fun onErrorResponse(error: VolleyError) {
                Exception(ResponseRestError.UNKOWN_ERROR.message)
                emitter.onSuccess(APBCommonRestResponse<StaticDataResponse.DataDTO?>(error))
            }

            override fun onResponse(response: StaticDataResponse) {
                emitter.onSuccess(APBCommonRestResponse<StaticDataResponse.DataDTO?>(response))
            }

        }
    }

    /**
     * Has the same adapter shape, typed for submitApplication; errors again arrive through
     * onSuccess.
     */
    private fun submitApplicationResponseHandler(emitter: SingleEmitter<APBCommonRestResponse<SubmitApplicationResponse.DataDTO?>>)
            : BaseVolleyResponseListener<SubmitApplicationResponse>
    {
        return object : BaseVolleyResponseListener<SubmitApplicationResponse> {
            override fun onErrorResponse(error: VolleyError) {
                Exception(ResponseRestError.UNKOWN_ERROR.message)
                emitter.onSuccess(APBCommonRestResponse<SubmitApplicationResponse.DataDTO?>(error))
            }

            override fun onResponse(response: SubmitApplicationResponse) {
                emitter.onSuccess(APBCommonRestResponse<SubmitApplicationResponse.DataDTO?>(response))
            }

        }
    }

    /**
     * Nothing is sent until a subscriber arrives, and each subscriber runs the lambda again, which
     * issues a separate request. No cancellable is registered with the emitter, so disposing only
     * discards the result.
     */
    fun checkPreRequisite(): Single<APBCommonRestResponse<CheckPrerequisteResponse.DataDTO?>> {
        return Single.create { emitter: SingleEmitter<APBCommonRestResponse<CheckPrerequisteResponse.DataDTO?>> ->
            CheckPreRequisiteTask(prerequisiteResponseHandler(emitter)).request()
        }
    }



    /**
     * The lambda captures enquiryRequest, so subscribing again sends the same EnquiryRequest
     * instance again.
     */
    fun enquiryAccount(enquiryRequest: EnquiryRequest): Single<APBCommonRestResponse<EnquiryResponse.DataDTO?>> {
        return Single.create { emitter: SingleEmitter<APBCommonRestResponse<EnquiryResponse.DataDTO?>> ->
            EnquiryTask(enquiryRequest, enquiryResponseHandler(emitter)).request()
        }
    }

    /**
     * Follows the same subscribe-then-request flow for a FinalEnquiryRequest. The emitted value
     * still needs checking for a wrapped VolleyError.
     */
    fun finalEnquiry(finalEnquiryRequest: FinalEnquiryRequest): Single<APBCommonRestResponse<FinalEnquiryResponse.DataDTO?>> {
        return Single.create { emitter: SingleEmitter<APBCommonRestResponse<FinalEnquiryResponse.DataDTO?>> ->
            FinalEnquiryTask(finalEnquiryRequest, finalEnquiryResponseHandler(emitter)).request()
        }
    }

    /**
     * Takes no input. Subscribing again fetches the data again, because nothing is cached here.
     */
    fun getStaticData(): Single<APBCommonRestResponse<StaticDataResponse.DataDTO?>> {
        return Single.create { emitter: SingleEmitter<APBCommonRestResponse<StaticDataResponse.DataDTO?>> ->
            StaticDataTask(staticDataResponseHandler(emitter)).request()
        }
    }

    /**
     * Pairs the SaveBankDetails task with addAccountResponseHandler, so the emitted value carries
     * SaveAccountResponse data.
     */
    fun saveAccount(requestAccountInfo: SaveAccountRequest): Single<APBCommonRestResponse<SaveAccountResponse.DataDTO?>> {
        return Single.create { emitter: SingleEmitter<APBCommonRestResponse<SaveAccountResponse.DataDTO?>> ->
            SaveBankDetails(requestAccountInfo, addAccountResponseHandler(emitter)).request()
        }
    }

    /**
     * Sends the SubmitApplicationRequest once per subscription. Subscribing again submits it
     * again, because this class does nothing to prevent repeats.
     */
    fun submitApplication(submitApplicationRequest: SubmitApplicationRequest): Single<APBCommonRestResponse<SubmitApplicationResponse.DataDTO?>> {
        return Single.create { emitter: SingleEmitter<APBCommonRestResponse<SubmitApplicationResponse.DataDTO?>> ->
            SubmitApplicationTask(submitApplicationRequest, submitApplicationResponseHandler(emitter)).request()
        }
    }
}
