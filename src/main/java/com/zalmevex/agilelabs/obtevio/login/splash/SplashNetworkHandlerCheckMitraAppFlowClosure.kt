/*
 * Fetches the app flow config through the handler's repository, then dismisses the progress
 * dialog. It logs a success or failure analytics event and posts either the returned config or a
 * fixed fallback config to the single live event. If the handler has no repository or the call
 * returns null, nothing is dismissed, logged or posted.
 */
package com.zalmevex.agilelabs.obtevio.login.splash

import com.zalmevex.agilelabs.obtevio.analytics.MitraAnalytics
import com.zalmevex.agilelabs.obtevio.bmd.BMDSingleLiveEvent
import com.zalmevex.agilelabs.obtevio.login.bean.MitraAppFlow
import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource
import com.zalmevex.agilelabs.obtevio.utils.RetailerDialogUtils
import kotlinx.coroutines.CoroutineScope

/**
 * Fetches the app flow config and posts it, or a default config on failure.
 */
class SplashNetworkHandlerCheckMitraAppFlowClosure(
    private val handler: SplashNetworkHandler,
    private val mitraAppFlowBMD: BMDSingleLiveEvent<MitraAppFlow>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val response = handler.repository?.checkMitraAppFlow()
        response?.apply {
            RetailerDialogUtils.dismissProgress()
            // A SUCCESS status with a null body still takes the fallback branch.
            if (status == ResponseResource.StatusType.SUCCESS && data?.body != null) {
                MitraAnalytics.logEvent("mitra2_meta_api_success_event")
                mitraAppFlowBMD.postValue(data!!.body!!)
            } else {
                MitraAnalytics.logEvent("mitra2_meta_api_failure_event")
                // The fallback values are fixed and do not depend on the response.
                mitraAppFlowBMD.postValue(MitraAppFlow(false, 720L, 720L, "3", "3", "3", "3", "3", "3"))
            }
        }
    }
}
