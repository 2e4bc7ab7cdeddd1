/*
 * Gson data model whose field maps the JSON key pdfBase64.
 */
package com.zalmevex.apblib.physicalproof.data

import com.google.gson.annotations.SerializedName

data class FileData(

	@field:SerializedName("pdfBase64")
	var pdfBase64: String?
)
