/*
 * Pairs a status string with a message; both are nullable.
 */
package com.zalmevex.agilelabs.obtevio.digitalpayment.bean

class Status {

    var status: String? = null

    var message: String? = null
}
