/*
 * Keeps the transaction responses chosen for payment and enforces an optional cap on their count
 * and on their total amount. It reports each new total and item count, or a rejection message, to
 * the listener given at construction. Limits are read only when an item is added, so setLimits
 * must run before adding, and items already in the cart are never rechecked. A limit of zero means
 * no cap. Each total is the sum of the items' upiAmount passed through
 * TransactionUtils.normalizeAmount, and clear resets the cart and reports zero.
 */
package com.zalmevex.agilelabs.obtevio.digitalpayment.transactions.cart

import com.zalmevex.agilelabs.obtevio.digitalpayment.TransactionUtils
import com.zalmevex.agilelabs.obtevio.digitalpayment.transactions.bean.DigitalTransactionResponse
import com.zalmevex.agilelabs.obtevio.digitalpayment.transactions.bean.ListEvent
import com.zalmevex.agilelabs.obtevio.digitalpayment.transactions.bean.TransactionItem

class PaymentCart(private val listener: PaymentCartListener) {
    private val items = ArrayList<DigitalTransactionResponse>()
    private var totalAmount = 0F

    private var maxCount = 0

    private var maxAmount = 0F

    /**
     * Zero turns the count cap off; otherwise another item fits only while the list is shorter
     * than maxCount, so maxCount 3 with 3 items rejects the next add.
     */
    private fun isCountAllowed(): Boolean = maxCount == 0 || maxCount > items.size

    /**
     * A null argument leaves that limit as it was, so a limit can be lifted only by passing 0.
     */
    fun setLimits(maxTransactions: Int?, totalAmount: Float?) {
        maxTransactions?.let {
            this.maxCount = it
        }
        totalAmount?.let {
            this.maxAmount = it
        }
    }

    /**
     * Adds the item to the cart within the count and amount limits, or removes it,
     * and reports the new total or the rejection to the listener.
     */
    fun setItemInCart(item: ListEvent, setAdded: Boolean) {
        // Both casts throw ClassCastException unless the event is a TransactionItem whose response
        // is a DigitalTransactionResponse.
        val transactionResponse = (item as TransactionItem<*>).response as DigitalTransactionResponse
        val paymentAmount = transactionResponse.upiAmount
        if (setAdded) {
            // An add with no upiAmount is ignored: nothing is stored and the listener is not
            // called.
            if (paymentAmount != null) {
                // The count check runs first, so when both limits are exceeded the count message
                // is the one reported.
                if (!isCountAllowed()) {
                    // addedInCart is reset before the listener hears of the rejection.
                    transactionResponse.addedInCart = false
                    listener.onCartError("Maximum allowed transactions is $maxCount", item)
                } else if (!isAmountAllowed(paymentAmount)) {
                    transactionResponse.addedInCart = false
                    listener.onCartError("Maximum allowed transaction value is $maxAmount", item)
                } else {
                    items.add(transactionResponse)
                    refreshTotal()
                }
            }
        } else {
            // Removal matches by equals, and an item that is not in the list leaves it unchanged,
            // but the total is still recomputed and reported whenever the item has an amount.
            items.remove(transactionResponse)
            paymentAmount?.let {
                recalculateTotal()
            }
        }

    }

    private fun refreshTotal() {
        // The total is rebuilt from the whole list rather than by adding one amount, so it always
        // matches the items.
        totalAmount = TransactionUtils.normalizeAmount(items.mapNotNull { it.upiAmount }.sum())
        listener.onTotalChanged(totalAmount, items.size)
    }

    /**
     * Zero turns the amount cap off; with maxAmount 1000 and a total of 800, an amount of 200
     * gives 1000 and is allowed, while 201 is rejected.
     */
    private fun isAmountAllowed(paymentAmount: Float) =
        maxAmount == 0F || totalAmount + paymentAmount <= maxAmount

    private fun recalculateTotal() {
        totalAmount = TransactionUtils.normalizeAmount(items.mapNotNull { it.upiAmount }.sum())
        listener.onTotalChanged(totalAmount, items.size)
    }

    fun clear() {
        items.clear()
        totalAmount = 0F
        listener.onTotalChanged(0F, 0)
    }

    fun getTotalAmount(): Float {
        return totalAmount
    }

    /**
     * Returns the cart's own list, so callers who change it bypass the limits and leave
     * totalAmount stale.
     */
    fun getItems(): ArrayList<DigitalTransactionResponse> {
        return items
    }
}
