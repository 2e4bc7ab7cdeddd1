/*
 * Success callback that unwraps a BaseResponse and pushes only its data field into the shared
 * event.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.main

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.utility.SingleLiveEvent

internal class MainViewModelGetRetailerClosure(private val event: SingleLiveEvent<Any>) :
    (BaseResponse<out Any?>) -> Unit {
    fun publishData(response: BaseResponse<out Any?>) {
        this.event.value = response.data
    }

    /**
     * Delegates to publishData, so both entry points behave alike.
     */
    override fun invoke(response: BaseResponse<out Any?>) = publishData(response)
}
