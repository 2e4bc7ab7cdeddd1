/*
 * Wraps any response as a list row of type 1, apart from the headers' 0.
 */
package com.zalmevex.agilelabs.obtevio.digitalpayment.transactions.bean

class TransactionItem<T>(var response: T) : ListEvent() {
    override fun getType(): Int {
        return 1
    }
}
