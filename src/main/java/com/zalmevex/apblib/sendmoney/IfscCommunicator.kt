/*
 * Callback through which one component passes a chosen recipient code and bank name, either
 * possibly null, to another.
 */
package com.zalmevex.apblib.sendmoney

interface IfscCommunicator {
    fun sendData(recipientCode: String?, bankName: String?)
}
