/*
 * Receives the result of a request for subscription prices and routes it into
 * MyEarningsViewModel's live data and maps. It registers its subscription in the view model's
 * composite disposable. On success it either asks the view model for upgrade prices per
 * subscription or fills and posts the price map itself, and then requests subscription details. On
 * failure it posts an error message.
 */
package com.garnerex.retailer.feature.myearnings.viewmodel

import com.zalmevex.apblib.response.APBCommonRestResponse
import com.garnerex.retailer.feature.myearnings.dto.SubscriptionPriceResponse

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class MyEarningsViewModelGetPlanPriceClosure(
    private val subscriberType: String?,
    private val viewModel: MyEarningsViewModel
) : SingleObserver<APBCommonRestResponse<SubscriptionPriceResponse.DataDTO>> {
    override fun onSubscribe(d: Disposable) {
        viewModel.mCompositeDisposable.add(d)
    }

    override fun onSuccess(apbCommonRestResponse: APBCommonRestResponse<SubscriptionPriceResponse.DataDTO>) {

        if (apbCommonRestResponse.isSuccessful) {
            // Matching ignores case, and a null subscriberType matches neither tier, so it takes
            // the else branch.
            if (subscriberType.equals(
                    "SILVER_SUBSCRIBER",
                    true
                ) || subscriberType.equals("GOLD_SUBSCRIBER", true)
            ) {
                viewModel.priceHashMap.clear()
                // Makes one getUpgradePlanPrice call per subscription, each passing the full list
                // size and isIfLastObject as false; a null list makes no calls.
                apbCommonRestResponse.data.subscriptions?.forEach {
                    viewModel.getUpgradePlanPrice(
                        apbCommonRestResponse.data.subscriptions?.size,
                        isIfLastObject = false,
                        it.subscriptionId
                    )
                }
            } else {
                viewModel.priceHashMap.clear()
                apbCommonRestResponse.data.subscriptions?.forEach {
                    // Keys are upper-cased names, so "Gold" and "GOLD" share one key and the later
                    // entry overwrites the earlier.
                    viewModel.priceHashMap[it.subscriptionName.uppercase()] =
                        Pair(it.subscriptionId, it.subscriptionPrice)
                }
                viewModel.subscriptionPriceResponse.postValue(viewModel.priceHashMap)
            }

            // Runs after either branch, but only when the response is successful.
            viewModel.getSubscriptionDetails()
        } else {
            viewModel.subscriptionPriceErrorLiveData.postValue(apbCommonRestResponse.errorMessage)
        }
    }

    /**
     * A thrown error and an unsuccessful response both post to the same error live data.
     */
    override fun onError(e: Throwable) {
        viewModel.subscriptionPriceErrorLiveData.postValue(e.message)
    }
}
