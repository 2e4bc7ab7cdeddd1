/*
 * Fetches a retailer's earnings, transaction and subscription data through MyEarningsRepository
 * and republishes it as LiveData for the screen to observe. Most fetch methods subscribe an
 * anonymous observer that adds its Disposable to mCompositeDisposable. On success it posts the
 * payload to a response LiveData; an unsuccessful reply or a thrown failure posts a message to the
 * matching error LiveData. Two requests are chained: a "today" transaction summary triggers an
 * evaluation fetch that is merged into the cached summary list, and a subscription plan fetch
 * triggers a plan price fetch. Upgrade prices are gathered into priceHashMap across several calls
 * and posted once the map reaches the size the caller passes.
 */
package com.garnerex.retailer.feature.myearnings.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zalmevex.apblib.response.APBCommonRestResponse
import com.garnerex.retailer.feature.myearnings.dto.CommisionHistoryBody
import com.garnerex.retailer.feature.myearnings.dto.CommissionHistoryWithFiltersBody
import com.garnerex.retailer.feature.myearnings.dto.FiltersResponse
import com.garnerex.retailer.feature.myearnings.dto.SubscriptionDetailResponse
import com.garnerex.retailer.feature.myearnings.dto.SubscriptionPlanResponse
import com.garnerex.retailer.feature.myearnings.dto.SubscriptionPriceResponse
import com.garnerex.retailer.feature.myearnings.dto.TotalCommisionBody
import com.garnerex.retailer.feature.myearnings.dto.TransactionSummaryBody
import com.garnerex.retailer.feature.myearnings.dto.commisionhistory.CommisionHistoryResponse
import com.garnerex.retailer.feature.myearnings.dto.summary.TransactionSummary
import com.garnerex.retailer.feature.myearnings.dto.summary.TransactionSummaryResponse
import com.garnerex.retailer.feature.myearnings.dto.totalcommision.TotalCommisionsResponse
import com.garnerex.retailer.feature.myearnings.repository.MyEarningsRepository

import io.reactivex.SingleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.HashMap
import java.util.Locale

import kotlin.math.roundToInt

/**
 * Builds its own repository rather than receiving one, so each instance makes its own requests.
 */
class MyEarningsViewModel : ViewModel() {
    private val myEarningsRepository = MyEarningsRepository()
    /**
     * Receives, in onSubscribe, the Disposable of every subscription made by the anonymous
     * observers below; internal, so code in the same module can reach it.
     */
    internal val mCompositeDisposable = CompositeDisposable()

    val commisionHistoryResponse = MutableLiveData<CommisionHistoryResponse.DataDTO>()
    val commisionHistoryErrorLiveData = MutableLiveData<String>()

    val commisionHistoryWithFilterResponse = MutableLiveData<CommisionHistoryResponse.DataDTO>()
    val commisionHistoryWithFilterErrorLiveData = MutableLiveData<String>()

    val todaysCommisionResponse = MutableLiveData<TotalCommisionsResponse.DataDTO>()
    val yesterdaysCommisionResponse = MutableLiveData<TotalCommisionsResponse.DataDTO>()
    val weeksCommisionResponse = MutableLiveData<TotalCommisionsResponse.DataDTO>()
    val monthsCommisionResponse = MutableLiveData<TotalCommisionsResponse.DataDTO>()
    val graphDataCommisionResponse = MutableLiveData<TotalCommisionsResponse.DataDTO>()
    val totalCommisionsErrorLiveData = MutableLiveData<Pair<String, String>>()

    val filtersResponse = MutableLiveData<FiltersResponse.DataDTO>()
    val filtersErrorLiveData = MutableLiveData<String>()

    /**
     * Holds the last non-empty summary list from getTransactionsSummary; parseEvaluationData reads
     * it, so an evaluation is merged into whichever summary was stored last.
     */
    var transaction = mutableListOf<TransactionSummary>()

    /**
     * The Boolean is true when the list carries evaluation data merged by parseEvaluationData, and
     * false when it is the plain summary.
     */
    val transactionSummaryResponse = MutableLiveData<Pair<List<TransactionSummary>, Boolean>>()
    val transactionSummaryErrorLiveData = MutableLiveData<String>()

    val subscriptionPlanResponse = MutableLiveData<SubscriptionPlanResponse.DataDTO>()

    val subscriptionDetailResponse = MutableLiveData<SubscriptionDetailResponse.DataDTO>()

    val subscriptionPlanErrorLiveData = MutableLiveData<String>()

    val subscriptionPriceResponse = MutableLiveData<HashMap<String, Pair<String, String>>>()
    val subscriptionPriceErrorLiveData = MutableLiveData<String>()
    /**
     * Keyed by upper-cased plan name, each value holding the plan id and the rounded price text; a
     * key seen twice overwrites its entry rather than adding one.
     */
    val priceHashMap = HashMap<String, Pair<String, String>>()

    var updateViewPageSize = MutableLiveData<Int>()


    // Merges the evaluation of each category into the cached transaction summaries.
    private fun parseEvaluationData(summaryEvaluation: List<TransactionSummary>) {
        val summary = mutableListOf<TransactionSummary>()
        transaction.forEach {
            // Names are compared ignoring case, and find returns the first match, so any later
            // evaluation entry with the same name is ignored.
            val item = summaryEvaluation.find { summaryItem ->
                summaryItem.categoryName.equals(
                    it.categoryName,
                    true
                )
            }
            // Categories with no evaluation are dropped: cached [Recharge, Bills] with an
            // evaluation only for "recharge" posts one item, built from Recharge's count, amount,
            // tds and commission plus the matched evaluation fields.
            if (null != item) {
                summary.add(
                    TransactionSummary(
                        it.categoryName,
                        it.transactionCount, it.transactionAmount, it.tds, item.evaluation, item.evaluationFlag,
                        it.commission
                    )
                )
            }
        }
        // An empty cache posts an empty list flagged true rather than an error.
        transactionSummaryResponse.postValue(Pair(summary, true))
    }

    fun getCommisionsHistory(
        body: CommisionHistoryBody?,
        filterBody: CommissionHistoryWithFiltersBody?,
        getServiceCount: Int,
        getCategoryCount: Int
    ) {
        // Both bodies are nullable and passed to the repository as given, together with the two
        // counts.
        myEarningsRepository.getCommisionHistory(body, filterBody, getServiceCount, getCategoryCount)
            .subscribe(object :
                SingleObserver<APBCommonRestResponse<CommisionHistoryResponse.DataDTO>> {
                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onSuccess(response: APBCommonRestResponse<CommisionHistoryResponse.DataDTO>) {
                    // An unsuccessful reply goes to the same error LiveData as a thrown failure,
                    // carrying the server's errorMessage.
                    if (response.isSuccessful) {
                        commisionHistoryResponse.postValue(response.data)
                    } else {
                        commisionHistoryErrorLiveData.postValue(response.errorMessage)
                    }
                }

                override fun onError(e: Throwable) {
                    // e.message can be null, so error observers may receive null.
                    commisionHistoryErrorLiveData.postValue(e.message)
                }
            })
    }

    fun getTotalCommissions(dto: TotalCommisionBody, type: String) {
        // Posts nothing itself; the type string and this view model are handed to the observer.
        myEarningsRepository.getTotalCommision(dto)
            .subscribe(MyEarningsViewModelGetTotalCommissionsClosure(type, this))
    }

    fun getFiltersList() {
        myEarningsRepository.getFiltersList()
            .subscribe(object :
                SingleObserver<APBCommonRestResponse<FiltersResponse.DataDTO>> {
                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onSuccess(response: APBCommonRestResponse<FiltersResponse.DataDTO>) {
                    if (response.isSuccessful) {
                        filtersResponse.postValue(response.data)
                    } else {
                        filtersErrorLiveData.postValue(response.errorMessage)
                    }
                }

                override fun onError(e: Throwable) {
                    filtersErrorLiveData.postValue(e.message)
                }
            })
    }

    fun getTransactionsSummary(dto: TransactionSummaryBody, type: String) {
        myEarningsRepository.getTransactionSummaryList(dto)
            .subscribe(object :
                SingleObserver<APBCommonRestResponse<TransactionSummaryResponse.DataDTO>> {
                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onSuccess(response: APBCommonRestResponse<TransactionSummaryResponse.DataDTO>) {
                    if (response.isSuccessful) {
                        // An empty summary is reported as "No data available" and leaves
                        // transaction unchanged.
                        if (response.data.summary.isNotEmpty()) {
                            // Stored before branching, because the evaluation path reads it later
                            // in parseEvaluationData.
                            transaction = response.data.summary as MutableList<TransactionSummary>
                            // lowercase() makes the match case-insensitive, so "Today" also takes
                            // this path; nothing is posted until the evaluation returns, and the
                            // same dto is reused for that request.
                            if (type.lowercase() == "today") {
                                getTransactionsEvaluation(dto)
                            } else {
                                transactionSummaryResponse.postValue(
                                    Pair(
                                        transaction, false
                                    )
                                )
                            }
                        } else {
                            transactionSummaryErrorLiveData.postValue("No data available")
                        }
                    } else {
                        transactionSummaryErrorLiveData.postValue(response.errorMessage)
                    }
                }

                // A network failure is posted to transactionSummaryErrorLiveData, so summary
                // observers see it.
                override fun onError(e: Throwable) {
                    transactionSummaryErrorLiveData.postValue(e.message)
                }
            })
    }

    /**
     * Merges into whatever transaction currently holds; if no summary has succeeded yet, it posts
     * an empty list flagged true.
     */
    fun getTransactionsEvaluation(dto: TransactionSummaryBody) {
        myEarningsRepository.getTransactionEvaluation(dto)
            .subscribe(object :
                SingleObserver<APBCommonRestResponse<TransactionSummaryResponse.DataDTO>> {
                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onSuccess(response: APBCommonRestResponse<TransactionSummaryResponse.DataDTO>) {
                    if (response.isSuccessful) {
                        // Only summaryEvaluation is read; the cached transaction list supplies the
                        // other fields.
                        parseEvaluationData(response.data.summaryEvaluation)
                    } else {
                        transactionSummaryErrorLiveData.postValue(response.errorMessage)
                    }
                }

                override fun onError(e: Throwable) {
                    transactionSummaryErrorLiveData.postValue(e.message)
                }
            })
    }

    fun getSubscriptionPlan() {
        myEarningsRepository.getSubscriptionData()
            .subscribe(object :
                SingleObserver<APBCommonRestResponse<SubscriptionPlanResponse.DataDTO>> {
                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onSuccess(response: APBCommonRestResponse<SubscriptionPlanResponse.DataDTO>) {
                    if (response.isSuccessful) {
                        // The plan is posted before the price request starts, so plan observers
                        // can update before any price arrives.
                        subscriptionPlanResponse.postValue(response.data)
                        // True for any subscriberType other than SILVER_SUBSCRIBER or
                        // GOLD_SUBSCRIBER, compared ignoring case, and also for null:
                        // "gold_subscriber" gives false, "BASIC" gives true.
                        getPlanPrice(
                            (!(response.data.subscriberType.equals(
                                "SILVER_SUBSCRIBER",
                                true
                            ) || response.data.subscriberType.equals(
                                "GOLD_SUBSCRIBER",
                                true
                            ))),
                            subscriberType = response.data.subscriberType
                        )
                    } else {
                        subscriptionPlanErrorLiveData.postValue(response.errorMessage)
                    }
                }

                override fun onError(e: Throwable) {
                    subscriptionPlanErrorLiveData.postValue(e.message)
                }
            })
    }

    fun getSubscriptionDetails() {
        myEarningsRepository.getSubscriptionDetailData()
            .subscribe(object :
                SingleObserver<APBCommonRestResponse<SubscriptionDetailResponse.DataDTO>> {
                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onSuccess(response: APBCommonRestResponse<SubscriptionDetailResponse.DataDTO>) {
                    // Only a successful reply is posted; an unsuccessful reply or a failure posts
                    // nothing, so observers see no change.
                    if (response.isSuccessful) {
                        subscriptionDetailResponse.postValue(response.data)
                    }
                }

                override fun onError(e: Throwable) {
                }
            })
    }

    fun getPlanPrice(b: Boolean, subscriberType: String?) {
        // Passes an empty plan id, where getUpgradePlanPrice passes a specific planId.
        myEarningsRepository.getPlanData(b, "")
            .subscribe(MyEarningsViewModelGetPlanPriceClosure(subscriberType, this))
    }

    /**
     * listSize is the map size at which the collected prices are posted; a null listSize never
     * equals the size, so nothing is posted.
     */
    fun getUpgradePlanPrice(listSize: Int?, isIfLastObject: Boolean, planId: String) {
        myEarningsRepository.getPlanData(isIfLastObject, planId)
            .subscribe(object : SingleObserver<APBCommonRestResponse<SubscriptionPriceResponse.DataDTO>> {
                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onSuccess(response: APBCommonRestResponse<SubscriptionPriceResponse.DataDTO>) {
                    if (response.isSuccessful) {
                        // The key is the upgrade plan's name upper-cased with Locale.ROOT; a
                        // missing plan or name produces the key "NULL", since toString on null
                        // yields "null".
                        priceHashMap[response.data.subscriptionPlanUpgrade?.subscriptionName.toString().uppercase(
                            Locale.ROOT)] = Pair(
                            response.data.subscriptionPlanUpgrade?.subscriptionId.toString(),
                            (if (!response.data.upgradedSubscriptionPrice.isNullOrEmpty()) {
                                // The price is parsed and rounded to the nearest whole number, so
                                // "499.6" is stored as "500"; a null or empty price stores "".
                                response.data.upgradedSubscriptionPrice?.toDouble()?.roundToInt()
                                    .toString()
                            } else {
                                ""
                            }))
                        // Posts the shared map once its size equals listSize; a reply whose name
                        // is already a key does not grow the map, so if three plans are expected
                        // and two share a name, the size stops at 2 and nothing is posted.
                        if (priceHashMap.size == listSize) {
                            subscriptionPriceResponse.postValue(priceHashMap)
                        }
                    } else {
                        // An unsuccessful reply posts the error and leaves the map untouched.
                        subscriptionPriceErrorLiveData.postValue(response.errorMessage)
                    }
                }

                override fun onError(e: Throwable) {
                    subscriptionPriceErrorLiveData.postValue(e.message)
                }
            })
    }


}
