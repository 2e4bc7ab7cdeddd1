/*
 * Holds a bank's name, fluctuation percentage and status, all as strings, with no JSON
 * annotations.
 */
package com.zalmevex.apblib.sendmoney.dto

data class BankDownCombined(
    val bankName: String,
    val fluctuationPercentage: String,
    val bankStatus: String
)
