/*
 * Builds a token-bearing JSON body from the BroadbandStatusRequest, runs the repository call on
 * the IO dispatcher and emits the single result to the collector; the IO block hands its result
 * back through an AtomicReference.
 */
package com.zalmevex.agilelabs.obtevio.myAccount.bbinbox.data

import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource
import com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse
import com.zalmevex.agilelabs.obtevio.networkController.RetrofitNetworkUtils
import com.google.gson.JsonObject
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class BBInboxRepositoryFetchBroadbandStatusClosure(
    private val request: BroadbandStatusRequest,
    private val repository: BBInboxRepository
) : suspend (FlowCollector<ResponseResource<BaseResponse<List<BroadbandStatusResponse>>>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<ResponseResource<BaseResponse<List<BroadbandStatusResponse>>>>) {
        // Prepare JsonObject body using utility
        val bodyVo = RetrofitNetworkUtils.createRequestVoWithToken(request)
        val jsonObject: JsonObject = RetrofitNetworkUtils.buildJsonBody(bodyVo)

        // Fetch response on the IO dispatcher; the block stores it in responseResource
        val responseResource = AtomicReference<ResponseResource<BaseResponse<List<BroadbandStatusResponse>>>?>()
        withContext(
            Dispatchers.IO,
            BBInboxRepositoryFetchBroadbandStatusClosure1x1(responseResource, repository, jsonObject)
        )

        // withContext suspends until the IO block finishes, so the reference is read only after
        // that block has run; if the block left it null, !! throws NullPointerException and
        // nothing is emitted.
        collector.emit(responseResource.get()!!)
    }
}
