/*
 * On failure, reports false through the event, then passes the error message, possibly null, to
 * the model's postError.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.main

import com.zalmevex.agilelab.bossdth.sdk.utility.SingleLiveEvent

internal class MainViewModelIsRetailerLoggedInClosure2(private val event: SingleLiveEvent<Any>, private val model: MainViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        event.value = false
        model.postError(error.message)
    }
}
