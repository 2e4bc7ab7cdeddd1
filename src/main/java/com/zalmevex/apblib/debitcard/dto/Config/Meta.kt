/*
 * Reply status block: code, numeric status, description, optional message text and data.
 */
package com.zalmevex.apblib.debitcard.dto.Config

data class Meta(
    val code: String,
    val status: Int,
    val description: String,
    val messageText: String?,
    val data: String
)
