/*
 * Singleton Unit callback whose invoke passes its argument on to onSlotDraftSet.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.order.acq

object OrderViewModelSetBookingSlotToDraftClosure2 : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        onSlotDraftSet(p1)
    }

    fun onSlotDraftSet(unit: Unit) {
    }
}
