/*
 * Pairs the shared Meta block with the configuration Data payload.
 */
package com.garnerex.aeps.feature.microatm.modal.response.config

import com.garnerex.aeps.feature.microatm.modal.response.Meta

class MAtmConfigResponse(
    val meta: Meta,
    val data: Data
)
