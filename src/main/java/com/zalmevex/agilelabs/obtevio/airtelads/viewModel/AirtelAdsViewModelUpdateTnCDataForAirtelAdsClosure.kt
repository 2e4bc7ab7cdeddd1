/*
 * Runs as a suspend block on a CoroutineScope. It sends the consent request through the view
 * model's repository, then passes the response to the view model's success or error callbacks.
 */
package com.zalmevex.agilelabs.obtevio.airtelads.viewModel

import com.zalmevex.agilelabs.obtevio.airtelads.bean.UpdateConsentStatusRequest
import kotlinx.coroutines.CoroutineScope

internal class AirtelAdsViewModelUpdateTnCDataForAirtelAdsClosure(
    private val viewModel: AirtelAdsViewModel,
    private val consentRequest: UpdateConsentStatusRequest
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The scope parameter is not used, so this call suspends inside the caller's coroutine.
        val response = viewModel.repository.updatePromotionConsentForAirtelAds(consentRequest)
        // If the repository returns null, this throws NullPointerException and neither callback
        // runs.
        viewModel.handleResponse(response!!, { baseRsp ->
            viewModel.notifySuccess()
            baseRsp?.body
        }, { errorResponse ->
            viewModel.notifyError(errorResponse.message)
        })
    }
}
