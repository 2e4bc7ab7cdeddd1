/*
 * Holds a terminal-details reply whose two parts both default to null.
 */
package com.garnerex.aeps.feature.microatm.modal.response.terminaldetails

import com.garnerex.aeps.feature.microatm.modal.response.Meta

/**
 * An absent part is left null, so callers must check for it.
 */
data class TerminalDetailResponse(
    val data: Data? = null,
    val meta: Meta? = null,
)
