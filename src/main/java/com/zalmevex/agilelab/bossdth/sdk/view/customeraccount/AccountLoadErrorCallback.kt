/*
 * Forwards a failure's message, possibly null, to viewModel.postError; viewModel must be assigned
 * before invoke.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.customeraccount

internal class AccountLoadErrorCallback : (Throwable) -> Unit {

    lateinit var viewModel: CustomerAccountViewModel

    override fun invoke(it: Throwable) {
        viewModel.postError(it.message)
    }

}
