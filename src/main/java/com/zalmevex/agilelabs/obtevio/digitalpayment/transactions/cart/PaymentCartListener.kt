/*
 * Callbacks through which PaymentCart reports new cart totals and rejected additions.
 */
package com.zalmevex.agilelabs.obtevio.digitalpayment.transactions.cart

import com.zalmevex.agilelabs.obtevio.digitalpayment.transactions.bean.ListEvent

interface PaymentCartListener {
    fun onTotalChanged(totalAmount: Float, size: Int)
    fun onCartError(errorMessage: String, paymentDataItem: ListEvent)
}
