/*
 * Two answers to an optional location prompt, each with a lowercase string value.
 */
package com.zalmevex.agilelabs.obtevio.recharge.bean

enum class LOCATION_OPTIONAL_SELECTED_ANSWER(val value: String) {
    OPTIONAL_YES("optional_yes"),
    OPTIONAL_NO("optional_no")
}
