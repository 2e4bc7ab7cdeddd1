/*
 * Singleton callback of type (Throwable) -> Unit that takes a failure as its argument.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.order.acq

object OrderViewModelSetBookingSlotToDraftClosure3 : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
    }
}
