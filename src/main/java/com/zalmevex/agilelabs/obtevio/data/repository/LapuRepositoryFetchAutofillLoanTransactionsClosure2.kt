/*
 * Requests autofill loan transactions with requestParams and stores the outcome as a
 * ResponseResource in the shared AtomicReference. The request runs only when doNetworkCall invokes
 * the lambda. The three NetworkResponse cases become one success and two error forms.
 */
package com.zalmevex.agilelabs.obtevio.data.repository

import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource
import com.zalmevex.agilelabs.obtevio.networkController.NetworkResponse
import com.google.gson.JsonObject
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

// Runs the call and stores the mapped outcome in [resource].
internal class LapuRepositoryFetchAutofillLoanTransactionsClosure2(
    private val resource: AtomicReference<ResponseResource<*>?>,
    private val repository: LapuRepository,
    private val requestParams: JsonObject
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // The when has no else branch and is used as a value, so it must cover every
        // NetworkResponse subtype; adding a subtype stops this from compiling until a branch is
        // added.
        resource.set(when (val networkResource = repository.doNetworkCall {
            repository.fetchAutofillLoanTransactionsResults(requestParams)
        }) {
            is NetworkResponse.Success -> {
                ResponseResource.success(networkResource.response.body())
            }

            is NetworkResponse.Error -> {
                ResponseResource.error(
                    networkResource.msg,
                    networkResource.errResponse,
                    networkResource.errorCode
                )
            }

            is NetworkResponse.Failure -> {
                ResponseResource.error(networkResource.msg, networkResource.errorCode)
            }
        })

    }
}
