/*
 * Suspending block that, when invoked on a coroutine scope, passes the error message from the held
 * response to the listener's eligibility error callback.
 */
package com.zalmevex.agilelabs.obtevio.bmd.networkcontroller

import com.zalmevex.agilelab.ekyc.repo.model.BMDEligibilityFlowListener
import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource
import kotlinx.coroutines.CoroutineScope

internal class BMDNetworkControllerCheckBMDEligibilityFlowClosure1x1x5(
    private val listener: BMDEligibilityFlowListener,
    private val resource: ResponseResource<*>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null message falls back to the fixed retry text, so the listener always gets a
        // non-null string.
        listener.onEligibilityErrorResponse(
            resource.message ?: "Something unexpected happened, please retry after some time."
        )
    }
}
