/*
 * Callback interface that passes a clicked item's string to its implementer.
 */
package com.garnerex.core.apbinterface

interface RetHomeClick {
    fun onItemclick(item: String)
}
