/*
 * Receives the result of a request for commission totals and posts it to the MyEarningsViewModel
 * live data chosen by the period type. The subscription is added to the view model's composite
 * disposable so the view model can dispose it. An unsuccessful response or a thrown error posts a
 * pair of the type and a code or message to one shared error live data.
 */
package com.garnerex.retailer.feature.myearnings.viewmodel

import com.zalmevex.apblib.response.APBCommonRestResponse
import com.garnerex.retailer.feature.myearnings.dto.totalcommision.TotalCommisionsResponse

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class MyEarningsViewModelGetTotalCommissionsClosure(
    private val type: String,
    private val viewModel: MyEarningsViewModel
) : SingleObserver<APBCommonRestResponse<TotalCommisionsResponse.DataDTO>> {
    override fun onSubscribe(d: Disposable) {
        viewModel.mCompositeDisposable.add(d)
    }

    override fun onSuccess(apbCommonRestResponse: APBCommonRestResponse<TotalCommisionsResponse.DataDTO>) {
        if (apbCommonRestResponse.isSuccessful) {
            // Matching is exact and case-sensitive: "week" posts to weeksCommisionResponse, while
            // "Week" or any unlisted type posts nothing.
            when (type) {
                "yesterday" -> {
                    viewModel.yesterdaysCommisionResponse.postValue(apbCommonRestResponse.data)
                }
                "week" -> {
                    viewModel.weeksCommisionResponse.postValue(apbCommonRestResponse.data)

                }
                "month" -> {
                    viewModel.monthsCommisionResponse.postValue(apbCommonRestResponse.data)

                }
                "today" -> {
                    viewModel.todaysCommisionResponse.postValue(apbCommonRestResponse.data)

                }
                "graph" -> {
                    viewModel.graphDataCommisionResponse.postValue(apbCommonRestResponse.data)

                }
            }
        } else {
            // Pairs the type with the response code, so an observer can tell which period failed.
            viewModel.totalCommisionsErrorLiveData.postValue(
                Pair(
                    type,
                    apbCommonRestResponse.code
                )
            )
        }
    }

    override fun onError(e: Throwable) {
        // A throwable with no message posts an empty message to the error
        // live data.
        viewModel.totalCommisionsErrorLiveData.postValue(Pair(type, e.message ?: ""))

    }
}
