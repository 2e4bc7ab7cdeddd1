/*
 * Sets the event to the enableStbUpgradeJourney flag of a loaded configuration response.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.customeraccount

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.config.ConfigResponseVO
import com.zalmevex.agilelab.bossdth.sdk.utility.SingleLiveEvent

internal class UpgradeConfigLoadedCallback(
    private val event: SingleLiveEvent<Any>
) : (BaseResponse<*>) -> Unit {

    override fun invoke(it: BaseResponse<*>) {
        onUpgradeConfigLoaded(it)
    }

    private fun onUpgradeConfigLoaded(it: BaseResponse<*>) {
        // The cast requires data to be a non-null ConfigResponseVO; null or any other type throws
        // here, and the event keeps its previous value.
        event.value = (it.data as ConfigResponseVO).enableStbUpgradeJourney
    }

}
