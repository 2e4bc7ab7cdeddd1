/*
 * Holds the two string fields that Gson writes and reads as the JSON keys lapuNumber and mPin.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.ministatement

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class MiniStatementRequestVO(

	@field:SerializedName("lapuNumber")
	var lapuNumber: String,

	@field:SerializedName("mPin")
	var mPin: String
):Serializable
