/*
 * List header row with a Long title; getType returns 0, the same as HeaderNew.
 */
package com.zalmevex.agilelabs.obtevio.digitalpayment.transactions.bean

class Header(var title: Long) : ListEvent() {
    override fun getType(): Int {
        return 0
    }
}
