/*
 * Holds one SIM serial with a mutable selection flag that the adapter's checkbox toggles.
 */
package com.zalmevex.agilelabs.obtevio.simtransfer.adapter

data class SimSerialItem(
    val serialNumber: String,
    var isSelected: Boolean
)
