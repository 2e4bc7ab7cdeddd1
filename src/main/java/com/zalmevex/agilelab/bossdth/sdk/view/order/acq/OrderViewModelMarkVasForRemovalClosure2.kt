/*
 * On a VAS removal failure, posts the throwable's message as an error; viewModel must be set
 * first.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.order.acq

internal class OrderViewModelMarkVasForRemovalClosure2 : (Throwable) -> Unit {
        lateinit var viewModel: OrderViewModel

        override fun invoke(it: Throwable) {
            viewModel.postError(it.message)
        }

    }
