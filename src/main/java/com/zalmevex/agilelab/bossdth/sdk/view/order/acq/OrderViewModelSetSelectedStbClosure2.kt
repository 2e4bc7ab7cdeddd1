/*
 * Singleton Unit callback whose invoke passes its argument on to onStbSelected.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.order.acq

object OrderViewModelSetSelectedStbClosure2 : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        onStbSelected(p1)
    }

    fun onStbSelected(unit: Unit) {
    }
}
