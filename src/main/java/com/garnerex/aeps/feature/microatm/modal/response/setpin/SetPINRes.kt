/*
 * Carries only the Meta block of a set-PIN reply, with no data payload.
 */
package com.garnerex.aeps.feature.microatm.modal.response.setpin

import com.garnerex.aeps.feature.microatm.modal.response.Meta

data class SetPINRes(
    val meta: Meta
)
