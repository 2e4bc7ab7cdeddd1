/*
 * Holds a current balance and message text, both as non-null strings.
 */
package com.zalmevex.apblib.debitcard.dto.Validatemobile

data class Datas(val curBalance: String, val messageText: String)
