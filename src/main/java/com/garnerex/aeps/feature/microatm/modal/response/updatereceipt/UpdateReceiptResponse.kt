/*
 * Wraps only a non-null Meta, so constructing it requires a meta value.
 */
package com.garnerex.aeps.feature.microatm.modal.response.updatereceipt

import com.garnerex.aeps.feature.microatm.modal.response.Meta

data class UpdateReceiptResponse(
	val meta: Meta
)
