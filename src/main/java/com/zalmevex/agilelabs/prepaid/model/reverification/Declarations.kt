/*
 * Holds two nullable declaration strings, POS and CUST; either may be absent.
 */
package com.zalmevex.agilelabs.prepaid.model.reverification

data class Declarations(
    val POS: String?,
    val CUST: String?
)
