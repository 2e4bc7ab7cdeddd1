/*
 * Suspend block run with a coroutine scope. It fetches pin code details for a postpaid number from
 * the model's repo and hands the result to handleResponseWithCode. The success lambda maps the
 * response to a PincodeWrapper and posts it only when its error code is "SUCCESS", ignoring case.
 * Every other outcome, including a thrown error, ends in showErrorState.
 */
package com.zalmevex.reverification.enduserverification.kycverification.viewmodel

import com.zalmevex.reverification.data.mapToDomain
import com.zalmevex.reverification.model.pincode.PincodeWrapper
import com.zalmevex.reverification.model.pincode.PostPaidPinCodeResponse
import com.zalmevex.reverification.util.SingleLiveEvent
import kotlinx.coroutines.CoroutineScope

class EndUserKYCViewModelExecuteOutstationCheckPostpaidClosure(
    val model: EndUserKYCViewModel,
    val postpaidNumber: String,
    val event: SingleLiveEvent<PincodeWrapper>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The repo result is evaluated first and passed along with a success lambda and an error
        // lambda.
        model.handleResponseWithCode(
            model.repo.checkPinPostpaid(postpaidNumber),
            { it: PostPaidPinCodeResponse ->
                model.showSuccess()
                // The code checked below is read from the mapped wrapper, not from the raw
                // response.
                val resp = it.mapToDomain()
                if (resp.error?.errorCode?.equals("SUCCESS", ignoreCase = true) == true) {
                    event.postValue(resp)
                } else {
                    // A null error also reaches this branch and falls back to the default message,
                    // since success needs error to be non-null.
                    model.showErrorState(resp.error?.errorMessage ?: "Something went wrong, please try again later")
                }
            },
            { error: Throwable ->
                model.showErrorState(error.message)
            }
        )
    }
}
