/*
 * Holds a card's data for a transaction request, set field by field after the object is built.
 */
package com.garnerex.aeps.feature.microatm.modal.request.txn

/**
 * Only customerName is in the constructor, so the generated equals, hashCode, copy and toString
 * ignore every card field declared in the body.
 */
data class CardDetails(
    private val customerName: String? = null
) {
    var cardExpDate: String? = null
    var cardNo: String? = null
    var maskCardNo: String? = null
    var pinData: String? = null
    var ksn: String? = null
    var serviceConditionCode: String? = null
    var posDataCode: String? = null
    var emvChipData: String? = null
    var entryMode: String? = null
    var cardSequenceNumber: String? = null
    var track2Data: String? = null
}
