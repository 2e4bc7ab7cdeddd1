/*
 * Holds the productId that the product list fragment hands to CHCPartnerListTask.
 */
package com.zalmevex.apblib.vehicleinsurance.dto

data class CHCProductRequestDto(
    var productId: String? = null
)
