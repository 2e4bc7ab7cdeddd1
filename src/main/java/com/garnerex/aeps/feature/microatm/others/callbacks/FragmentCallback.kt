/*
 * Asks an implementer whether it can go back, answered as a Boolean.
 */
package com.garnerex.aeps.feature.microatm.others.callbacks

interface FragmentCallback {
    fun canGoBack(): Boolean
}
