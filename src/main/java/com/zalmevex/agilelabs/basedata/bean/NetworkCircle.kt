/*
 * Wraps one optional circle value, which is null when omitted.
 */
package com.zalmevex.agilelabs.basedata.bean

data class NetworkCircle(val circle: String? = null)
