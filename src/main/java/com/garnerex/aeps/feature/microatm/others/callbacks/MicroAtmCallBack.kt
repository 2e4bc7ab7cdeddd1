/*
 * A fun interface, so a lambda can implement it; it passes an Int type and an untyped payload.
 */
package com.garnerex.aeps.feature.microatm.others.callbacks

fun interface MicroAtmCallBack {
    fun data(type: Int, payload: Any)
}
