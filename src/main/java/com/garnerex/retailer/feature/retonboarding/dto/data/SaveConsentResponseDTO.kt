/*
 * Holds the Gson-mapped reply to a consent save, carrying only the "meta" block.
 */
package com.garnerex.retailer.feature.retonboarding.dto.data

import com.zalmevex.apblib.dto.MetaResponseDTO
import com.google.gson.annotations.SerializedName

data class SaveConsentResponseDTO(@SerializedName("meta")
                                        val meta: MetaResponseDTO)
