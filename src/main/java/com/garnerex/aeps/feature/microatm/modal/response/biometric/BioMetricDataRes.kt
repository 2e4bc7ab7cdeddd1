/*
 * Pairs the biometric token payload with the shared Meta block.
 */
package com.garnerex.aeps.feature.microatm.modal.response.biometric

import com.garnerex.aeps.feature.microatm.modal.response.Meta

data class BioMetricDataRes (
    val data: Data,
    val meta: Meta
)
