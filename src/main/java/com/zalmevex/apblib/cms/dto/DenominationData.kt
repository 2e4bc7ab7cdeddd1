/*
 * Serializable value pairing denomination parameters with PAN-validation and configuration flags.
 */
package com.zalmevex.apblib.cms.dto

import java.io.Serializable

data class DenominationData (val denominationParams: DenominationParams, val panValidationRequired: Boolean, val denominationsConfigured: Boolean): Serializable
