/*
 * Metadata with code, numeric status, description, optional message and untyped optional data.
 */
package com.zalmevex.apblib.debitcard.dto.Validatemobile

data class Metas(val code: String, val status: Int, val description: String, val messageText: String?, val data: Any?)
