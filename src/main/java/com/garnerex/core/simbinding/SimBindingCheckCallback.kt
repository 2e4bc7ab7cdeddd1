/*
 * A callback contract whose implementer answers with a Boolean whether SIM binding is required.
 */
package com.garnerex.core.simbinding

interface SimBindingCheckCallback {
    fun checkIsSimBindingRequire():Boolean
}
