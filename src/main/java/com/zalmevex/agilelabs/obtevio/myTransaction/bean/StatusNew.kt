/*
 * Pairs an optional message with a status code, which has no default and so must always be passed,
 * even as null.
 */
package com.zalmevex.agilelabs.obtevio.myTransaction.bean

data class StatusNew(

    val message: String? = null,
    val status: Int?
)
