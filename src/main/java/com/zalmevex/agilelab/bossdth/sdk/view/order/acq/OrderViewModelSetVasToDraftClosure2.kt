/*
 * Singleton Unit callback whose invoke passes its argument on to onVasDraftSet.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.order.acq

object OrderViewModelSetVasToDraftClosure2 : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        onVasDraftSet(p1)
    }

    fun onVasDraftSet(unit: Unit) {
    }
}
