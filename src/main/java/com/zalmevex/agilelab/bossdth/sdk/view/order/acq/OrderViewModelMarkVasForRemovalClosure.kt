/*
 * After a VAS removal succeeds, decrements the view model's VAS count, publishes the new count on
 * its live data and posts the removed tariff on the event.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.order.acq

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.packs.packsresponse.Tariff
import com.zalmevex.agilelab.bossdth.sdk.utility.SingleLiveEvent

internal class OrderViewModelMarkVasForRemovalClosure : (BaseResponse<*>) -> Unit {

        /**
         * All three lateinit fields must be set before invoke.
         */
        lateinit var viewModel: OrderViewModel
        lateinit var event: SingleLiveEvent<Tariff>
        lateinit var tariff: Tariff

        override fun invoke(it: BaseResponse<*>) {
            handleVasRemoval(it)
        }
        fun handleVasRemoval(response: BaseResponse<*>) {
            viewModel.setVasCount(viewModel.getVasCount() - 1)
            // Math.abs keeps the stored count non-negative; for example 3 becomes 2, while 0
            // becomes -1 and then 1.
            viewModel.setVasCount(Math.abs(viewModel.getVasCount()))
            viewModel.vasCountLiveData().value = viewModel.getVasCount()
            event.postValue(tariff)
        }

    }
