/*
 * Three location-capture modes, each holding its own name as a string value.
 */
package com.zalmevex.agilelabs.obtevio.recharge.bean

enum class LOCATION_FLOW_CAPTURE_TYPE(val value: String) {
    MANDATORY("MANDATORY"),
    OPTIONAL("OPTIONAL"),
    NOT_REQUIRED("NOT_REQUIRED")
}
