/*
 * Fetches international roaming packs: the request is wrapped with a token and turned into a JSON
 * body, the API call runs inside doNetworkCall on the IO dispatcher, and the three NetworkResponse
 * outcomes are mapped into a ResponseResource for the caller.
 */
package com.zalmevex.agilelabs.obtevio.internationalroaming.repo

import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource
import com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse
import com.zalmevex.agilelabs.obtevio.data.repository.BaseRepository
import com.zalmevex.agilelabs.obtevio.internationalroaming.beans.IrPacksRequest
import com.zalmevex.agilelabs.obtevio.internationalroaming.beans.packslist.PacksListResponse
import com.zalmevex.agilelabs.obtevio.networkController.NetworkModule
import com.zalmevex.agilelabs.obtevio.networkController.NetworkResponse
import com.zalmevex.agilelabs.obtevio.networkController.RetrofitNetworkUtils
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IRRepository(private val networkModule: NetworkModule) : BaseRepository(){

    suspend fun fetchIrPacks(requestVo: IrPacksRequest?): ResponseResource<BaseResponse<PacksListResponse>> {

        // The token and JSON body are built on the caller's dispatcher, before the switch to IO.
        val apiRequest = RetrofitNetworkUtils.buildJsonBody(
            RetrofitNetworkUtils.createRequestVoWithToken(
                requestVo
            )
        )
        // The when covers Success, Error and Failure; Error keeps its parsed error body through an
        // unchecked cast, while Failure carries only the message and code.
        return when(val networkResponse = withContext(Dispatchers.IO) {
            doNetworkCall {
                networkModule.apiService!!.fetchInternationalRoamingPacks(RetrofitNetworkUtils.buildHeaders(), apiRequest)
            }
        }) {
            is NetworkResponse.Success -> ResponseResource.success(networkResponse.response.body())
            is NetworkResponse.Error -> ResponseResource.error(networkResponse.msg, networkResponse.errResponse as BaseResponse<PacksListResponse>?, networkResponse.errorCode)
            is NetworkResponse.Failure -> ResponseResource.error(networkResponse.msg, networkResponse.errorCode)
        }
    }
}
