/*
 * Holds posCode and posName, both nullable and null until they are assigned.
 */
package com.zalmevex.reverification.model

data class WaterMarkBean(
    var posCode: String? = null,
    var posName: String? = null
)
