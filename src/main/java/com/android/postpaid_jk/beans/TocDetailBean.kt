/*
 * Process-wide holder for the current validation details and reconnection details; each is cleared
 * only by its own reset method.
 */
package com.android.postpaid_jk.beans

object TocDetailBean {
    var tocValidationDetails: com.android.postpaid_jk.beans.TOCValidationDetails? = null
    var reconnectionResult: com.android.postpaid_jk.beans.ReconnectionDetails? = null

    fun reset() {
        tocValidationDetails = null
    }

    fun resetReconnectionResult() {
        reconnectionResult = null
    }
}
