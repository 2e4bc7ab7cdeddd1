/*
 * Suspending block that, when invoked, tells the listener the eligibility check failed, always
 * with the fixed retry text, since it holds no response to read from.
 */
package com.zalmevex.agilelabs.obtevio.bmd.networkcontroller

import com.zalmevex.agilelab.ekyc.repo.model.BMDEligibilityFlowListener
import kotlinx.coroutines.CoroutineScope

internal class BMDNetworkControllerCheckBMDEligibilityFlowClosure1x2x1(
    private val listener: BMDEligibilityFlowListener
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listener.onEligibilityErrorResponse("Something unexpected happened, please retry after some time.")
    }
}
