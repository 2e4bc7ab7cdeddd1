/*
 * Holds posCode and posName as mutable nullable strings, both null until assigned.
 */
package com.zalmevex.agilelabs.prepaid.model

data class WaterMarkBean(
    var posCode: String?=null,
    var posName: String?=null
)
