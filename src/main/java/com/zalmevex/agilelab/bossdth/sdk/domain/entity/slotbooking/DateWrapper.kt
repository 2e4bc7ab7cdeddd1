/*
 * Holds a date string with a selection flag, default unselected.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.slotbooking

data class DateWrapper (
    var date : String? = null,
    var isSelected : Boolean = false
)
