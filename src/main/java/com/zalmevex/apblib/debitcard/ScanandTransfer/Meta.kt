/*
 * Gson-mapped status block of a reply: a string code, an integer status, a description and
 * optional message fields.
 */
package com.zalmevex.apblib.debitcard.ScanandTransfer

import com.google.gson.annotations.SerializedName

data class Meta(

	@field:SerializedName("code")
	val code: String,

	@field:SerializedName("status")
	val status: Int,

	@field:SerializedName("description")
	val description: String,

	@field:SerializedName("messageText")
	val messageText: String?,

	@field:SerializedName("declineCode")
	val declineCode: Any?,

	@field:SerializedName("userMessage")
	val userMessage: Any?,

	@field:SerializedName("failedAPI")
	val failedAPI: Any?
)
