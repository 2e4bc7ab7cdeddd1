/*
 * Carries the result of a pay-per-view order, with mutable fields that default to null except
 * orderSummaryItems, which starts as an empty list.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.ppv

import java.io.Serializable

data class PPVOrderSummaryResponse(
    var orderId:String?=null,
    var transactionId:String?=null,
    var customerAccountID:String?=null,
    var totalAmount:Int?=null,
    var updatedLapuBalance:String?=null,
    var orderSummaryItems:List<Events>?=ArrayList()

):Serializable {

    // customerAccountID is not part of the string form
    override fun toString(): String {
        // Only toString is overridden, so the generated equals and hashCode still compare
        // customerAccountID.
        return "PPVOrderSummaryResponse(orderId=$orderId, transactionId=$transactionId, totalAmount=$totalAmount, updatedLapuBalance=$updatedLapuBalance, orderSummaryItems=$orderSummaryItems)"
    }
}
