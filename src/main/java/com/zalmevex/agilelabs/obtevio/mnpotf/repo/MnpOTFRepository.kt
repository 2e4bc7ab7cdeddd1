/*
 * Wraps a commission request in a JSON body that carries a token and sends it through the module's
 * API service via the base class's doNetworkCall. It then maps each outcome kind into a
 * ResponseResource.
 */
package com.zalmevex.agilelabs.obtevio.mnpotf.repo

import com.zalmevex.agilelabs.basedata.bean.MnpOTFCommissionRequest
import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource
import com.zalmevex.agilelabs.obtevio.data.repository.BaseRepository
import com.zalmevex.agilelabs.obtevio.networkController.NetworkModule
import com.zalmevex.agilelabs.obtevio.networkController.NetworkResponse
import com.zalmevex.agilelabs.obtevio.networkController.RetrofitNetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MnpOTFRepository(private val networkModule: NetworkModule):BaseRepository(){

    suspend fun checkMnpOTFCommission(body: MnpOTFCommissionRequest):ResponseResource<*>{
        // The body is built on the caller's dispatcher before the switch to IO.
        val requestBody = RetrofitNetworkUtils.buildJsonBody(RetrofitNetworkUtils.createRequestVoWithToken(body))
        return withContext(Dispatchers.IO) {
            val response = doNetworkCall {
                // apiService must already be set on the module, and fresh headers are built for
                // each request.
                networkModule.apiService!!.fetchCustomerRating(RetrofitNetworkUtils.buildHeaders(), requestBody)
            }
            // This when has no else branch, so it covers every NetworkResponse case.
            when (response) {
                is NetworkResponse.Success -> {
                    ResponseResource.success(response.response.body())
                }
                is NetworkResponse.Error -> {
                    // The message comes through safe calls and may be null; the error response and
                    // code are passed along too.
                    ResponseResource.error(response.errResponse?.status?.message, response.errResponse, response.errorCode)
                }
                is NetworkResponse.Failure -> {
                    // Failure carries only a message and code, so it uses the two-argument error
                    // overload.
                    ResponseResource.error(response.msg, response.errorCode)
                }
            }
        }

    }
}
