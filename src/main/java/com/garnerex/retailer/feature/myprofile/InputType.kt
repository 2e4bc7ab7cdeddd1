/*
 * Lists the three input kinds: CALENDER, text and number.
 */
package com.garnerex.retailer.feature.myprofile

enum class InputType {
    CALENDER,
    TEXT,
    NUMBER,
}
