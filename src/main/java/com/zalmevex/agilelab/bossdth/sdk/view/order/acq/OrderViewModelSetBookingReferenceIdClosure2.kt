/*
 * Singleton Unit callback whose invoke passes its argument on to onBookingReferenceSet.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.order.acq

object OrderViewModelSetBookingReferenceIdClosure2 : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        onBookingReferenceSet(p1)
    }

    fun onBookingReferenceSet(unit: Unit) {}
}
