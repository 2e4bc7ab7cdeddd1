/*
 * Handles the raw postpaid pin code response by first calling showSuccess on the view model, then
 * mapping it with mapToDomain into a PincodeWrapper. The mapped value goes either to the shared
 * result event or to the view model's error state.
 */
package com.zalmevex.reverification.ui.commons.viewmodel

import com.zalmevex.reverification.data.mapToDomain
import com.zalmevex.reverification.model.pincode.PincodeWrapper
import com.zalmevex.reverification.model.pincode.PostPaidPinCodeResponse
import com.zalmevex.reverification.util.SingleLiveEvent

internal class PostpaidOutstationCheckSuccessHandler(
    private val viewModel: ReverificationViewModel,
    private val resultEvent: SingleLiveEvent<PincodeWrapper>
) : Function1<PostPaidPinCodeResponse, Unit> {

    override operator fun invoke(p1: PostPaidPinCodeResponse) {
        onPostpaidPincodeResponse(p1)
    }

    fun onPostpaidPincodeResponse(response: PostPaidPinCodeResponse) {
        viewModel.showSuccess()
        val mappedResponse = response.mapToDomain()
        // The String? equals extension returns false when the error or its errorCode is null. Such
        // responses therefore take the error branch, where a missing message falls back to the
        // generic text.
        if (mappedResponse.error?.errorCode.equals("SUCCESS", ignoreCase = true)) {
            resultEvent.postValue(mappedResponse)
        } else {
            viewModel.showErrorState(
                mappedResponse.error?.errorMessage ?: "Something went wrong, please try again later"
            )
        }
    }
}
