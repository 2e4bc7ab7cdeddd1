/*
 * Wraps callback-based network tasks for earnings, subscription, plan price, commission history,
 * filter and transaction screens as RxJava Singles. Each public getter builds a Single whose
 * create block constructs one task, hands it a listener bound to that subscription's emitter, and
 * calls request(). The matching private handler turns the task's success or VolleyError callback
 * into an APBCommonRestResponse. Both outcomes go through onSuccess, so callers read success or
 * failure from the wrapper rather than from onError. The class holds no fields, and no call order
 * is required between its methods.
 */
package com.garnerex.retailer.feature.myearnings.repository

import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.response.APBCommonRestResponse
import com.zalmevex.apblib.response.ResponseRestError
import com.android.volley.VolleyError
import com.garnerex.retailer.feature.myearnings.dto.CommisionHistoryBody
import com.garnerex.retailer.feature.myearnings.dto.CommissionHistoryWithFiltersBody
import com.garnerex.retailer.feature.myearnings.dto.FiltersResponse
import com.garnerex.retailer.feature.myearnings.dto.SubscriptionDetailResponse
import com.garnerex.retailer.feature.myearnings.dto.SubscriptionPlanResponse
import com.garnerex.retailer.feature.myearnings.dto.SubscriptionPriceResponse
import com.garnerex.retailer.feature.myearnings.dto.TotalCommisionBody
import com.garnerex.retailer.feature.myearnings.dto.TransactionSummaryBody
import com.garnerex.retailer.feature.myearnings.dto.commisionhistory.CommisionHistoryResponse
import com.garnerex.retailer.feature.myearnings.dto.summary.TransactionSummaryResponse
import com.garnerex.retailer.feature.myearnings.dto.totalcommision.TotalCommisionsResponse
import com.garnerex.retailer.feature.myearnings.task.PlanPriceTask
import com.garnerex.retailer.feature.myearnings.task.SubscriptionDetailTask
import com.garnerex.retailer.feature.myearnings.task.SubscriptionTask
import com.garnerex.retailer.feature.myearnings.task.ValidateCommisionHistoryTask
import com.garnerex.retailer.feature.myearnings.task.ValidateFiltersTask
import com.garnerex.retailer.feature.myearnings.task.ValidateTotalCommisionTask
import com.garnerex.retailer.feature.myearnings.task.ValidateTransactionEvaluationTask
import com.garnerex.retailer.feature.myearnings.task.ValidateTransactionSummaryTask
import io.reactivex.Single
import io.reactivex.SingleEmitter

/**
 * Stateless, so one instance can serve many concurrent requests; every request owns its emitter
 * and listener.
 */
class MyEarningsRepository {

    /**
     * isNextPlan and planId are forwarded to PlanPriceTask unchanged, and nothing here validates
     * them.
     */
    fun getPlanData(
        isNextPlan: Boolean,
        planId: String
    ): Single<APBCommonRestResponse<SubscriptionPriceResponse.DataDTO>> {
        // Single.create runs its block once per subscription, so nothing is sent until subscribe,
        // and subscribing twice issues two separate requests.
        return Single.create { emitter ->
            PlanPriceTask(isNextPlan, planId, planHandler(emitter)).request()
        }
    }

    /**
     * Takes no arguments, so whatever SubscriptionTask needs must come from inside the task
     * itself.
     */
    fun getSubscriptionData(): Single<APBCommonRestResponse<SubscriptionPlanResponse.DataDTO>> {
        return Single.create { emitter ->
            SubscriptionTask(subscriptionHandler(emitter)).request()
        }
    }

    /**
     * Follows the same create-then-request pattern as getSubscriptionData, but uses the detail
     * task and the detail DTO.
     */
    fun getSubscriptionDetailData(): Single<APBCommonRestResponse<SubscriptionDetailResponse.DataDTO>> {
        return Single.create { emitter ->
            SubscriptionDetailTask(subscriptionDetailHandler(emitter)).request()
        }
    }

    /**
     * The listener is typed on the outer SubscriptionPlanResponse, while the wrapper it emits is
     * typed on the nested DataDTO. The APBCommonRestResponse constructor bridges the two.
     */
    private fun subscriptionHandler(emitter: SingleEmitter<APBCommonRestResponse<SubscriptionPlanResponse.DataDTO>>) =
        object : BaseVolleyResponseListener<SubscriptionPlanResponse> {
            // On success, the whole parsed response is wrapped and emitted. RxJava drops the
            // emission if the subscriber has already disposed.
            override fun onResponse(response: SubscriptionPlanResponse) {
                emitter.onSuccess(
                    APBCommonRestResponse(response)
                )
            }

            // Network or parse failures arrive here and are emitted as a success that wraps the
            // VolleyError, so the Single never terminates with onError from this path.
            override fun onErrorResponse(error: VolleyError) {
                Exception(ResponseRestError.UNKOWN_ERROR.message)
                emitter.onSuccess(
                    APBCommonRestResponse(
                        error
                    )
                )
            }
        }

    /**
     * Mirrors subscriptionHandler for SubscriptionDetailResponse, including delivering errors
     * through onSuccess.
     */
    private fun subscriptionDetailHandler(emitter: SingleEmitter<APBCommonRestResponse<SubscriptionDetailResponse.DataDTO>>) =
        object : BaseVolleyResponseListener<SubscriptionDetailResponse> {
            override fun onResponse(response: SubscriptionDetailResponse) {
                emitter.onSuccess(
                    APBCommonRestResponse(response)
                )
            }

            override fun onErrorResponse(error: VolleyError) {
                Exception(ResponseRestError.UNKOWN_ERROR.message)
                emitter.onSuccess(
                    APBCommonRestResponse(
                        error
                    )
                )
            }
        }

    /**
     * Listener for PlanPriceTask. The emitter is captured per call, so overlapping getPlanData
     * requests cannot cross-deliver.
     */
    private fun planHandler(emitter: SingleEmitter<APBCommonRestResponse<SubscriptionPriceResponse.DataDTO>>) =
        object : BaseVolleyResponseListener<SubscriptionPriceResponse> {
            override fun onResponse(response: SubscriptionPriceResponse) {
                emitter.onSuccess(
                    APBCommonRestResponse(response)
                )
            }

            override fun onErrorResponse(error: VolleyError) {
                Exception(ResponseRestError.UNKOWN_ERROR.message)
                emitter.onSuccess(
                    APBCommonRestResponse(
                        error
                    )
                )
            }
        }

    /**
     * Both bodies are nullable and are passed through as-is. Any choice between the plain and the
     * filtered request is made inside ValidateCommisionHistoryTask.
     */
    fun getCommisionHistory(
        body: CommisionHistoryBody?,
        filtersBody: CommissionHistoryWithFiltersBody?,
        pageNumber: Int,
        pageSize: Int
    ): Single<APBCommonRestResponse<CommisionHistoryResponse.DataDTO>> {
        // pageNumber and pageSize are not range-checked here. For example, page 0 with size 20
        // reaches the task exactly as given.
        return Single.create { emitter ->
            ValidateCommisionHistoryTask(
                body,
                filtersBody,
                pageNumber,
                pageSize,
                verifyCommisionHistoryResponseHandler(emitter)
            ).request()
        }
    }

    /**
     * Wraps a CommisionHistoryResponse into the DataDTO-typed result. Failures are wrapped from
     * the VolleyError and still go through onSuccess.
     */
    private fun verifyCommisionHistoryResponseHandler(emitter: SingleEmitter<APBCommonRestResponse<CommisionHistoryResponse.DataDTO>>) =
        object : BaseVolleyResponseListener<CommisionHistoryResponse> {
            override fun onResponse(response: CommisionHistoryResponse) {
                emitter.onSuccess(
                    APBCommonRestResponse(response)
                )
            }

            override fun onErrorResponse(error: VolleyError) {
                Exception(ResponseRestError.UNKOWN_ERROR.message)
                emitter.onSuccess(
                    APBCommonRestResponse(
                        error
                    )
                )
            }
        }

    /**
     * Fetches the filter options and takes no input. The result is delivered the same way as the
     * other getters.
     */
    fun getFiltersList(): Single<APBCommonRestResponse<FiltersResponse.DataDTO>> {
        return Single.create { emitter ->
            ValidateFiltersTask(
                verifyFiltersResponseHandler(emitter)
            ).request()
        }
    }

    /**
     * Converts ValidateFiltersTask callbacks into a single emission on the captured emitter.
     */
    private fun verifyFiltersResponseHandler(emitter: SingleEmitter<APBCommonRestResponse<FiltersResponse.DataDTO>>) =
        object : BaseVolleyResponseListener<FiltersResponse> {
            override fun onResponse(response: FiltersResponse) {
                emitter.onSuccess(
                    APBCommonRestResponse(response)
                )
            }

            override fun onErrorResponse(error: VolleyError) {
                Exception(ResponseRestError.UNKOWN_ERROR.message)
                emitter.onSuccess(
                    APBCommonRestResponse(
                        error
                    )
                )
            }
        }

    /**
     * The TotalCommisionBody is forwarded untouched to ValidateTotalCommisionTask, which builds
     * the actual request.
     */
    fun getTotalCommision(
        dto: TotalCommisionBody
    ): Single<APBCommonRestResponse<TotalCommisionsResponse.DataDTO>> {
        return Single.create { emitter ->
            ValidateTotalCommisionTask(
                dto,
                verifyTotalCommisionResponseHandler(emitter)
            ).request()
        }
    }

    /**
     * Handler for the total-commission call. Subscribers tell success from failure only by
     * inspecting the wrapper.
     */
    private fun verifyTotalCommisionResponseHandler(emitter: SingleEmitter<APBCommonRestResponse<TotalCommisionsResponse.DataDTO>>) =
        object : BaseVolleyResponseListener<TotalCommisionsResponse> {
            override fun onResponse(response: TotalCommisionsResponse) {
                emitter.onSuccess(
                    APBCommonRestResponse(response)
                )
            }

            override fun onErrorResponse(error: VolleyError) {
                Exception(ResponseRestError.UNKOWN_ERROR.message)
                emitter.onSuccess(
                    APBCommonRestResponse(
                        error
                    )
                )
            }
        }

    /**
     * Shares its body and response types with getTransactionSummaryList but uses
     * ValidateTransactionEvaluationTask, so the two reach different requests despite identical
     * signatures.
     */
    fun getTransactionEvaluation(
        dto: TransactionSummaryBody
    ): Single<APBCommonRestResponse<TransactionSummaryResponse.DataDTO>> {
        return Single.create { emitter ->
            ValidateTransactionEvaluationTask(
                dto,
                verifyTransactionEvaluationHandler(emitter)
            ).request()
        }
    }

    /**
     * Listener for the evaluation task, typed on TransactionSummaryResponse because that task
     * returns the same response shape as the summary list.
     */
    private fun verifyTransactionEvaluationHandler(emitter: SingleEmitter<APBCommonRestResponse<TransactionSummaryResponse.DataDTO>>) =
        object : BaseVolleyResponseListener<TransactionSummaryResponse> {
            override fun onResponse(response: TransactionSummaryResponse) {
                emitter.onSuccess(
                    APBCommonRestResponse(response)
                )
            }

            override fun onErrorResponse(error: VolleyError) {
                Exception(ResponseRestError.UNKOWN_ERROR.message)
                emitter.onSuccess(
                    APBCommonRestResponse(
                        error
                    )
                )
            }
        }

    /**
     * Same input and output types as getTransactionEvaluation, routed through
     * ValidateTransactionSummaryTask instead.
     */
    fun getTransactionSummaryList(
        dto: TransactionSummaryBody
    ): Single<APBCommonRestResponse<TransactionSummaryResponse.DataDTO>> {
        return Single.create { emitter ->
            ValidateTransactionSummaryTask(
                dto,
                verifyTransactionSummaryResponseHandler(emitter)
            ).request()
        }
    }

    /**
     * Kept as a separate handler from verifyTransactionEvaluationHandler, although it has the same
     * shape, so that each public method owns its listener.
     */
    private fun verifyTransactionSummaryResponseHandler(emitter: SingleEmitter<APBCommonRestResponse<TransactionSummaryResponse.DataDTO>>) =
        object : BaseVolleyResponseListener<TransactionSummaryResponse> {
            override fun onResponse(response: TransactionSummaryResponse) {
                emitter.onSuccess(
                    APBCommonRestResponse(response)
                )
            }

            // As in every handler here, a VolleyError becomes a wrapped value rather than an Rx
            // error, so retry or onError operators downstream are not triggered by it.
            override fun onErrorResponse(error: VolleyError) {
                Exception(ResponseRestError.UNKOWN_ERROR.message)
                emitter.onSuccess(
                    APBCommonRestResponse(
                        error
                    )
                )
            }
        }
}
