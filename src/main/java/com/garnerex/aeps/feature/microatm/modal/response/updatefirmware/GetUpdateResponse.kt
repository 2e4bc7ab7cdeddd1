/*
 * Holds an update check result: optional update data and Meta, both defaulting to null.
 */
package com.garnerex.aeps.feature.microatm.modal.response.updatefirmware

import com.garnerex.aeps.feature.microatm.modal.response.Meta

data class GetUpdateResponse(
	val data: UpdateData? = null,
	val meta: Meta? = null
)
