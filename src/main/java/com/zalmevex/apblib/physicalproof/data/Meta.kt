/*
 * Gson data model that maps the code, description and status keys of a response's meta block.
 */
package com.zalmevex.apblib.physicalproof.data

import com.google.gson.annotations.SerializedName

data class Meta(

	@field:SerializedName("code")
	var code: String?,

	@field:SerializedName("description")
	var description: String?,

	@field:SerializedName("status")
	var status: Int?
)
