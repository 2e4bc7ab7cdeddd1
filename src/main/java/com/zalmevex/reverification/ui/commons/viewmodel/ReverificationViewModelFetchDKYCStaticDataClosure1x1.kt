/*
 * Success callback for the DKYC static data call that calls showSuccess, then either posts the
 * response or shows an error.
 */
package com.zalmevex.reverification.ui.commons.viewmodel

import com.zalmevex.reverification.model.revstaticdata.StaticDataResponseBean
import com.zalmevex.reverification.util.SingleLiveEvent

internal class ReverificationViewModelFetchDKYCStaticDataClosure1x1(
    private val viewModel: ReverificationViewModel,
    private val resultEvent: SingleLiveEvent<StaticDataResponseBean>
) : Function1<StaticDataResponseBean, Unit> {

    override operator fun invoke(p1: StaticDataResponseBean) {
        onStaticDataResponse(p1)
    }

    fun onStaticDataResponse(response: StaticDataResponseBean) {
        viewModel.showSuccess()
        // Only a status code equal to "200" passes. A null status or code fails the check, and so
        // does a code such as "201", which shows the status message or the generic text.
        if (response.status?.code.equals("200", ignoreCase = true)) {
            resultEvent.postValue(response)
        } else {
            viewModel.showErrorState(response.status?.message ?: "Something went wrong, please try again later")
        }
    }
}
