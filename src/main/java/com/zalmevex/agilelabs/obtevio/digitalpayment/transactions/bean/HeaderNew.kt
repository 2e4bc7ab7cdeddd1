/*
 * List header row with a String title; type 0 matches Header.
 */
package com.zalmevex.agilelabs.obtevio.digitalpayment.transactions.bean

class HeaderNew(var title: String) : ListEvent() {
    override fun getType(): Int {
        return 0
    }
}
