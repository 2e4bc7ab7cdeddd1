/*
 * Handles a failed request by ignoring the Throwable and setting the shared event's value to null.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.main

import com.zalmevex.agilelab.bossdth.sdk.utility.SingleLiveEvent

internal class MainViewModelGetCloudCallingURLClosure2(private val event: SingleLiveEvent<Any>) :
    (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        event.value = null
    }
}
